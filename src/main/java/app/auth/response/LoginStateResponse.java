/*
 * Captures a login-state JSON object into mostly final fields, together with the login type passed
 * by the caller. It has no error check and declares no JSONException. Every value is read with an
 * opt method, so missing keys give null strings or false flags instead of failures.
 */
package app.auth.response;

import org.json.JSONObject;

public class LoginStateResponse {
    private static final String AUTH_STATUS = "authenticationStatus";
    private static final String NO_PIN_SET = "noPinSet";
    private static final String EXCEEDED_ATTEMPTS = "exceededAttempts";
    private static final String AUTH_METHOD_NOT_ALLOWED = "authenticationMethodNotAllowed";
    private static final String NOTIFICATIONS_REQUIRED = "notificationsRequired";
    private static final String DEVICE_ID = "deviceId";
    private static final String STANDARD_ATTKN = "standardAtTkn";
    private static final String STANDARD_ATTKN_EXPIRES = "standardAtTknExpires";
    private static final String ALT_ATTKN = "alternateAtTkn";
    private static final String ALT_ATTKN_EXPIRES = "alternateAtTknExpires";
    private static final String COUNTRY_CODE = "countryCode";

    private final String authStatus;
    /**
     * These initializers are always overwritten, because the constructor assigns each flag
     * unconditionally.
     */
    private boolean noPinSet = false;
    private boolean exceededAttempts = false;
    private boolean authMethodNotAllowed = false;
    private boolean notificationsRequired = false;
    private final String deviceID;
    private final String authToken;
    private final String alternativeAuthToken;
    private final String authTokenExpiry;
    private final String countryCode;
    private final String loginType;

    public LoginStateResponse(JSONObject json, String loginType) {
        this.loginType = loginType;
        authStatus = json.optString(AUTH_STATUS, null);
        noPinSet = json.optBoolean(NO_PIN_SET);
        exceededAttempts = json.optBoolean(EXCEEDED_ATTEMPTS);
        authMethodNotAllowed = json.optBoolean(AUTH_METHOD_NOT_ALLOWED);
        notificationsRequired = json.optBoolean(NOTIFICATIONS_REQUIRED);
        deviceID = json.optString(DEVICE_ID, null);
        // Standard and alternate tokens are both kept, and either, both or neither may be null.
        authToken = json.optString(STANDARD_ATTKN, null);
        alternativeAuthToken = json.optString(ALT_ATTKN, null);
        // One expiry serves both tokens: the standard expiry is used whenever its key exists, and
        // the alternate one otherwise. For example, with only "alternateAtTknExpires":"X" present
        // the expiry is "X"; if both keys exist, the alternate expiry is ignored.
        authTokenExpiry = json.optString(json.has(STANDARD_ATTKN_EXPIRES) ? STANDARD_ATTKN_EXPIRES : ALT_ATTKN_EXPIRES, null);
        countryCode = json.optString(COUNTRY_CODE, null);
    }

    public String getAlternativeAuthToken() {
        return alternativeAuthToken;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getAuthTokenExpiry() {
        return authTokenExpiry;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getLoginType() {
        return loginType;
    }

    public boolean isAuthMethodNotAllowed() {
        return authMethodNotAllowed;
    }

    public boolean isExceededAttempts() {
        return exceededAttempts;
    }

    public boolean isNoPinSet() {
        return noPinSet;
    }

    public boolean isNotificationsRequired() {
        return notificationsRequired;
    }
}
