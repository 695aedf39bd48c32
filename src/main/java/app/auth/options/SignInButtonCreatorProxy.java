/*
 * Client proxy for the sign-in button creator binder interface. signInFromCreator writes an object
 * wrapper and a button config into a parcel, sends transaction code 2, and turns the returned
 * binder back into an IObjectWrapper.
 */
package app.auth.options;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.platform.services.ipc.binder.BaseProxy;
import app.core.platform.services.ipc.binder.ParcelHelper;

import com.google.android.gms.common.internal.SignInButtonConfig;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class SignInButtonCreatorProxy extends BaseProxy implements IInterface {
	public SignInButtonCreatorProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.common.internal.ISignInButtonCreator");
	}

	public final IObjectWrapper signInFromCreator(IObjectWrapper iObjectWrapper,
	                                             SignInButtonConfig buttonConfig) throws RemoteException{
		Parcel data = obtainData();
		// The write order, wrapper first and then config, must match the order in which the remote
		// side reads them.
		ParcelHelper.writeStrongInterface(data, iObjectWrapper);
		ParcelHelper.writeParcelable(data, buttonConfig);
		Parcel reply = transact(2, data);
		IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
		// The reply is recycled only after its binder has been read out.
		reply.recycle();
		return result;
	}
}
