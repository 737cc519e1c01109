/*
 * Numbers each startup-pipeline failure and builds ErrorDictionary objects that pair one of those
 * numbers with a fixed message under a single shared domain. A static SparseArray, filled once
 * from values(), maps a number back to its constant, and any unknown number resolves to
 * UNHANDLED_ERROR. The enum's static factory methods forward to the single Companion instance of
 * ErrorFactory, and the domain check tells these errors apart from errors in other domains. Class
 * initialisation runs in source order: the constants first, then the map field, then the static
 * block that fills it, and Companion last.
 */
package com.calbeza.orchestrator.error;

import android.util.SparseArray;

import app.config.ErrorDictionary;

public enum StartupPipelineErrorCode {
    /**
     * UNHANDLED_ERROR is also the fallback for unregistered codes. The numbers 16 and 18 are not
     * assigned, so get(16) or get(18) returns this constant too.
     */
    UNHANDLED_ERROR(-1),
    CONNECTIVITY_FAIL_ERROR(1),
    PERMISSIONS_FAIL_ERROR(2),
    PERMISSIONS_TIMEOUT_ERROR(3),
    LOCATION_PROVIDER_FAILURE_ERROR(4),
    LOCATION_PROVIDER_TIMEOUT_ERROR(5),
    GEO_LOOKUP_ERROR_SERVICE_PROBLEM(6),
    GEO_LOOKUP_ERROR_NO_RESULTS(7),
    COUNTRY_ALLOWED_ERROR(8),
    COUNTRY_NOT_ALLOWED_ERROR(9),
    LOCATION_SERVICES_ERROR(10),
    LOCATION_SERVICES_MODE_ERROR(11),
    CORE_CONTENT_UNAVAILABLE(12),
    FEATURES_ENABLED_UNAVAILABLE(13),
    COUNTRY_NOT_ALLOWED_ERROR_RESTART(14),
    GEOLOCATION_INIT_CLIENT_ERROR(15),
    VIDEO_INTERRUPTED(17),
    GEO_LOOKUP_ERROR_BAD_ARGUMENTS(19);

    /**
     * The message texts are private, so callers reach them only through the ErrorFactory methods,
     * each of which pairs one text with one code.
     */
    private static final String ERROR_CONTENT_DOWNLOAD = "Unable to download core content";
    private static final String ERROR_FEATURES_DOWNLOAD = "Unable to download features available";
    private static final String ERROR_REQUESTING_PERMISSIONS = "Error requesting permissions";
    private static final String ERROR_PERMISSIONS_TIME_OUT = "Error requesting permissions, timed out";
    private static final String ERROR_REQUESTING_LOCATION = "Error requesting location services";
    private static final String ERROR_REQUESTING_HA_LOCATION = "Error requesting location services in high accuracy mode";
    private static final String ERROR_LOCATION_SERVICES = "Unable to action location services";
    private static final String ERROR_LOCATION_SERVICES_TIME_OUT = "Unable to action location services, timed out";
    private static final String ERROR_GEO_LOOKUP_SERVICE = "Geo-lookup error, service problem";
    private static final String ERROR_GEO_LOOKUP_NO_RESULTS = "Geo-lookup error, no results returned";
    private static final String ERROR_GEO_LOOKUP_COORDINATES = "Geo-lookup error, illegal argument exception bad lat/long";
    private static final String ERROR_NETWORK_CONNECTIVITY = "Network Connectivity Check Failed";
    private static final String ERROR_CHECKING_COUNTRY = "Error checking country allowed status";
    private static final String ERROR_COUNTRY_NOT_ALLOWED = "Gambling Restricted, country not allowed";
    private static final String ERROR_COUNTRY_NOT_ALLOWED_RERUN_PIPELINE = "Gambling Restricted, country not allowed. Rerun the full Startup pipeline";
    private static final String ERROR_INITIALISING_GEOLOCATION = "Error initialising geolocation client";
    private static final String ERROR_VIDEO_INTERRUPTED = "Video interrupted error, video did not complete";


    /**
     * Every ErrorDictionary built here carries this domain, and isStartupPipelineError checks for
     * it.
     */
    public static final String ERROR_DOMAIN = "com.calbeza.orchestrator.pipelineErrorDomain";

    private final int errorCode;
    /**
     * Keyed by the numeric code and filled in the static block below, because an enum constructor
     * may not read its own enum's static fields. Codes must stay unique: a second put with the
     * same key would replace the earlier constant.
     */
    private static final SparseArray<StartupPipelineErrorCode> map = new SparseArray<>();

    StartupPipelineErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    /**
     * SparseArray.get returns null on a miss, and that null becomes UNHANDLED_ERROR. For example,
     * get(9) gives COUNTRY_NOT_ALLOWED_ERROR and get(42) gives UNHANDLED_ERROR.
     */
    public static StartupPipelineErrorCode get(int i) {
        StartupPipelineErrorCode startupPipelineErrorCode = map.get(i);
        return startupPipelineErrorCode == null ? UNHANDLED_ERROR : startupPipelineErrorCode;
    }

