/*
 * Client wrapper around a remote binder: createRequestParcel starts a request with the interface
 * token, the caller adds arguments, and transactAndReadException sends it and returns the reply.
 */
package app.remote.install.proxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ReferrerServiceClient implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Always sends code 1 synchronously. The request is recycled in every case, so it must not be
     * reused. The returned reply belongs to the caller, and it is recycled here only when a
     * RuntimeException escapes, such as one raised by readException for a remote error.
     */
    public final Parcel transactAndReadException(Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            binder.transact(1, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException th) {
            obtain.recycle();
            throw th;
        } finally {
            parcel.recycle();
        }
    }

    public final Parcel createRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }

    public ReferrerServiceClient(IBinder proxy) {
        binder = proxy;
        descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }
}
