/*
 * Runnable that fails a TaskCompletionSource with a fresh TimeoutException through trySetException
 * and ignores whether that attempt succeeded.
 */
package app.remote.install.task.core;

import java.util.concurrent.TimeoutException;

public final class TimeoutNotifier implements Runnable {
    public final TaskCompletionSource source;

    @Override
    public final void run() {
        source.trySetException(new TimeoutException());
    }

    public TimeoutNotifier(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
    }
}
