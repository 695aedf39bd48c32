package app.sdk.platform.services.measurement.internal;

/** The measurement settings' states. */
public final class Settings {
    public static final Setting INITIAL = new Setting();

    private Settings() {
    }
}
