/*
 * A binder interface that hands back an Account; its Stub is a local Binder implementing the
 * interface, and asBinder returns the stub itself as the binder.
 */
package app.auth.options;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The remote side that hands out the signed-in account. */
public interface RemoteAccountAccessor extends IInterface {
    Account getAccount() throws RemoteException;

    abstract class Stub extends Binder implements RemoteAccountAccessor {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
