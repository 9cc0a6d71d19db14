/*
 * Shared ConfigSupplier whose get reads the max queue size from the current AnalyticsConfigs
 * supplier each time, with nothing cached.
 */
package app.measurement;

import app.util2.AnalyticsConfigs;

public final class LongConfigSupplierE implements ConfigSupplier {
    public static final LongConfigSupplierE INSTANCE = new LongConfigSupplierE();

    @Override // app.measurement.ConfigSupplier
    public final Object get() {
        FlagContext flagContext = Flags.CONTEXT;
        return AnalyticsConfigs.SUPPLIER.get().getMaxQueueSize();
    }
}
