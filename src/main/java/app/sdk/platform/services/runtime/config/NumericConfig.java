package app.sdk.platform.services.runtime.config;

/** Numeric configuration values (none are configured here: 0). */
public final class NumericConfig {
    private NumericConfig() {
    }

    public static long primaryValue() {
        return 0L;
    }

    public static long secondaryValue() {
        return 0L;
    }
}
