/*
 * Reads an Account through a RemoteAccountAccessor binder interface, making the remote call with
 * the binder calling identity cleared and restoring it afterwards.
 */
package app.auth.options;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

public class AccountAccessor extends RemoteAccountAccessor.Stub {

    @Nullable
    @KeepForSdk
    public static Account accountFromBinder(@NonNull RemoteAccountAccessor accountAccessor) {
        // A null accessor, or a RemoteException from the remote call, leaves this null, so callers
        // must handle a missing account.
        Account account = null;
        if (accountAccessor != null) {
            // The finally block restores the saved identity on success and on failure.
            long callingIdentity = Binder.clearCallingIdentity();
            try {
                account = accountAccessor.getAccount();
            } catch (RemoteException e) {
                // A failed call yields no account.
            } finally {
                Binder.restoreCallingIdentity(callingIdentity);
            }
        }
        return account;
    }

    @Override
    public final boolean equals(@Nullable final Object object) {
        throw null;
    }

    @NonNull
    @Override
    public final Account getAccount() {
        throw null;
    }
}
