/*
 * Returns the secondary numeric config value through the ValueSupplier interface, using one shared
 * instance that cannot be constructed elsewhere.
 */
package app.sdk.platform.services.measurement.internal;

import app.sdk.platform.services.runtime.config.NumericConfig;

public final class AppLauncher implements ValueSupplier {
    public static final AppLauncher INSTANCE = new AppLauncher();

    @Override
    public final Object get() {
        // reading the field makes sure Settings is initialized
        Setting setting = Settings.INITIAL;
        // Unlike IntValueSupplier, the value is returned without an int cast, boxed if it is
        // primitive.
        return NumericConfig.secondaryValue();
    }

    private AppLauncher() {
    }
}
