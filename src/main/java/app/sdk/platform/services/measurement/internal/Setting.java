package app.sdk.platform.services.measurement.internal;

/** A state of the measurement settings. */
public final class Setting {
}
