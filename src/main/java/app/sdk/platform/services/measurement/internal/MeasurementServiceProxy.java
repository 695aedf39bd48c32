/*
 * A binder proxy for the measurement service; each parcel from obtainData carries the descriptor
 * string passed to BaseProxy.
 */
package app.sdk.platform.services.measurement.internal;

import android.os.IBinder;

import app.core.platform.services.ipc.binder.BaseProxy;

/** The proxy of a remote measurement service. */
public final class MeasurementServiceProxy extends BaseProxy implements MeasurementService {
    public MeasurementServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.measurement.internal.IMeasurementService");
    }
}
