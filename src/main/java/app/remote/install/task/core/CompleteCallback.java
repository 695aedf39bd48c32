package app.remote.install.task.core;

/** Told when a task completes. */
public interface CompleteCallback {
    void onComplete();
}
