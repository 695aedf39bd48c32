package app.api.result;

import android.app.Activity;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import app.auth.options.Preconditions;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;

/**
 * A callback that provides additional handling for unsuccessful {@link Status} instances.
 * <p>
 * If the Status provided in {@link #onResult(Status)} has a resolution (checked with
 * {@link Status#hasResolution()}), the resolution is started from the given activity with the
 * given request code. Otherwise, or if the resolution cannot be started,
 * {@link #onFailure(Status)} is called.
 */
public abstract class ResolvingResultCallback<R extends Result2> extends ResultCallback<R> {

    private final Activity activity;
    private final int requestCode;

    /**
     * @param activity The Activity used to start the resolution.
     * @param requestCode The request code used when starting the resolution.
     */
    public ResolvingResultCallback(@NonNull Activity activity, int requestCode) {
        // Checked here so a null activity fails at construction, not later when a resolution is
        // started.
        Preconditions.checkNotNull(activity, "Activity must not be null");
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /**
     * Final so subclasses cannot skip the resolution step and only implement onSuccess and
     * onFailure.
     */
    @Override
    @KeepForSdk
    public final void onResult(@NonNull Status result) {
        // A status with a resolution reaches onFailure only if starting it throws. Otherwise the
        // outcome returns through the activity's result for requestCode.
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(activity, requestCode);
            } catch (IntentSender.SendIntentException e) {
                // The resolution could not be started; report a failure with status code 8.
                onFailure(new Status(8));
            }
        } else {
            // A status without a resolution is passed to onFailure unchanged.
            onFailure(result);
        }
    }

    /**
     * Called with the result of the operation that was registered with this callback.
     */
    @Override
    public abstract void onSuccess(@NonNull R result);

    /**
     * Called with a {@link Status} when the registered operation fails and no resolution could be
     * started.
     */
    public abstract void onFailure(@NonNull Status status);
}
