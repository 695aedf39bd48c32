/*
 * A one-shot task: the first call of setResult, setException or their try forms marks it complete
 * under the lock and stores the value. notifyListeners then calls and clears the queued listeners
 * outside the lock. A listener added after completion runs at once on the calling thread.
 */
package app.remote.install.task.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** A task completed once, by a result or an exception; its listeners are told when it completes. */
public final class TaskCompletionImpl<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private final List<CompleteCallback> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @NonNull
    @Override
    public TaskBase addOnCompleteListener(@NonNull CompleteCallback callback) {
        boolean now;
        synchronized (lock) {
            // Reading complete and queuing in the same locked block means each listener is either
            // queued before completion and later told by notifyListeners, or runs right here, and
            // none is dropped.
            now = complete;
            if (!now) {
                listeners.add(callback);
            }
        }
        // No lock is held while the listener's code runs.
        if (now) {
            callback.onComplete();
        }
        return this;
    }

    public void setResult(@Nullable TResult value) {
        if (!trySetResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(@NonNull Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(@Nullable TResult value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        notifyListeners();
        return true;
    }

    public boolean trySetException(@NonNull Exception e) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
        }
        notifyListeners();
        return true;
    }

    /** Tells and drops each listener added so far, once the task is complete. */
    public void notifyListeners() {
        List<CompleteCallback> toTell;
        synchronized (lock) {
            if (!complete) {
                return;
            }
            // Copying and then clearing under the lock tells each listener once, even if
            // notifyListeners is called again.
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompleteCallback callback : toTell) {
            callback.onComplete();
        }
    }
}
