/*
 * Abstract task that reports completion and accepts a completion callback, returning a TaskBase.
 */
package app.remote.install.task.core;

import androidx.annotation.NonNull;

public abstract class TaskBase {
    public abstract boolean isComplete();
    @NonNull
    public abstract TaskBase addOnCompleteListener(@NonNull CompleteCallback callback);
}
