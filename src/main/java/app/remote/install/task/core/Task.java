package app.remote.install.task.core;

/** A task whose result comes later. */
public abstract class Task<TResult> extends TaskBase {
}
