/*
 * Returns GeneralConfig's value through the ValueSupplier interface as one shared instance, with
 * no conversion of the result.
 */
package app.sdk.platform.services.measurement.internal;

import app.sdk.platform.services.runtime.config.GeneralConfig;

public final class ObjectSupplierA implements ValueSupplier {
    public static final ObjectSupplierA INSTANCE = new ObjectSupplierA();

    @Override
    public final Object get() {
        // reading the field makes sure Settings is initialized
        Setting setting = Settings.INITIAL;
        return GeneralConfig.value();
    }

    private ObjectSupplierA() {
    }
}
