/*
 * Service-side binder base that registers itself under the interface descriptor and passes call
 * transactions to handleTransaction, which subclasses override. asBinder returns the object
 * itself.
 */
package app.remote.install.proxy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ReferrerServiceBase extends Binder implements IInterface {

    @Override
    public final IBinder asBinder() {
        return this;
    }

    // Subclasses handle the actual transactions
    public boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        throw null;
    }

    public ReferrerServiceBase() {
        // Attaching the interface lets queryLocalInterface return this object, so callers in the
        // same process skip marshalling.
        attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above the last call transaction are system transactions
        if (i > 16777215) {
            return (super.onTransact(i, parcel, parcel2, i2) || handleTransaction(i, parcel, parcel2));
        }
        // enforceInterface throws SecurityException unless the parcel starts with the token
        // written by createRequestParcel.
        parcel.enforceInterface(getInterfaceDescriptor());
        return handleTransaction(i, parcel, parcel2);
    }
}
