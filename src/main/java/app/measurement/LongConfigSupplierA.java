/*
 * Shared ConfigSupplier whose get reads the max batch size from the current RemoteConfigs supplier
 * on each call.
 */
package app.measurement;

import app.util2.RemoteConfigs;

public final class LongConfigSupplierA implements ConfigSupplier {
    public static final LongConfigSupplierA INSTANCE = new LongConfigSupplierA();

    @Override // app.measurement.ConfigSupplier
    public final Object get() {
        FlagContext flagContext = Flags.CONTEXT;
        return RemoteConfigs.SUPPLIER.get().getMaxBatchSize();
    }
}
