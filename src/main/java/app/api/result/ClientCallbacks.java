package app.api.result;

/** The callbacks a client built for results reports its connection to. */
public final class ClientCallbacks {
    private ClientCallbacks() {
    }

    public interface ConnectedListener {
        void onConnected();
    }

    public interface ConnectionFailedListener {
        void onConnectionFailed();
    }
}
