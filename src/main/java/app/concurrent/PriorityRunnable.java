package app.concurrent;

public final class PriorityRunnable implements Runnable {
    private final Runnable runnable;

    // Runs the wrapped task at the default thread priority.
    @Override
    public final void run() {
        // setThreadPriority acts on the calling thread, so this can only happen inside run.
        android.os.Process.setThreadPriority(0);
        this.runnable.run();
    }

    public PriorityRunnable(Runnable runnable, int i) {
        this.runnable = runnable;
    }
}
