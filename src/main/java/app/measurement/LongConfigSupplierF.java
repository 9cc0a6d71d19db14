/*
 * Shared ConfigSupplier whose get reads the retry count from the current PlatformConfigs supplier
 * each time, with nothing cached.
 */
package app.measurement;

import app.util2.PlatformConfigs;

public final class LongConfigSupplierF implements ConfigSupplier {
    public static final LongConfigSupplierF INSTANCE = new LongConfigSupplierF();

    @Override // app.measurement.ConfigSupplier
    public final Object get() {
        FlagContext flagContext = Flags.CONTEXT;
        return PlatformConfigs.SUPPLIER.get().getRetryCount();
    }
}
