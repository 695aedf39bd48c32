package app.auth.options;

import java.util.ArrayList;
import java.util.List;

/** A connected client: holds the callback proxies still waiting to deliver. */
public class BaseClient {
    private final List<ListenerCallback<?>> callbackProxies = new ArrayList<>();

    public interface ConnectionCallbacks {
        void onConnected();
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed();
    }

    public static List<ListenerCallback<?>> getCallbackProxies(BaseClient client) {
        return client.callbackProxies;
    }
}
