package remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface: builds request parcels under the interface descriptor and
 * sends them to the remote binder.
 */
public class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    // Kept as given by the proxies; no call here reads it.
    public final int version;

    public RemoteProxy(IBinder remote, String descriptor, int version) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.version = version;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    // A request parcel that starts with the interface token.
    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        // The receiving stub checks this token before reading any arguments.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    // Sends the request, recycles it and returns the reply once its exception header has been
    // read; the caller recycles the reply.
    public final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // readException rethrows an exception written by the remote side before the reply is
            // returned.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // Runs on every path, so callers must not touch data after this call.
            data.recycle();
        }
    }
}
