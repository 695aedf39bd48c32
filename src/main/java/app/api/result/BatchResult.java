package app.api.result;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/** The result of a batch: its status and the batched calls, in the order they were added. */
public final class BatchResult implements Result2 {
    private final Status status;
    private final PendingResult<?>[] results;

    public BatchResult(Status status, PendingResult<?>[] results) {
        this.status = status;
        this.results = results;
    }

    @NonNull
    @Override
    public Status getStatus() {
        return status;
    }
}
