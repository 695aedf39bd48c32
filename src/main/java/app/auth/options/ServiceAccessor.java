package app.auth.options;

/** The accessor a client is given with its remote service request. */
public interface ServiceAccessor {
}
