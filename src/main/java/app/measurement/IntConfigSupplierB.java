/*
 * Shared ConfigSupplier returning the current remote max event bytes, cast to int before boxing,
 * so get yields an Integer.
 */
package app.measurement;

import app.util2.RemoteConfigs;

public final class IntConfigSupplierB implements ConfigSupplier {
    public static final IntConfigSupplierB INSTANCE = new IntConfigSupplierB();

    @Override // app.measurement.ConfigSupplier
    public final Object get() {
        FlagContext flagContext = Flags.CONTEXT;
        return (int) RemoteConfigs.SUPPLIER.get().getMaxEventBytes();
    }
}
