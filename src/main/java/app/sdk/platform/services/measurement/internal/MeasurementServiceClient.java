/*
 * Connects to the measurement service over binder. It gives BaseServiceClient the start action,
 * interface descriptor and minimum version, and turns the IBinder it receives into a
 * MeasurementService.
 */
package app.sdk.platform.services.measurement.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.sdk.platform.services.common.client.BaseServiceClient;

public final class MeasurementServiceClient extends BaseServiceClient {
    public MeasurementServiceClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks,
                             ConnectionFailedListener connectionFailedListener) {
        // The fixed integer and the trailing null go straight to the base class, along with the
        // caller's callbacks.
        super(context,looper,93,connectionCallbacks,connectionFailedListener,null);
    }

    @Override
    public final int getMinVersion() {
        //noinspection UnnecessaryBoxing
        return Integer.valueOf(12451000);
    }

    @Override
    @NonNull
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    @Override
    @NonNull
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns an object only when this process holds a local
        // implementation registered under this descriptor. Otherwise the result is null and the
        // binder gets wrapped in a proxy.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        return queryLocalInterface instanceof MeasurementService ? (MeasurementService) queryLocalInterface : new MeasurementServiceProxy(binder);
    }
}
