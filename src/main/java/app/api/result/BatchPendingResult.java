package app.api.result;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of a {@link PendingResult} that handles a batch of pending results.
 */
public final class BatchPendingResult extends BasePendingResult<BatchResult> {

    /**
     * Kept in the order the results were added, so a ResultToken's index points into this array.
     */
    private final PendingResult<?>[] results;

    /**
     * Starts at the number of results and is changed afterwards only through setPendingCount.
     */
    private int pendingCount;
    private boolean finished;
    private boolean canceled;
    /**
     * Exposed through getLock so callers can guard pendingCount and the flags with one shared
     * monitor.
     */
    private final Object lock = new Object();

    public BatchPendingResult(List pendingResults, ApiClient apiClient, BatchOptions options) {
        super(apiClient);
        this.results = new PendingResult<?>[pendingResults.size()];
        this.pendingCount = pendingResults.size();
        // With no inputs no callback will ever fire, so the result is set here or awaiting the
        // batch would never finish.
        if (pendingResults.isEmpty()) {
            // Nothing was passed in, so set the result immediately.
            setResult(new BatchResult(Status.RESULT_SUCCESS, results));
        } else {
            for (int i = 0; i < pendingResults.size(); i++) {
                PendingResult<?> pendingResult = (PendingResult<?>) pendingResults.get(i);
                results[i] = pendingResult;
                // Each result must support setResultCallback, because the base PendingResult
                // throws UnsupportedOperationException.
                pendingResult.setResultCallback(new UserSession(this));
            }
        }
    }


    @Override
    @NonNull
    public BatchResult createFailedResult(@NonNull Status status) {
        // The failed result still carries every held result, so each can be inspected.
        return new BatchResult(status, results);
    }

    @Override
    public void cancel() {
        // The batch is cancelled first, then each held result. cancelSelf cancels only the batch.
        super.cancel();
        for (PendingResult<?> result : results) {
            result.cancel();
        }
    }

    /**
     * Collects pending results and builds a {@link BatchPendingResult} from them.
     */
    public static final class BatchBuilder {
        private List<PendingResult<?>> pendingResults = new ArrayList<PendingResult<?>>();
        private ApiClient client;

        public BatchBuilder(@NonNull ApiClient client) {
            this.client = client;
        }

        @NonNull
        public <R extends Result2> ResultToken<R> add(@NonNull PendingResult<R> requestResult) {
            // The token holds the index of the added result within the batch.
            ResultToken token = new ResultToken(pendingResults.size());
            pendingResults.add(requestResult);
            return token;
        }

        @NonNull
        public BatchPendingResult build() {
            // No options are passed. The constructor copies the list into an array, so results
            // added after build are not part of the built batch.
            return new BatchPendingResult(pendingResults, client, null);
        }
    }

    /** Cancels the batch itself without cancelling the pending results it holds. */
    public static void cancelSelf(BatchPendingResult batch) {
        batch.superCancel();
    }

    /** Sets the finished flag; the flag is always set to {@code true}. */
    public static void setFinished(BatchPendingResult batch, boolean value) {
        batch.finished = true;
    }

    /** Sets the canceled flag; the flag is always set to {@code true}. */
    public static void setCanceled(BatchPendingResult batch, boolean value) {
        batch.canceled = true;
    }

    public static boolean hasCanceled(BatchPendingResult batch) {
        return batch.canceled;
    }

    public static boolean hasFinished(BatchPendingResult batch) {
        return batch.finished;
    }

    public static Object getLock(BatchPendingResult batch) {
        return batch.lock;
    }

    public static void setPendingCount(BatchPendingResult batch, int count) {
        batch.pendingCount = count;
    }

    public static PendingResult[] getResults(BatchPendingResult batch) {
        return batch.results;
    }

    public static int getPendingCount(BatchPendingResult batch) {
        return batch.pendingCount;
    }

    /**
     * Lets the static cancelSelf reach the base cancel without the override that also cancels each
     * held result.
     */
    private void superCancel() {
        super.cancel();
    }
}
