package appconfig;

/**
 * Build constants of the NotaBene parcel library (com.calbeza.notabene); LibraryVersionReporter
 * reads them by name.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.calbeza.notabene";
    public static final String BUILD_TYPE = "release";
    public static final String BET365_VERSION_NAME = "3.0.32";
    public static final int BET365_VERSION_CODE = 1;
}
