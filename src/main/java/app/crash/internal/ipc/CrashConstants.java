/*
 * Holds no members, and its private constructor keeps the class from being instantiated.
 */
package app.crash.internal.ipc;

public final class CrashConstants {
    private CrashConstants() {
    }
}
