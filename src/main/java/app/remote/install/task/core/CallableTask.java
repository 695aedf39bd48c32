/*
 * Runnable that calls a Callable and stores its return value as the task result, or its failure as
 * the exception.
 */
package app.remote.install.task.core;

import java.util.concurrent.Callable;

public final class CallableTask implements Runnable {
    public final TaskCompletionImpl source;
    public final Callable callable;

    @Override
    public final void run() {
        try {
            this.source.setResult(callable.call());
        } catch (Exception exception) {
            this.source.setException(exception);
        } catch (Throwable th) {
            this.source.setException(new RuntimeException(th));
        }
    }

    public CallableTask(TaskCompletionImpl completionSource, Callable callable) {
        this.source = completionSource;
        this.callable = callable;
    }
}
