package app.remote.install.task.core;

/** Where a task's listeners run. */
public final class TaskScheduler {
}
