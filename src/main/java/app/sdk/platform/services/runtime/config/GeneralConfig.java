package app.sdk.platform.services.runtime.config;

/** A general configuration value (none is configured here). */
public final class GeneralConfig {
    private GeneralConfig() {
    }

    public static Object value() {
        return null;
    }
}
