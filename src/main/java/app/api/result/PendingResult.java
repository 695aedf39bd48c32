package app.api.result;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

/**
 * This class wraps a result object that is returned by an asynchronous method. Use this object to
 * retrieve the result, either synchronously or through a callback.
 */
@KeepForSdk
public abstract class PendingResult<R extends Result2> {

    /**
     * Callback interface for receiving a {@link Status}.
     */
    @KeepForSdk
    public interface Callback {
        /**
         * Unlike ResultConsumer, this receives only the Status, not the typed result.
         */
        @KeepForSdk
        void onStatus(@NonNull Status status);
    }

    /**
     * Blocks the current thread until the {@link Result2} is available.
     */
    @NonNull
    public abstract R await();

    /**
     * Like {@link #await()}, but waits at most for the given time.
     */
    @NonNull
    public abstract R awaitTimeout(long timeout, @NonNull TimeUnit unit);

    /**
     * Registers a consumer that receives the typed result once it is available.
     */
    public abstract void setCallback(@NonNull ResultConsumer<? super R> callback);

    /**
     * Like {@link #setCallback(ResultConsumer)}, with a timeout.
     */
    public abstract void setTimedCallback(@NonNull ResultConsumer<? super R> callback,
                                          long timeout, @NonNull TimeUnit unit);

    /**
     * Cancels pending execution.
     */
    public abstract void cancel();

    /**
     * Determines if the pending execution has been canceled.
     */
    public abstract boolean isCanceled();

    /**
     * Registers a callback that receives a {@link Status}. Not supported by default.
     */
    @KeepForSdk
    public void setResultCallback(@NonNull Callback callback) {
        // BatchPendingResult calls this on every result it holds, so those results must override
        // it or the batch constructor throws.
        throw new UnsupportedOperationException();
    }

    /**
     * Transforms the result of this {@code PendingResult} into a {@link TransformedResult}. Not
     * supported by default.
     *
     * @param transform A transformation taking the {@link Result2} of this {@code PendingResult}.
     */
    @NonNull
    public <S extends Result2> TransformedResult<S> then(@NonNull CommonParams<? super R, ? extends S> transform) {
        // Throws unless a subclass overrides it, so callers cannot rely on chaining being
        // available.
        throw new UnsupportedOperationException();
    }
}
