/*
 * Declares no members, and the private constructor prevents instances.
 */
package app.sdk.platform.services.measurement.support;

public final class Constants {
    private Constants() {
    }
}
