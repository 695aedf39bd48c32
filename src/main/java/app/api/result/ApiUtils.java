/*
 * Declares an empty final utility class with no fields or methods.
 */
package app.api.result;

public final class ApiUtils {
}
