/*
 * Hands a stored listener to a subclass's deliverListener once, then removes this callback from
 * its holder's proxy collection. notifyListener reads the listener and the delivered flag under
 * the object lock and calls the subclass outside that lock. It then marks the callback delivered
 * and unregisters it. clearListener drops the listener, so any later notification skips delivery.
 */
package app.auth.options;

import androidx.annotation.Nullable;

public abstract class ListenerCallback<TListener> {

    public final BaseClient holder;
    @Nullable
    private TListener listener;
    private boolean delivered;

    public abstract void deliverListener(TListener listener);

    public abstract void onUnavailable();

    public final void notifyListener() {
        Object listener;

        synchronized (this) {
            // The listener is copied under the lock so the subclass call runs without holding it.
            listener = this.listener;
            boolean prompted = this.delivered;
            if (prompted) {
                // The warning text is built but never logged.
                String promptedSource = this.toString();
                StringBuilder message = new StringBuilder(47 + String.valueOf(promptedSource).length());
                message.append("Callback proxy ").append(promptedSource).append(" being reused. This is not safe.");
                message.toString();
            }
        }
        // A listener cleared earlier skips delivery, but the callback is still marked delivered
        // and unregistered.
        if (listener != null) {
            try {
                this.deliverListener((TListener) listener);
            } catch (RuntimeException e) {
                // The rethrown exception leaves delivered unset and skips unregister.
                throw e;
            }
        }

        synchronized (this) {
            this.delivered = true;
        }
        this.unregister();
    }


    public final void unregister() {
        this.clearListener();
        // Locks the holder's shared proxy collection while removing this callback from it.
        synchronized (BaseClient.getCallbackProxies(this.holder)) {
            BaseClient.getCallbackProxies(this.holder).remove(this);
        }
    }

    public final void clearListener() {
        synchronized (this) {
            this.listener = null;
        }
    }

    public ListenerCallback(BaseClient holder, Object listener) {
        this.holder = holder;
        this.listener = (TListener) listener;
        this.delivered = false;
    }
}
