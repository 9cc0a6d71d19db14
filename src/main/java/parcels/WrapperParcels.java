package parcels;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Writes a binder interface into a parcel as its binder, or null.
 */
public final class WrapperParcels {

    public static void writeWrapper(Parcel parcel, IInterface wrapper) {
        // A null wrapper writes a null binder, which reads back as null.
        parcel.writeStrongBinder(wrapper == null ? null : wrapper.asBinder());
    }
}
