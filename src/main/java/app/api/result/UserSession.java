package app.api.result;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * The status callback a batch sets on each of its calls: counts them down and, when the last one is
 * in, completes the batch (cancelled if any call was, failed if any call failed).
 */
public final class UserSession implements PendingResult.Callback {
    private final BatchPendingResult batch;

    public UserSession(BatchPendingResult batch) {
        this.batch = batch;
    }

    @Override
    public void onStatus(@NonNull Status status) {
        synchronized (BatchPendingResult.getLock(batch)) {
            if (batch.isCanceled()) {
                return;
            }
            if (status.isCanceled()) {
                BatchPendingResult.setCanceled(batch, true);
            } else if (!status.isSuccess()) {
                BatchPendingResult.setFinished(batch, true);
            }
            BatchPendingResult.setPendingCount(batch, BatchPendingResult.getPendingCount(batch) - 1);
            if (BatchPendingResult.getPendingCount(batch) == 0) {
                if (BatchPendingResult.hasCanceled(batch)) {
                    BatchPendingResult.cancelSelf(batch);
                } else {
                    Status result = BatchPendingResult.hasFinished(batch) ? new Status(13) : Status.RESULT_SUCCESS;
                    batch.setResult(new BatchResult(result, BatchPendingResult.getResults(batch)));
                }
            }
        }
    }
}
