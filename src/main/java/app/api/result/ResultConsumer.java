package app.api.result;

import androidx.annotation.NonNull;

/** Receives a call's typed result. */
public interface ResultConsumer<R extends Result2> {
    void onResult(@NonNull R result);
}
