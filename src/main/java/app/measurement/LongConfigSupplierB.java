/*
 * Shared ConfigSupplier whose get reads the sample rate from the current AnalyticsConfigs supplier
 * each time, with nothing cached.
 */
package app.measurement;

import app.util2.AnalyticsConfigs;

public final class LongConfigSupplierB implements ConfigSupplier {
    public static final LongConfigSupplierB INSTANCE = new LongConfigSupplierB();

    @Override // app.measurement.ConfigSupplier
    public final Object get() {
        FlagContext flagContext = Flags.CONTEXT;
        return AnalyticsConfigs.SUPPLIER.get().getSampleRate();
    }
}
