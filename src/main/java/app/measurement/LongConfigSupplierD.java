/*
 * Shared ConfigSupplier whose get reads the max batch count from the current RemoteConfigs
 * supplier on each call.
 */
package app.measurement;

import app.util2.RemoteConfigs;

public final class LongConfigSupplierD implements ConfigSupplier {
    public static final LongConfigSupplierD INSTANCE = new LongConfigSupplierD();

    @Override // app.measurement.ConfigSupplier
    public final Object get() {
        FlagContext flagContext = Flags.CONTEXT;
        return RemoteConfigs.SUPPLIER.get().getMaxBatchCount();
    }
}
