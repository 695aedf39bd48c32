/*
 * Generic contract that turns an Android IBinder into a typed result, passing remote, I/O or auth
 * failures to callers.
 */
package app.auth.binder;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.auth.GoogleAuthException;

import java.io.IOException;

public interface BinderParser<T> {

    T fromBinder(IBinder binder) throws RemoteException, IOException, GoogleAuthException;
}
