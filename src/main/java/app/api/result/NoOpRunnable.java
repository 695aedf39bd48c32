package app.api.result;

/**
 * A no-op {@link Runnable} may be used in places where a runnable is required but nothing needs
 * to be done.
 */
public final class NoOpRunnable implements Runnable {
    /** A static instance of {@link NoOpRunnable}. */
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    /**
     * Private so INSTANCE is the only instance; share it instead of allocating.
     */
    private NoOpRunnable() {
    }


    /**
     * Does nothing, so it may be run any number of times.
     */
    @Override
    public final void run() {
    }
}
