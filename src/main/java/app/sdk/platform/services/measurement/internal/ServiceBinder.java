package app.sdk.platform.services.measurement.internal;

/** Binds a query to the controller that prepares and answers it. */
public final class ServiceBinder {
    public interface Store {
        Object query(String first, String second, String third);
    }

    public interface Controller {
        void prepare();

        Store getStore();
    }

    private final Controller controller;

    public ServiceBinder(Controller controller) {
        this.controller = controller;
    }

    public static Controller getController(ServiceBinder binder) {
        return binder.controller;
    }
}
