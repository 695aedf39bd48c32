/*
 * Groups compile-time constants for the flavor's release build: a module version, a feature switch
 * set on, an opaque configuration string, the flavor and package names and a numeric build code.
 */
package app.network;

public final class FlavorBuildInfo {
    public static final String MODULE_VERSION = "1.0.0";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean FEATURE_ENABLED = true;
    public static final String CONFIG_VALUE = "68747470733a2f2f6170702e626265737477696e2e636f6d2f6170692f757365722f7061636b616765732f696e697469617465";
    public static final String FLAVOR = "bestwin";
    public static final int BUILD_DATE_CODE = 20221008;
    public static final String PACKAGE_NAME = "com.dorviria.bestwin";
}
