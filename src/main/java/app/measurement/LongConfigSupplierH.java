/*
 * Shared ConfigSupplier whose get reads the flush interval in ms from the current RemoteConfigs
 * supplier on every call.
 */
package app.measurement;

import app.util2.RemoteConfigs;

public final class LongConfigSupplierH implements ConfigSupplier {
    public static final LongConfigSupplierH INSTANCE = new LongConfigSupplierH();

    @Override // app.measurement.ConfigSupplier
    public final Object get() {
        FlagContext flagContext = Flags.CONTEXT;
        return RemoteConfigs.SUPPLIER.get().getFlushIntervalMs();
    }
}
