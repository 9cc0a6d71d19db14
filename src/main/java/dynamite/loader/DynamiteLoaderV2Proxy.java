/*
 * A Binder client for the second loader interface. Both methods send a wrapper, the module name,
 * an int and a second wrapper, in that order. Each returns the reply's strong binder as an
 * IObjectWrapper after recycling the reply.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import parcels.WrapperParcels;
import remote.RemoteProxy;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoaderV2Proxy extends RemoteProxy {
    public final IObjectWrapper loadModuleV2(IObjectWrapper wrapper, String moduleName, int version, IObjectWrapper secondWrapper) throws RemoteException {
        Parcel data = obtainData();
        WrapperParcels.writeWrapper(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        WrapperParcels.writeWrapper(data, secondWrapper);
        Parcel reply = transact(2, data);
        IObjectWrapper remoteWrapperAsInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return remoteWrapperAsInterface;
    }

    /**
     * Identical to loadModuleV2 except that it uses transaction code 3 instead of 2, so only the
     * code tells the remote side which call this is.
     */
    public final IObjectWrapper loadModuleV2WithFallback(IObjectWrapper wrapper, String moduleName, int version, IObjectWrapper secondWrapper) throws RemoteException {
        Parcel data = obtainData();
        WrapperParcels.writeWrapper(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        WrapperParcels.writeWrapper(data, secondWrapper);
        Parcel reply = transact(3, data);
        IObjectWrapper remoteWrapperAsInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return remoteWrapperAsInterface;
    }

    public DynamiteLoaderV2Proxy(IBinder binder) {
        // Registers the IDynamiteLoaderV2 descriptor, which differs from the one
        // DynamiteLoaderV1Proxy uses.
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 2);
    }
}
