/*
 * A Binder client for a remote module loader. Each method writes its arguments into a Parcel from
 * obtainData() in a fixed order and sends it with a transaction code through transact(). It then
 * reads one strong binder from the reply, recycles the reply and returns the binder as an
 * IObjectWrapper. The field order and the codes must match what the remote side reads.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import parcels.WrapperParcels;
import remote.RemoteProxy;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoaderV1Proxy extends RemoteProxy {
    /**
     * Uses transaction code 4 with the layout wrapper, module name, int.
     */
    public final IObjectWrapper createModuleContext(IObjectWrapper wrapper, String moduleName, int version) throws RemoteException {
        Parcel data = obtainData();
        WrapperParcels.writeWrapper(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        Parcel reply = transact(4, data);
        // The reply holds a single binder, which is wrapped as an IObjectWrapper.
        IObjectWrapper remoteWrapperAsInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The binder is read before the reply is recycled, since a recycled Parcel can be reused.
        reply.recycle();
        return remoteWrapperAsInterface;
    }

    /**
     * Same layout as createModuleContext, sent with transaction code 2.
     */
    public final IObjectWrapper loadModule(IObjectWrapper wrapper, String moduleName, int version) throws RemoteException {
        Parcel data = obtainData();
        WrapperParcels.writeWrapper(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        Parcel reply = transact(2, data);
        IObjectWrapper remoteWrapperAsInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return remoteWrapperAsInterface;
    }

    public DynamiteLoaderV1Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader", 2);
    }

    /**
     * Code 8. Same as loadModule, but a second wrapper is appended after the int.
     */
    public final IObjectWrapper loadModuleWithFallback(IObjectWrapper wrapper, String moduleName, int version, IObjectWrapper secondWrapper) throws RemoteException {
        Parcel data = obtainData();
        WrapperParcels.writeWrapper(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        WrapperParcels.writeWrapper(data, secondWrapper);
        Parcel reply = transact(8, data);
        IObjectWrapper remoteWrapperAsInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return remoteWrapperAsInterface;
    }

    /**
     * Code 7. A boolean takes the third field, and a long follows it in place of the int version.
     */
    public final IObjectWrapper loadModuleWithFlag(IObjectWrapper wrapper, String moduleName, boolean flag, long value) throws RemoteException {
        Parcel data = obtainData();
        WrapperParcels.writeWrapper(data, wrapper);
        data.writeString(moduleName);
        // the boolean travels as an int
        data.writeInt(flag ? 1 : 0);
        data.writeLong(value);
        Parcel reply = transact(7, data);
        IObjectWrapper remoteWrapperAsInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return remoteWrapperAsInterface;
    }
}
