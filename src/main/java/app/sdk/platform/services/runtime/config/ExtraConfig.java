package app.sdk.platform.services.runtime.config;

/** An extra configuration value (none is configured here). */
public final class ExtraConfig {
    private ExtraConfig() {
    }

    public static Object value() {
        return null;
    }
}