    /**
     * Checks only the domain, never the code. A null domain gives false because equals is called
     * on the constant, but a null errorDictionary throws NullPointerException.
     */
    public static boolean isStartupPipelineError(ErrorDictionary errorDictionary) {
        return ERROR_DOMAIN.equals(errorDictionary.getErrorDomain());
    }

    static {
        // By this point every constant and the map field have been initialised in source order, so
        // values() is complete when the map is filled.
        for (StartupPipelineErrorCode startupPipelineErrorCode : values()) {
            map.put(startupPipelineErrorCode.getErrorCode(), startupPipelineErrorCode);
        }
    }

/*Static errors*/
public static final ErrorDictionary connectivityFailError() {
    return Companion.connectivityFailError();
}

    public static final ErrorDictionary coreContentUnavailableError() {
        return Companion.coreContentUnavailableError();
    }

    public static final ErrorDictionary countryAllowedError() {
        return Companion.countryAllowedError();
    }

    public static final ErrorDictionary countryNotAllowedError() {
        return Companion.countryNotAllowedError();
    }

    public static final ErrorDictionary countryNotAllowedErrorRestart() {
        return Companion.countryNotAllowedErrorRestart();
    }

    public static final ErrorDictionary featuresEnabledUnavailableError() {
        return Companion.featuresEnabledUnavailableError();
    }

    public static final ErrorDictionary geoLocationInitClientError() {
        return Companion.geoLocationInitClientError();
    }

    public static final ErrorDictionary geoLookupArgumentProblemError() {
        return Companion.geoLookupArgumentProblemError();
    }

    public static final ErrorDictionary geoLookupError() {
        return Companion.geoLookupError();
    }

    public static final ErrorDictionary geoLookupServiceProblemError() {
        return Companion.geoLookupServiceProblemError();
    }

    public static final ErrorDictionary locationProviderError() {
        return Companion.locationProviderError();
    }

    public static final ErrorDictionary locationProviderTimeoutError() {
        return Companion.locationProviderTimeoutError();
    }

    public static final ErrorDictionary locationServicesError() {
        return Companion.locationServicesError();
    }

    public static final ErrorDictionary locationServicesModeError() {
        return Companion.locationServicesModeError();
    }

    public static final ErrorDictionary permissionsFailError() {
        return Companion.permissionsFailError();
    }

    public static final ErrorDictionary permissionsTimeoutError() {
        return Companion.permissionsTimeoutError();
    }

    public static final ErrorDictionary videoInterruptedError() {
        return Companion.videoInterruptedError();
    }

    /**
     * Assigned after the static block, so it is the last static set during class initialisation.
     * The forwarding methods above depend on it being non-null, which holds once the enum has
     * finished initialising.
     */
    public static final ErrorFactory Companion = new ErrorFactory();

    /**
     * The private constructor leaves Companion as the only instance.
     */
    public static final class ErrorFactory {
        private ErrorFactory() {
        }

        /**
         * Builds a new ErrorDictionary from ERROR_DOMAIN, the code and the message. Callers take
         * the code from a constant's getErrorCode, so renumbering a constant changes what the
         * matching factory emits.
         */
        private final ErrorDictionary getErrorDictionary(int i, String str) {
            return new ErrorDictionary(StartupPipelineErrorCode.ERROR_DOMAIN, i, str);
        }

        public final ErrorDictionary connectivityFailError() {
            // Code 1 is paired with the network connectivity message.
            return getErrorDictionary(StartupPipelineErrorCode.CONNECTIVITY_FAIL_ERROR.getErrorCode(),
                    StartupPipelineErrorCode.ERROR_NETWORK_CONNECTIVITY);
        }

        public final ErrorDictionary coreContentUnavailableError() {
            return getErrorDictionary(StartupPipelineErrorCode.CORE_CONTENT_UNAVAILABLE.getErrorCode(),
                    StartupPipelineErrorCode.ERROR_CONTENT_DOWNLOAD);
        }

        public final ErrorDictionary countryAllowedError() {
            return getErrorDictionary(StartupPipelineErrorCode.COUNTRY_ALLOWED_ERROR.getErrorCode(),
                    StartupPipelineErrorCode.ERROR_CHECKING_COUNTRY);
        }

        public final ErrorDictionary countryNotAllowedError() {
            return getErrorDictionary(StartupPipelineErrorCode.COUNTRY_NOT_ALLOWED_ERROR.getErrorCode(),
                    StartupPipelineErrorCode.ERROR_COUNTRY_NOT_ALLOWED);
        }

        public final ErrorDictionary countryNotAllowedErrorRestart() {
            // Code 14 carries the country-not-allowed text that also asks for a rerun of the full
            // startup pipeline, unlike code 9 above.
            return getErrorDictionary(StartupPipelineErrorCode.COUNTRY_NOT_ALLOWED_ERROR_RESTART.getErrorCode(),
                    StartupPipelineErrorCode.ERROR_COUNTRY_NOT_ALLOWED_RERUN_PIPELINE);
        }

