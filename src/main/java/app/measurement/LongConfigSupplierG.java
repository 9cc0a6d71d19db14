/*
 * Shared ConfigSupplier whose get reads the retry limit from the current RemoteConfigs supplier on
 * each call.
 */
package app.measurement;

import app.util2.RemoteConfigs;

public final class LongConfigSupplierG implements ConfigSupplier {
    public static final LongConfigSupplierG INSTANCE = new LongConfigSupplierG();

    @Override // app.measurement.ConfigSupplier
    public final Object get() {
        FlagContext flagContext = Flags.CONTEXT;
        return RemoteConfigs.SUPPLIER.get().getRetryLimit();
    }
}
