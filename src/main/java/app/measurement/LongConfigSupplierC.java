/*
 * Shared ConfigSupplier whose get reads the session timeout from the current RemoteConfigs
 * supplier each time, with nothing cached.
 */
package app.measurement;

import app.util2.RemoteConfigs;

public final class LongConfigSupplierC implements ConfigSupplier {
    public static final LongConfigSupplierC INSTANCE = new LongConfigSupplierC();

    @Override // app.measurement.ConfigSupplier
    public final Object get() {
        FlagContext flagContext = Flags.CONTEXT;
        return RemoteConfigs.SUPPLIER.get().getSessionTimeout();
    }
}
