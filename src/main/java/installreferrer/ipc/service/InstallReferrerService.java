package installreferrer.ipc.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import installreferrer.ipc.ParcelHelper;
import installreferrer.ipc.ReferrerBinder;
import installreferrer.ipc.ReferrerProxy;

/**
 * A single call, sent by the proxy as transaction 1 with a Bundle in and a Bundle out.
 */
public interface InstallReferrerService extends IInterface {

    Bundle getInstallReferrer(final Bundle params) throws RemoteException;

    public static abstract class Stub extends ReferrerBinder implements InstallReferrerService {

        public Stub() {
            attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        }

        // Transaction 1 (the proxy's call): a Bundle in, getInstallReferrer, a Bundle out.
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            Bundle result = getInstallReferrer(ParcelHelper.readParcelable(data, Bundle.CREATOR));
            reply.writeNoException();
            if (result == null) {
                reply.writeInt(0);
            } else {
                ParcelHelper.writeParcelable(reply, result);
            }
            return true;
        }

        /**
         * Returns null for a null binder. The descriptor below must stay equal to the one in
         * ReferrerProxy, or a same-process service is never found.
         */
        public static InstallReferrerService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface service = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // A local implementation is used directly, skipping parcelling; any other binder is
            // wrapped in a Proxy that goes through transact.
            return (service instanceof InstallReferrerService) ? (InstallReferrerService) service : new Stub.Proxy(binder);
        }

        public static class Proxy extends ReferrerProxy implements InstallReferrerService {

            public Proxy(final IBinder remote) {
                super(remote);
            }

            @Override
            public final Bundle getInstallReferrer(final Bundle params) throws RemoteException {
                Parcel data = createRequestParcel();
                // params must not be null: writeParcelable writes the marker 1 and then
                // dereferences it.
                ParcelHelper.writeParcelable(data, params);
                Parcel reply = transactAndRead(data);
                // Null when the service replies with a leading 0 instead of a Bundle.
                Bundle result = ParcelHelper.readParcelable(reply, Bundle.CREATOR);
                // transactAndRead leaves the reply to this method, so it is recycled once the
                // Bundle has been read from it.
                reply.recycle();
                return result;
            }
        }
    }
}
