/*
 * Describes an error as a domain string, an integer code, an optional description and an optional
 * string map, and classifies it so callers can pick a reaction. Companion builds the standard
 * authentication-domain errors from AuthErrorCode values and parses server errors from JSON into
 * the API domain; the static methods on Error forward to the single Companion instance. The
 * boolean predicates test domain and code together, or code alone. The getters replace a missing
 * domain, description or map with an empty value, so none of them returns null.
 */
package com.calbeza.orchestrator.auth.error;

import com.calbeza.notabene.Parcel;
import com.calbeza.orchestrator.auth.AuthenticationConstants;

import app.error.ErrorInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import networkerror.NetworkError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Parcel
public final class Error implements ErrorInfo {

    public static final Companion Companion = new Companion(null);

    /**
     * Null when built by the no-arg constructor; getErrorDomain turns that into an empty string,
     * which matches neither domain constant.
     */
    private String errorDomain;
    private int errorCode;
    private String errorDescription;

    /**
     * Set only by the four-argument constructor; other errors leave it null and getAuxData returns
     * an empty map.
     */
    private Map<String, String> auxData;

    public Error() {
    }

    /**
     * Holds the factory logic; the Companion field creates it through the marker constructor,
     * which just calls the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Shared builder for the simple factories: authentication domain, the given code, null
         * description and no aux data; getError(2), for example, is what networkRequestError
         * returns.
         */
        private final Error getError(int code) {
            return new Error(Error.AuthenticationErrorDomain, code, null);
        }

        public final Error KMLAuthenticationNotAllowedError() {
            return getError(AuthErrorCode.AuthMethodNotAllowedKML.getCode());
        }

        /**
         * Both keys must be present; otherwise the JSON is treated as a network request failure in
         * the authentication domain with code 2. With both keys, {"C":5,"D":"text"} gives an
         * API-domain error with code 5 and description text, and getInt throws JSONException if C
         * can't be read as an int.
         */
        public final Error errorFromJSONError(JSONObject jsonError) throws JSONException {
            if (!jsonError.has("C") || !jsonError.has("D")) {
                return networkRequestError();
            }
            return new Error(Error.APIErrorDomain, jsonError.getInt("C"), jsonError.getString("D"));
        }

        public final Error fingerprintLoginUnsuccessfulError() {
            return getError(AuthErrorCode.FingerprintLoginUnsuccessfulError.getCode());
        }

        public final Error libraryNotInitialised() {
            return getError(AuthErrorCode.LibraryNotInitialised.getCode());
        }

        public final Error loginNotAuthenticatedError() {
            return getError(AuthErrorCode.LoginNotAuthenticatedError.getCode());
        }

        public final Error loginTypeNotAllowedError(AuthenticationConstants.AuthMethods authMethods) {
            // Checked before the switch because switching on a null enum throws
            // NullPointerException; null, like any method not listed, yields a network request
            // error.
            if (authMethods == null) {
                return networkRequestError();
            }
            switch (authMethods) {
                case AutoLogin:
                    return KMLAuthenticationNotAllowedError();
                // Touch and Fingerprint share the touch-not-allowed code 7.
                case Touch:
                case Fingerprint:
                    return touchAuthenticationNotAllowedError();
                case Pin:
                    return pinAuthenticationNotAllowedError();
                default:
                    return networkRequestError();
            }
        }

        public final Error networkRequestError() {
            return getError(AuthErrorCode.NetworkRequestError.getCode());
        }

        public final Error noPinSetError() {
            return getError(AuthErrorCode.NoPinSetError.getCode());
        }

        public final Error notificationsMaxLimitReached() {
            return getError(AuthErrorCode.NotificationsMaxLimitReached.getCode());
        }

        public final Error notificationsCancelledError() {
            return getError(AuthErrorCode.NotificationsCancelledError.getCode());
        }

        public final Error notificationsRequired() {
            return getError(AuthErrorCode.NotificationsRequired.getCode());
        }

        public final Error pinAuthenticationNotAllowedError() {
            return getError(AuthErrorCode.AuthMethodNotAllowedPin.getCode());
        }

        public final Error pinConfirmationError() {
            return getError(AuthErrorCode.PinConfirmationFailedError.getCode());
        }

        public final Error pinGenerationError() {
            return getError(AuthErrorCode.PinGenerationError.getCode());
        }

        /**
         * Only this factory fills aux data: the given PIN is stored under
         * AuthErrorCode.UserPinKey, and the constructor copies it into the error's own map.
         */
        public final Error pinSetupValidationError(String pin) {
            HashMap hashMap = new HashMap();
            hashMap.put(AuthErrorCode.UserPinKey, pin);
            return new Error(Error.AuthenticationErrorDomain, AuthErrorCode.PinSetupValidationError.getCode(), null, hashMap);
        }

        public final Error touchAuthenticationNotAllowedError() {
            return getError(AuthErrorCode.AuthMethodNotAllowedTouch.getCode());
        }

