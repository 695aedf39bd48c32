/*
 * Producer side of a task: it owns one TaskCompletionImpl, passes set and trySet calls to it, and
 * exposes it to consumers as a Task through getTask.
 */
package app.remote.install.task.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TaskCompletionSource<TResult> {

    private final TaskCompletionImpl<TResult> task = new TaskCompletionImpl<>();

    /**
     * When otherTask completes, TaskResultForwarder makes this source's task notify its listeners.
     * No result or exception is copied across.
     */
    public TaskCompletionSource(@NonNull TaskBase otherTask) {
        otherTask.addOnCompleteListener(new TaskResultForwarder(this));
    }

    public void setException(@NonNull Exception e) {
        task.setException(e);
    }

    public void setResult(@Nullable TResult value) {
        task.setResult(value);
    }

    public boolean trySetResult(@Nullable TResult value) {
        return task.trySetResult(value);
    }

    public boolean trySetException(@NonNull Exception e){
        return task.trySetException(e);
    }

    public TaskCompletionSource(){}

    public static TaskCompletionImpl getTaskImpl(TaskCompletionSource source){
        return source.task;
    }

    @NonNull
    public Task<TResult> getTask() {
        return this.task;
    }
}
