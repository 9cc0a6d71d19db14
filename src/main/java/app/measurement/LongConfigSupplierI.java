/*
 * Shared ConfigSupplier whose get reads the batch window from the current ClientConfigs supplier
 * on each call.
 */
package app.measurement;

import app.util2.ClientConfigs;

public final class LongConfigSupplierI implements ConfigSupplier {
    public static final LongConfigSupplierI INSTANCE = new LongConfigSupplierI();

    @Override // app.measurement.ConfigSupplier
    public final Object get() {
        FlagContext flagContext = Flags.CONTEXT;
        return ClientConfigs.SUPPLIER.get().getBatchWindow();
    }
}
