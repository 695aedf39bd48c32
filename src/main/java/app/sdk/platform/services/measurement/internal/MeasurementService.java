package app.sdk.platform.services.measurement.internal;

import android.os.IInterface;

/** The remote measurement service. */
public interface MeasurementService extends IInterface {
}
