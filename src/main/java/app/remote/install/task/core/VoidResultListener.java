/*
 * Adapts a CompleteCallback to a ResultCallback<Void>: each result is ignored and onComplete is
 * called.
 */
package app.remote.install.task.core;

public final class VoidResultListener implements ResultCallback<Void> {
    public final CompleteCallback callback;

    @Override
    public final void onResult(Void voidL) {
        callback.onComplete();
    }

    public VoidResultListener(TaskScheduler taskScheduler, CompleteCallback completeCallback) {
        this.callback = completeCallback;
    }
}
