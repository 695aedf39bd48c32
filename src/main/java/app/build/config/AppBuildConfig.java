/*
 * Holds compile-time constants for a release, non-debug build: a numeric version code, a version
 * name, identical library and application package names, and an empty flavor.
 */
package app.build.config;

public final class AppBuildConfig {
    public static final int VERSION_CODE = 4040101;
    public static final String VERSION_NAME = "4.4.1-beta1";
    public static final String LIBRARY_PACKAGE_NAME = "com.kunminx.unpeeklivedata";
    @Deprecated
    public static final String APPLICATION_ID = "com.kunminx.unpeeklivedata";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
}
