/*
 * Returns ExtraConfig's value through the ValueSupplier interface as one shared instance, with no
 * conversion of the result.
 */
package app.sdk.platform.services.measurement.internal;

import app.sdk.platform.services.runtime.config.ExtraConfig;

public final class ObjectSupplierB implements ValueSupplier {
    public static final ObjectSupplierB INSTANCE = new ObjectSupplierB();

    @Override
    public final Object get() {
        // reading the field makes sure Settings is initialized
        Setting setting = Settings.INITIAL;
        return ExtraConfig.value();
    }

    private ObjectSupplierB() {
    }
}
