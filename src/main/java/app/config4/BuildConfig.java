package app.config4;

/**
 * A class to store statically available constants related to the build configuration.
 */
public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.calbeza.net";
    public static final String BUILD_TYPE = "release";

    /**
     * The "version name"
     */
    public static final String BET365_VERSION_NAME = "3.0.32";
    /**
     * The "version code"
     */
    public static final int BET365_VERSION_CODE = 16;
}