        public final ErrorDictionary featuresEnabledUnavailableError() {
            return getErrorDictionary(StartupPipelineErrorCode.FEATURES_ENABLED_UNAVAILABLE.getErrorCode(),
                    StartupPipelineErrorCode.ERROR_FEATURES_DOWNLOAD);
        }

        public final ErrorDictionary geoLocationInitClientError() {
            return getErrorDictionary(StartupPipelineErrorCode.GEOLOCATION_INIT_CLIENT_ERROR.getErrorCode(),
                    StartupPipelineErrorCode.ERROR_INITIALISING_GEOLOCATION);
        }

        public final ErrorDictionary geoLookupArgumentProblemError() {
            // Code 19 is paired with the bad latitude/longitude message.
            return getErrorDictionary(StartupPipelineErrorCode.GEO_LOOKUP_ERROR_BAD_ARGUMENTS.getErrorCode(),
                    StartupPipelineErrorCode.ERROR_GEO_LOOKUP_COORDINATES);
        }

        public final ErrorDictionary geoLookupError() {
            // Emits code 7, GEO_LOOKUP_ERROR_NO_RESULTS, with the no-results text; the
            // service-problem case is code 6, built below.
            return getErrorDictionary(StartupPipelineErrorCode.GEO_LOOKUP_ERROR_NO_RESULTS.getErrorCode(),
                    StartupPipelineErrorCode.ERROR_GEO_LOOKUP_NO_RESULTS);
        }

        public final ErrorDictionary geoLookupServiceProblemError() {
            return getErrorDictionary(StartupPipelineErrorCode.GEO_LOOKUP_ERROR_SERVICE_PROBLEM.getErrorCode(),
                    StartupPipelineErrorCode.ERROR_GEO_LOOKUP_SERVICE);
        }

        public final StartupPipelineErrorCode get(int i) {
            // Same lookup and UNHANDLED_ERROR fallback as the enum's static get, reading the
            // shared map directly.
            StartupPipelineErrorCode startupPipelineErrorCode = StartupPipelineErrorCode.map.get(i);
            return startupPipelineErrorCode == null ? StartupPipelineErrorCode.UNHANDLED_ERROR : startupPipelineErrorCode;
        }

        public final boolean isStartupPipelineError(ErrorDictionary errorDictionary) {
            return StartupPipelineErrorCode.ERROR_DOMAIN.equals(errorDictionary.getErrorDomain());
        }

        public final ErrorDictionary locationProviderError() {
            // Code 4, LOCATION_PROVIDER_FAILURE_ERROR, is paired with the "Unable to action
            // location services" text. The timeout variant below pairs code 5 with the matching
            // timed-out text.
            return getErrorDictionary(StartupPipelineErrorCode.LOCATION_PROVIDER_FAILURE_ERROR.getErrorCode(),
                    StartupPipelineErrorCode.ERROR_LOCATION_SERVICES);
        }

        public final ErrorDictionary locationProviderTimeoutError() {
            return getErrorDictionary(StartupPipelineErrorCode.LOCATION_PROVIDER_TIMEOUT_ERROR.getErrorCode(),
                    StartupPipelineErrorCode.ERROR_LOCATION_SERVICES_TIME_OUT);
        }

        public final ErrorDictionary locationServicesError() {
            // Code 10 uses the "Error requesting location services" text, which is separate from
            // the provider messages above.
            return getErrorDictionary(StartupPipelineErrorCode.LOCATION_SERVICES_ERROR.getErrorCode(),
                    StartupPipelineErrorCode.ERROR_REQUESTING_LOCATION);
        }

        public final ErrorDictionary locationServicesModeError() {
            // Code 11 carries the high-accuracy-mode message.
            return getErrorDictionary(StartupPipelineErrorCode.LOCATION_SERVICES_MODE_ERROR.getErrorCode(),
                    StartupPipelineErrorCode.ERROR_REQUESTING_HA_LOCATION);
        }

        public final ErrorDictionary permissionsFailError() {
            return getErrorDictionary(StartupPipelineErrorCode.PERMISSIONS_FAIL_ERROR.getErrorCode(),
                    StartupPipelineErrorCode.ERROR_REQUESTING_PERMISSIONS);
        }

        public final ErrorDictionary permissionsTimeoutError() {
            // Code 3 pairs with the permissions timed-out text, while code 2 above has the plain
            // permissions failure.
            return getErrorDictionary(StartupPipelineErrorCode.PERMISSIONS_TIMEOUT_ERROR.getErrorCode(),
                    StartupPipelineErrorCode.ERROR_PERMISSIONS_TIME_OUT);
        }

        public final ErrorDictionary videoInterruptedError() {
            // Code 17 is paired with the message for a video that did not complete.
            return getErrorDictionary(StartupPipelineErrorCode.VIDEO_INTERRUPTED.getErrorCode(),
                    StartupPipelineErrorCode.ERROR_VIDEO_INTERRUPTED);
        }
        }
}
