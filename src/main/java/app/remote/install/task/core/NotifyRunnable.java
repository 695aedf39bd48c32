/*
 * Runnable that calls the ListenerHolder's completion listener, if one is set, while holding the
 * holder's lock.
 */
package app.remote.install.task.core;

public final class NotifyRunnable implements Runnable {
    public final ListenerHolder owner;

    @Override
    public final void run() {
        synchronized (ListenerHolder.getLock(this.owner)) {
            ListenerHolder holder = this.owner;
            // Checking and calling within one synchronized block means a listener cleared under
            // the same lock is not invoked afterwards.
            if (ListenerHolder.getListener(holder) != null) {
                ListenerHolder.getListener(holder).onComplete();
            }
        }
    }

    public NotifyRunnable(ListenerHolder listenerHolder) {
        this.owner = listenerHolder;
    }
}
