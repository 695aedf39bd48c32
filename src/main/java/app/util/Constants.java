/*
 * Empty final holder class; its private constructor prevents instantiation.
 */
package app.util;

public final class Constants {
    private Constants() {
    }
}
