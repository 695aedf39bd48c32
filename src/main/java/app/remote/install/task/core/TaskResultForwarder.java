/*
 * Completion callback that reaches a TaskCompletionSource's TaskCompletionImpl through getTaskImpl
 * and makes it notify its listeners.
 */
package app.remote.install.task.core;

public final class TaskResultForwarder implements CompleteCallback {
    public final TaskCompletionSource completionSource;

    @Override
    public final void onComplete() {
        TaskCompletionSource
                .getTaskImpl(completionSource)
                .notifyListeners();
    }

    public TaskResultForwarder(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }
}
