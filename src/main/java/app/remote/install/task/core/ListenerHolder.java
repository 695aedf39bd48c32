/*
 * Pairs a completion listener with a private lock object; the static getters hand out both the
 * lock and the listener to other code.
 */
package app.remote.install.task.core;

/** Holds a task's completion listener under a lock. */
public final class ListenerHolder {
    private final Object lock = new Object();
    private CompleteCallback listener;

    public ListenerHolder(CompleteCallback listener) {
        this.listener = listener;
    }

    public static Object getLock(ListenerHolder holder) {
        return holder.lock;
    }

    public static CompleteCallback getListener(ListenerHolder holder) {
        return holder.listener;
    }
}
