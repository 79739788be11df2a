package installreferrer.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Client side of the install referrer binder interface.
public class ReferrerProxy implements IInterface {

    /**
     * Interface token written at the head of every request; it must match the name the service
     * side expects, or the call is rejected.
     */
    public final String descriptor;
    public final IBinder remote;

    /**
     * Every request must start with the token, so build request parcels here rather than with a
     * bare Parcel.obtain().
     */
    public final Parcel createRequestParcel() {
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public ReferrerProxy(final IBinder remote) {
        this.remote = remote;
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    // Sends the request as transaction 1 and returns the reply; the caller recycles the reply.
    public final Parcel transactAndRead(final Parcel data) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes the call synchronous, so transact returns only after the service has
            // filled reply.
            remote.transact(1, data, reply, 0);
            // Rethrows an exception the service wrote into the reply; it has to run before any
            // result is read, because the exception header comes first.
            reply.readException();
        } catch (RuntimeException e) {
            // The caller never receives the reply on this path, so it is recycled here; data is
            // recycled in the finally block whether or not the call succeeds.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
