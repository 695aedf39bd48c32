/*
 * Carries the same three-call Binder contract as the receiver interface, but under the descriptor
 * IFirebaseCrashSenderService, so a binder of one kind fails enforceInterface when called as the
 * other. Stub dispatches codes 1, 2 and 3 to sendCrashData, onDestroy and setCallback. Proxy
 * marshals those calls with identical codes and reads back any exception. Both sides rely on the
 * codes and the descriptor staying in step.
 */
package app.crash.internal.ipc.util;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ICrashSenderService extends IInterface {
    void onDestroy() throws RemoteException;

    void sendCrashData(IObjectWrapper crashData) throws RemoteException;

    void setCallback(IObjectWrapper callback) throws RemoteException;

    public static abstract class Stub extends Binder implements ICrashSenderService {
        /**
         * Returns null for a null binder, uses a same-process ICrashSenderService directly when
         * queryLocalInterface finds one, and otherwise wraps the binder in a Proxy.
         */
        public static ICrashSenderService asInterface(IBinder b) {
            if (b == null) {
                return null;
            }
            IInterface iInterface = b.queryLocalInterface("com.google.firebase.crash.internal.IFirebaseCrashSenderService");
            if (iInterface == null || !(iInterface instanceof ICrashSenderService)) {
                return new Proxy(b);
            }
            return (ICrashSenderService) iInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // A token other than this descriptor makes enforceInterface throw before the
                    // argument is read.
                    data.enforceInterface("com.google.firebase.crash.internal.IFirebaseCrashSenderService");
                    // readStrongBinder gives null when the caller sent a null wrapper, and that
                    // value is passed to IObjectWrapper.Stub.asInterface as is.
                    sendCrashData(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.google.firebase.crash.internal.IFirebaseCrashSenderService");
                    onDestroy();
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.google.firebase.crash.internal.IFirebaseCrashSenderService");
                    setCallback(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                // IBinder.INTERFACE_TRANSACTION
                case 1598968902:
                    // Replies with the descriptor so that a client can ask which interface this
                    // binder serves.
                    reply.writeString("com.google.firebase.crash.internal.IFirebaseCrashSenderService");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ICrashSenderService {
            /**
             * The binder that every proxied call is transacted on.
             */
            private IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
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
                    data.writeInterfaceToken("com.google.firebase.crash.internal.IFirebaseCrashSenderService");
                    data.writeStrongBinder(crash_data != null ? crash_data.asBinder() : null);
                    // Code 1 must agree with the case in onTransact that calls sendCrashData.
                    remote.transact(1, data, reply, 0);
                    // readException rethrows here any exception the receiving process recorded in
                    // reply; on success it only consumes the no-exception marker.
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
                    data.writeInterfaceToken("com.google.firebase.crash.internal.IFirebaseCrashSenderService");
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
                    data.writeInterfaceToken("com.google.firebase.crash.internal.IFirebaseCrashSenderService");
                    // onDestroy sends only the interface token, since it takes no argument.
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
