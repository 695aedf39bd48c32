/*
 * Executor that runs each Runnable at once on the calling thread, so execute returns only after it
 * finishes and its exceptions reach the caller.
 */
package app.remote.install.task.core;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public final void execute(@NonNull Runnable runnable) {
        runnable.run();
    }
}
