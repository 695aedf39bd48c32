/*
 * Holds one zero-valued flag constant and a public no-argument constructor.
 */
package app.network;

public class ViewBindingDefaults {
    public static final int DEFAULT_FLAG = 0;

    public ViewBindingDefaults() {
    }
}