        public final Error userExceededLoginAttemptsError() {
            return getError(AuthErrorCode.ExceededLoginAttemptsError.getCode());
        }
    }

    /**
     * Copies domain, code and description from the network error; a null argument throws
     * NullPointerException.
     */
    public Error(NetworkError networkError) {
        this(networkError.getErrorDomain(), networkError.getErrorCode(), networkError.getErrorDescription());
    }

    public Error(String domain, int errorCode, String errorDescription) {
        this.errorDomain = domain;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    /**
     * Builds the same code-9 authentication error as Companion's version, but directly rather than
     * by forwarding.
     */
    public static final Error KMLAuthenticationNotAllowedError() {
        return new Error(AuthenticationErrorDomain, AuthErrorCode.AuthMethodNotAllowedKML.getCode(), null);
    }

    public static final Error errorFromJSONError(JSONObject jsonError) throws JSONException {
        return Companion.errorFromJSONError(jsonError);
    }

    public static final Error fingerprintLoginUnsuccessfulError() {
        return Companion.fingerprintLoginUnsuccessfulError();
    }

    public static final Error libraryNotInitialised() {
        return Companion.libraryNotInitialised();
    }

    public static final Error loginNotAuthenticatedError() {
        return Companion.loginNotAuthenticatedError();
    }

    public static final Error loginTypeNotAllowedError(AuthenticationConstants.AuthMethods authMethods) {
        return Companion.loginTypeNotAllowedError(authMethods);
    }

    public static final Error networkRequestError() {
        return Companion.networkRequestError();
    }

    public static final Error noPinSetError() {
        return Companion.noPinSetError();
    }

    public static final Error notificationsCancelledError() {
        return Companion.notificationsCancelledError();
    }

    public static final Error notificationsMaxLimitReached() {
        return Companion.notificationsMaxLimitReached();
    }

    public static final Error notificationsRequired() {
        return Companion.notificationsRequired();
    }

    public static final Error pinAuthenticationNotAllowedError() {
        return Companion.pinAuthenticationNotAllowedError();
    }

    public static final Error pinConfirmationError() {
        return Companion.pinConfirmationError();
    }

    public static final Error pinGenerationError() {
        return Companion.pinGenerationError();
    }

    public static final Error pinSetupValidationError(String pin) {
        return Companion.pinSetupValidationError(pin);
    }

    public static final Error touchAuthenticationNotAllowedError() {
        return Companion.touchAuthenticationNotAllowedError();
    }

    public static final Error userExceededLoginAttemptsError() {
        return Companion.userExceededLoginAttemptsError();
    }

    /**
     * Copies the entries into a fresh HashMap, so later changes to the caller's map don't reach
     * the error; a null auxData makes putAll throw NullPointerException.
     */
    public Error(String errorDomain, int errorCode, String errorDescription, HashMap<String, String> auxData) {
        this(errorDomain, errorCode, errorDescription);
        this.auxData = new HashMap<>();
        if (this.auxData instanceof HashMap) {
            ((HashMap<String, String>) this.auxData).putAll(auxData);
        }
    }

    /**
     * Companion's simple factories use the first domain and errorFromJSONError the second; the
     * predicates compare against them with equals.
     */
    public static final String AuthenticationErrorDomain = "com.calbeza.bet365AuthenticationErrorDomain";
    public static final String APIErrorDomain = "com.calbeza.bet365APIErrorDomain";

    public final boolean isAPIErrorDomain()
    {
        return APIErrorDomain.equals(getErrorDomain());
    }

    public final boolean isMembersNotificationsRequiredError()
    {
        // Domain and code must both match, so an API-domain error with code 15 does not count
        // here.
        return AuthenticationErrorDomain.equals(getErrorDomain()) && getErrorCode() == AuthErrorCode.NotificationsRequired.getCode();
    }

    public final boolean isNotificationsCancelledError()
    {
        return AuthenticationErrorDomain.equals(getErrorDomain()) && getErrorCode() == AuthErrorCode.NotificationsCancelledError.getCode();
    }

    public final boolean cannotBeHandledWithinLibrary()
    {
        // True only for API-domain codes other than 2 and 5: an API error with code 7 gives true,
        // while code 2, code 5 or any authentication-domain error gives false.
        return isAPIErrorDomain() && getErrorCode() != APIErrorCode.UnauthenticatedError.getErrorCode() && getErrorCode() != APIErrorCode.ValidationError.getErrorCode();
    }

    public final boolean errorRequiresAuthenticationDataReset()
    {
        // Unlike the check above, code 2 counts here: any API-domain error except code 5 gives
        // true, so code 2 yields true and code 5 false.
        return isAPIErrorDomain() && getErrorCode() != APIErrorCode.ValidationError.getErrorCode();
    }

    public final boolean errorRequiresAuthenticationMethodsUpdate()
    {
        // Tests the code alone, without the domain, so an error of any domain with code 6, 7, 8 or
        // 9 gives true.
        return getErrorCode() == AuthErrorCode.AuthMethodNotAllowedTouch.getCode() || getErrorCode() == AuthErrorCode.AuthMethodNotAllowedKML.getCode() || getErrorCode() == AuthErrorCode.AuthMethodNotAllowedPin.getCode() || getErrorCode() == AuthErrorCode.NoPinSetError.getCode();
    }

    public final boolean isLibraryNotInitialised()
    {
        return getErrorCode() == AuthErrorCode.LibraryNotInitialised.getCode();
    }

    @Override
    public Map<String, String> getAuxData() {
        Map<String, String> map = this.auxData;
        // Never returns null; errors without aux data get the Kotlin standard library's empty map,
        // which is read-only.
        return map != null ? map : kotlin.collections.MapsKt.emptyMap();
    }

    @Override
    public int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String getErrorDescription() {
        String str = this.errorDescription;
        // Returns an empty string instead of null, as getErrorDomain below does.
        return str != null ? str : "";
    }

    @Override
    public String getErrorDomain() {
        String str = this.errorDomain;
        return str != null ? str : "";
    }

}
