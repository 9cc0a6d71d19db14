/*
 * Shared ConfigSupplier whose get reads the timeout seconds from the current PlatformConfigs
 * supplier on every call.
 */
package app.measurement;

import app.util2.PlatformConfigs;

public final class IntConfigSupplierA implements ConfigSupplier {
    public static final IntConfigSupplierA INSTANCE = new IntConfigSupplierA();

    @Override // app.measurement.ConfigSupplier
    public final Object get() {
        FlagContext flagContext = Flags.CONTEXT;
        return PlatformConfigs.SUPPLIER.get().getTimeoutSec();
    }
}
