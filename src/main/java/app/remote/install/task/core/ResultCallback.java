package app.remote.install.task.core;

/** Receives a value. */
public interface ResultCallback<T> {
    void onResult(T value);
}
