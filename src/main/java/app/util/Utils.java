/*
 * Empty interface that declares no methods or constants.
 */
package app.util;

public interface Utils {
}
