/*
 * Defines a binder interface whose one call sends a Bundle and returns a Bundle, together with its
 * service-side stub and client-side proxy. The proxy writes the interface token and the argument,
 * sends transaction code 1 and reads back the Bundle. The stub answers code 1 by unpacking the
 * argument, calling the subclass's getInstallReferrer and writing the reply. asInterface picks the
 * local object or the proxy, so callers use the same interface in either case.
 */
package app.remote.install.binder.api;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.platform.services.ipc.binder.ParcelHelper;
import app.remote.install.proxy.ReferrerServiceBase;
import app.remote.install.proxy.ReferrerServiceClient;

public interface ReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class ReferrerServiceStub extends ReferrerServiceBase implements ReferrerService {
        public ReferrerServiceStub() {
            super();
        }

        /**
         * A null binder gives null. If the binder is a ReferrerServiceBase in this process,
         * queryLocalInterface returns the object it attached under this descriptor, and calls go
         * to it directly. Otherwise the binder is wrapped in a proxy that marshals each call.
         */
        public static ReferrerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");

            return queryLocalInterface instanceof ReferrerService
                    ? (ReferrerService) queryLocalInterface
                    : new ReferrerServiceProxy(binder);
        }

        @Override
        public final boolean handleTransaction(int what, Parcel data, Parcel reply) throws RemoteException {
            // Code 1 matches the code the client sends. writeNoException must come before the
            // result because the proxy reads the exception header first. Other codes return false
            // to report them as not handled.
            if (what == 1) {
                Bundle installReferrer = this.getInstallReferrer(
                        ParcelHelper.readTypedObject(data, Bundle.CREATOR));
                reply.writeNoException();
                ParcelHelper.writeReturnValue(reply, installReferrer);
                return true;
            }
            return false;
        }

        public static class ReferrerServiceProxy extends ReferrerServiceClient implements ReferrerService {
            public ReferrerServiceProxy(IBinder proxy) {
                super(proxy);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle requestData) throws RemoteException {
                // The request parcel is recycled inside transactAndReadException, so it is not
                // touched again here. The response parcel belongs to this method and is recycled
                // after the Bundle is read.
                Parcel requestParcel = this.createRequestParcel();
                ParcelHelper.writeTypedObject(requestParcel, requestData);
                Parcel responseParcel = this.transactAndReadException(requestParcel);
                Bundle responseBundle = ParcelHelper.readTypedObject(responseParcel, Bundle.CREATOR);
                responseParcel.recycle();
                return responseBundle;
            }
        }
    }
}
