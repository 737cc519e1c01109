package com.calbeza.orchestrator.pipeline.gamelaunch;

import app.config.ErrorDictionary;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Error codes for the game launch pipeline. Each Companion factory builds an ErrorDictionary from
 * one constant's code and the shared errorDomain.
 */
public enum GameLaunchPipelineErrorCode {

    /**
     * User cancelled authentication
     */
    CANCELLED_AUTHENTICATION(1),

    /**
     * CoreContent content update timeout
     */
    CONTENT_VALIDATION_TIMEOUT(2),

    /**
     * GeoLocation was not within ringfence
     */
    GEO_LOCATION(3),

    /**
     * Loss limit prevents game launch
     */
    LOSS_LIMIT(4),

    /**
     * Net position game config error
     */
    NET_POSITION_GAME_CONFIG(5),

    /**
     * Offer error
     */
    OFFER_FAILURE(6),

    /**
     * Spain slots session start cancelled
     */
    SLOTS_SESSION_START_CANCELLED(7),

    /**
     * App is restarting
     */
    APP_RESTARTING(8),

    /**
     * Session limit user limit data error
     */
    SESSION_USER_LIMIT_DATA(9),

    /**
     * Game is not valid
     */
    GAME_VALIDATION_INVALID(11)
    ;

    /**
     * Codes are set explicitly rather than taken from ordinal(), so reordering the constants keeps
     * their values. 10 is not assigned.
     */
    private final int errorCode;
    private GameLaunchPipelineErrorCode(int code) {
        errorCode = code;
    }

    /**
     * @suppress
     */
    public final int getErrorCode() {
        return errorCode;
    }

    /**
     *  Error domain for {@link ErrorDictionary} when game launch pipeline encounters an illegal condition
     */
    private static final String errorDomain = "com.calbeza.gameLaunchPipeline";

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * {@link ErrorDictionary} for authentication error
         */
        public final ErrorDictionary cancelAuthenticationError() {
            // All factories pass the same domain and trailing arguments, and only the code and
            // message differ. Each call returns a new instance.
            return new ErrorDictionary( GameLaunchPipelineErrorCode.CANCELLED_AUTHENTICATION.getErrorCode(), "User cancelled authentication",null, errorDomain, 4, null);
        }

        /**
         * {@link ErrorDictionary} for CoreContent status validation error
         */
        public final ErrorDictionary contentValidationTimeoutError() {
            return new ErrorDictionary(GameLaunchPipelineErrorCode.CONTENT_VALIDATION_TIMEOUT.getErrorCode(), "CoreContent update timeout",null, errorDomain, 4, null);
        }
        /**
         * {@link ErrorDictionary} for GeoLocation was not within ringfence
         */
        public final ErrorDictionary geoLocationError() {
            return new ErrorDictionary(GameLaunchPipelineErrorCode.GEO_LOCATION.getErrorCode(), "GeoLocation outside ringfence",null, errorDomain, 4, null);
        }
        /**
         * {@link ErrorDictionary} for loss limit
         */
        public final ErrorDictionary lossLimitError() {
            return new ErrorDictionary(GameLaunchPipelineErrorCode.LOSS_LIMIT.getErrorCode(), "Prevent game launch due to Loss Limit",null, errorDomain, 4, null);
        }
        /**
         * {@link ErrorDictionary} for NetPosition game config error
         */
        public final ErrorDictionary netPositionGameConfigError() {
            return new ErrorDictionary(GameLaunchPipelineErrorCode.NET_POSITION_GAME_CONFIG.getErrorCode(), "NetPosition game config error",null, errorDomain, 4, null);
        }
        /**
         * {@link ErrorDictionary} for offer related error
         */
        public final ErrorDictionary offerError() {
            return new ErrorDictionary(GameLaunchPipelineErrorCode.OFFER_FAILURE.getErrorCode(), "Offers dialog action abort",null, errorDomain, 4, null);
        }

        /**
         * {@link ErrorDictionary} for spain session start related error
         */
        public final ErrorDictionary slotsSessionStartCancelled() {
            return new ErrorDictionary(GameLaunchPipelineErrorCode.SLOTS_SESSION_START_CANCELLED.getErrorCode(), "Spain Slots gaming session start cancelled",null, errorDomain, 4, null);
        }

        /**
         * {@link ErrorDictionary} for local user session limit data
         */
        public final ErrorDictionary userSessionLimitDateError() {
            return new ErrorDictionary(GameLaunchPipelineErrorCode.SESSION_USER_LIMIT_DATA.getErrorCode(), "SessionLimit UserLimitData error",null, errorDomain, 4, null);
        }

        /**
         * {@link ErrorDictionary} for restarting app
         */
        public final ErrorDictionary appRestartingError() {
            return new ErrorDictionary(GameLaunchPipelineErrorCode.APP_RESTARTING.getErrorCode(), "App is restarting",null, errorDomain, 4, null);
        }

        /**
         * {@link ErrorDictionary} for invalid game
         */
        public final ErrorDictionary gameValidationError() {
            return new ErrorDictionary(GameLaunchPipelineErrorCode.GAME_VALIDATION_INVALID.getErrorCode(), "GameDictionary is invalid",null, errorDomain, 4, null);
        }

        /**
         * @param error to compare with gameLaunchPipeline errorDomain
         * @return true if provide error is part of GameLaunchPipeline
         */
        public final boolean isGameLaunchPipelineError(ErrorDictionary error) {
            Intrinsics.checkNotNullParameter(error, "error");
            // Only the domain is compared. An error with this domain matches whatever its code,
            // and one with another domain never matches, even if its code equals one of these.
            return Intrinsics.areEqual(errorDomain,error.getErrorDomain());

        }
    }
}
