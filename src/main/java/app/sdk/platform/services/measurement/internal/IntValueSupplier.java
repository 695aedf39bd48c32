/*
 * Returns the primary numeric config value, cast to int and boxed, through the ValueSupplier
 * interface, using one shared instance.
 */
package app.sdk.platform.services.measurement.internal;

import app.sdk.platform.services.runtime.config.NumericConfig;

public final class IntValueSupplier implements ValueSupplier {
    public static final IntValueSupplier INSTANCE = new IntValueSupplier();

    @Override
    public final Object get() {
        // reading the field makes sure Settings is initialized
        Setting setting = Settings.INITIAL;
        // The int cast drops whatever the primary value holds beyond int range or precision.
        return Integer.valueOf((int) NumericConfig.primaryValue());
    }

    private IntValueSupplier() {
    }
}
