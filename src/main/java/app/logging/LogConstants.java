/*
 * Holds fixed build settings as compile-time constants: a release build type with debugging off, a
 * library package name and version values.
 */
package app.logging;

public final class LogConstants {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.calbeza.logging";

    public static final int BET365_VERSION_CODE = 13;
    public static final String BET365_VERSION_NAME = "3.0.32";
}
