package app.api.result;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/** Receives a call's outcome: its status, and the typed result on success. */
public abstract class ResultCallback<R extends Result2> {
    public abstract void onResult(@NonNull Status status);

    public abstract void onSuccess(@NonNull R result);
}
