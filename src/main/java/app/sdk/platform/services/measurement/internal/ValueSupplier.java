package app.sdk.platform.services.measurement.internal;

/** Supplies one configuration value. */
public interface ValueSupplier {
    Object get();
}
