/*
 * Defines a Binder interface of three calls, each carrying at most one IObjectWrapper, under the
 * descriptor IFirebaseCrashReceiverService. Stub is the receiving side: onTransact maps
 * transaction codes 1, 2 and 3 to sendCrashData, onDestroy and setCallback on the subclass. Proxy
 * is the calling side: it writes the descriptor token and any wrapped binder into a Parcel,
 * transacts with the same codes, and rethrows an exception found in the reply. Codes and
 * descriptor must match on both sides, because the receiver rejects a parcel whose token differs.
 */
package app.crash.internal.ipc.util;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ICrashReceiverService extends IInterface {
    void onDestroy() throws RemoteException;

    void sendCrashData(IObjectWrapper crashData) throws RemoteException;

    void setCallback(IObjectWrapper callback) throws RemoteException;

    public static abstract class Stub extends Binder implements ICrashReceiverService {
        /**
         * Returns null for a null binder. When queryLocalInterface yields an ICrashReceiverService
         * in this process, that object is used directly and nothing is parceled; otherwise calls
         * go through a new Proxy.
         */
        public static ICrashReceiverService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.firebase.crash.internal.IFirebaseCrashReceiverService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICrashReceiverService)) {
                return new Proxy(binder);
            }
            return (ICrashReceiverService) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // enforceInterface checks that the token written by Proxy matches this
                    // descriptor and throws otherwise, so a parcel meant for another interface is
                    // refused before any argument is read.
                    data.enforceInterface("com.google.firebase.crash.internal.IFirebaseCrashReceiverService");
                    sendCrashData(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    // Writing the no-exception marker lets the caller's readException return
                    // normally.
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.google.firebase.crash.internal.IFirebaseCrashReceiverService");
                    onDestroy();
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.google.firebase.crash.internal.IFirebaseCrashReceiverService");
                    setCallback(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                // IBinder.INTERFACE_TRANSACTION
                case 1598968902:
                    reply.writeString("com.google.firebase.crash.internal.IFirebaseCrashReceiverService");
                    return true;
                default:
                    // Any other code is left to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ICrashReceiverService {
            /**
             * The remote binder through which every call is sent; asBinder returns it so the proxy
             * can itself be passed on as a binder.
             */
            private IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void sendCrashData(IObjectWrapper crash_data) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.crash.internal.IFirebaseCrashReceiverService");
                    // A null wrapper is sent as a null binder rather than causing a failure.
                    data.writeStrongBinder(crash_data != null ? crash_data.asBinder() : null);
                    // Flags 0 make the call synchronous, so transact blocks until the receiver's
                    // onTransact has filled reply.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setCallback(IObjectWrapper callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.crash.internal.IFirebaseCrashReceiverService");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onDestroy() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.crash.internal.IFirebaseCrashReceiverService");
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
