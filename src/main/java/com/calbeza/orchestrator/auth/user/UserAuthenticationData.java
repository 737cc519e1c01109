/*
 * Persists a user's authentication state in the private shared preferences file named by
 * SHARED_PREFS_AUTH_NAME, and forwards cookie and session-token work to an AuthCookieManager.
 * Every preference accessor goes through getUserSharedPref, which opens the file on first use from
 * the application context. The stored auth token, its expiry and a UserAuthenticationState integer
 * together decide the pin, fingerprint and keep-me-logged-in checks. An optional PIN is kept
 * encrypted, with its IV, as Base64 strings. handleAuthSetupResponse writes this data after an
 * alternative-auth setup, and resetAuthenticationData and removeAllAuthCookies remove it.
 */
package com.calbeza.orchestrator.auth.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.calbeza.orchestrator.auth.AuthenticationConstants.AuthMethods;
import com.calbeza.orchestrator.auth.error.APIErrorCode;
import com.calbeza.orchestrator.auth.error.AuthenticationRuntimeException;

import app.security.PinCrypto;
import app.security.PinEncryptor;

import app.authentication.Authentication;
import app.authentication.AuthCookieManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Represents the UserAuthenticationData for a User, i.e. data relating to authentication such as session tokens.
 */
public class UserAuthenticationData {
    public static final String SHARED_PREFS_AUTH_NAME = "authModulePrefs";
    // Keys
    private static final String AUTHENTICATED_KEY = "authenticatedKey";
    private static final String USERNAME_KEY = "usernameKey";
    private static final String TIMES_PIN_OFFERED_KEY = "timesOfferedKey";
    private static final String TIMES_TOUCH_OFFERED_KEY = "timesTouchOfferedKey";
    private static final String IS_ALTERNATIVE_TOKEN_KEY = "isAlternativeTokenKey";
    private static final String AUTH_TOKEN_KEY = "authTokenKey";
    private static final String AUTH_TOKEN_EXPIRY_KEY = "authTokenExpiryKey";
    private static final String ENCODED_PIN = "encodedPin";
    private static final String ENCODED_IV = "encodedIV";
    private static final String PIN_ENTRY_ATTEMPTS_KEY = "pinEntryAttemptsKey";
    /**
     * Encrypts the PIN in setGeneratedPin and decrypts it in getGeneratedPin, with the IV stored
     * next to the ciphertext.
     */
    private final PinCrypto pinHelper = new PinEncryptor();
    /**
     * Each instance creates its own cookie manager, and every cookie and session-token method here
     * delegates to it.
     */
    private final AuthCookieManager cookieStorage = new AuthCookieManager();
    private static final String CURRENT_STATE_KEY = "currentStateKey";
    private static final String CURRENCY_KEY = "currencyKey";
    private static final String DEVICE_ID_KEY = "deviceIDKey";
    /**
     * Null until init finds an application context.
     */
    private SharedPreferences userSharedPref;

    /**
     * Still returns null if init finds no application context, so every preference read or write
     * here needs that context to exist.
     */
    private SharedPreferences getUserSharedPref() {
        if (userSharedPref == null) {
            init();
        }

        return userSharedPref;
    }

    private void removeAAATCookie() {
        cookieStorage.removeAAATCookie();
    }

    private UserAuthenticationState userAuthState(AuthMethods methods) {
        // Fingerprint maps to TouchEnabled, Pin to PinEnabled, and any other method to KMLEnabled.
        switch (methods) {
            case Fingerprint:
                return UserAuthenticationState.TouchEnabled;
            case Pin:
                return UserAuthenticationState.PinEnabled;
            default:
                return UserAuthenticationState.KMLEnabled;
        }
    }

    public boolean authTokenHasNotExpired() {
        String expiryTimeStamp = getAuthTokenExpiry();
        if (expiryTimeStamp != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZZZ", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date currentDate = new Date(System.currentTimeMillis());
            Date authenticationTokenExpiryDate;

            try {
                authenticationTokenExpiryDate = dateFormat.parse(expiryTimeStamp);
            } catch (ParseException e) {
                // An expiry string that does not parse with the pattern counts as expired.
                return false;
            }
            // Must be strictly later than now, so an expiry equal to the current millisecond
            // counts as expired, as does a missing expiry below.
            return authenticationTokenExpiryDate.after(currentDate);
        }
        return false;
    }

    public boolean authTokenIsValid() {
        // Needs both a stored token and an unexpired expiry; if either is missing the token is
        // invalid.
        return getAuthToken() != null && authTokenHasNotExpired();
    }

    public boolean fingerprintIsEnabled() {
        // The stored state alone is not enough: TouchEnabled with an expired token gives false.
        return getCurrentState() == UserAuthenticationState.TouchEnabled && authTokenIsValid();
    }

    public Cookie get04SessionCookie() {
        List<Cookie> sessionCookies = cookieStorage.get04SessionCookie();
        // Takes the first cookie; a null or empty list gives null.
        if (sessionCookies != null && sessionCookies.size() >= 1) {
            return sessionCookies.get(0);
        }
        return null;
    }

    public String get04SessionToken() {
        return cookieStorage.get04SessionToken();
    }

    public String getAnySessionToken() {
        return cookieStorage.getAnySessionToken();
    }

    public Cookie getAps03Cookie() {
        List<Cookie> sessionCookies = cookieStorage.getAps03Cookies();
        if (sessionCookies != null && sessionCookies.size() >= 1) {
            return sessionCookies.get(0);
        }
        return null;
    }

    public String getAuthToken() {
        return getUserSharedPref().getString(AUTH_TOKEN_KEY, null);
    }

    public String getAuthTokenExpiry() {
        return getUserSharedPref().getString(AUTH_TOKEN_EXPIRY_KEY, null);
    }

    public AuthCookieManager getCookieStorage() {
        return cookieStorage;
    }

    public String getCurrency() {
        return getUserSharedPref().getString(CURRENCY_KEY, null);
    }

    public UserAuthenticationState getCurrentState() {
        try {
            // Falls back to Standard's value when nothing is stored, and get maps unknown integers
            // to Standard. A non-integer stored under the key makes getInt throw, which is
            // rethrown as AuthenticationRuntimeException.
            return UserAuthenticationState.get(getUserSharedPref().getInt(CURRENT_STATE_KEY, UserAuthenticationState.Standard.getValue()));
        } catch (Exception exc) {
            throw new AuthenticationRuntimeException("Invalid variable state, caused potentially by OOM", exc);
        }
    }

    public String getDeviceID() {
        return getUserSharedPref().getString(DEVICE_ID_KEY, null);
    }

    public String getEncodedIv() {
        return getUserSharedPref().getString(ENCODED_IV, null);
    }

    public String getEncodedPin() {
        return getUserSharedPref().getString(ENCODED_PIN, null);
    }

    public final StringBuffer getGeneratedPin() {
        String encodedPin = getEncodedPin();
        String encodedIv = getEncodedIv();
        StringBuffer generatedPin = null;

        // Both Base64 strings are needed, and if either is missing the result is null, so callers
        // must handle a null buffer.
        if (encodedPin != null && encodedIv != null) {
            byte[] encryptedPin = Base64.decode(encodedPin, android.util.Base64.DEFAULT);
            byte[] pinIv = Base64.decode(encodedIv, android.util.Base64.DEFAULT);
            generatedPin = pinHelper.decryptPin(encryptedPin, pinIv);
        }

        return generatedPin;
    }

    public int getPinEntryAttempts() {
        return getUserSharedPref().getInt(PIN_ENTRY_ATTEMPTS_KEY, 0);
    }

    public String getPstkSessionToken() {
        return cookieStorage.getPstkSessionToken();
    }

    /**
     * Returns the number of times the user has been offered Pin authentication.
     *
     * @return The number of times the user has been offered Pin authentication.
     */
    public int getTimesPinAuthOffered() {
        return getUserSharedPref().getInt(TIMES_PIN_OFFERED_KEY, 0);
    }

    /**
     * Returns the number of times the user has been offered Fingerprint authentication.
     *
     * @return The number of times the user has been offered Fingerprint authentication.
     */
    public int getTimesTouchAuthOffered() {
        return getUserSharedPref().getInt(TIMES_TOUCH_OFFERED_KEY, 0);
    }

    public String getUsername() {
        return getUserSharedPref().getString(USERNAME_KEY, null);
    }

    public void handleAuthSetupResponse(String token, String expiry, AuthMethods authMethod, String verificationCode) {
        // Marks the token as alternative, stores the token and expiry, and sets the state from the
        // method, so the enabled checks pass at once when the expiry is in the future.
        setAlternativeToken(true);
        setAuthToken(token);
        setAuthTokenExpiry(expiry);
        setCurrentState(userAuthState(authMethod));
        // Only fingerprint setup stores the verification code as the encrypted PIN; other methods
        // leave any earlier PIN in place.
        if (authMethod == AuthMethods.Fingerprint) {
            setGeneratedPin(verificationCode);
        }
    }

    public boolean hasUsernameCookie() {
        return cookieStorage.hasUsernameCookie();
    }

    public void incrementTimesPinOffered() {
        // Reads the count and writes it plus one; apply updates the in-memory value at once, so
        // the next read sees it.
        setTimesPinOffered(getTimesPinAuthOffered() + 1);
    }

    public void incrementTimesTouchOffered() {
        setTimesTouchOffered(getTimesTouchAuthOffered() + 1);
    }

    public void init() {
        // Can run again; it reopens the same preferences file, and leaves the field unchanged when
        // no context is available.
        Context context = Authentication.getDep().getApplicationContext();
        if (context != null) {
            userSharedPref = context.getSharedPreferences(SHARED_PREFS_AUTH_NAME, Context.MODE_PRIVATE);
        }
    }

    /**
     * Returns {@code true} if the auth token is an alternative authentication token.
     *
     * @return {@code true} if the auth token is an alternative authentication token, else {@code false}.
     */
    public boolean isAlternativeToken() {
        return getUserSharedPref().getBoolean(IS_ALTERNATIVE_TOKEN_KEY, false);
    }

    public boolean isAuthenticated() {
        return getUserSharedPref().getBoolean(AUTHENTICATED_KEY, false);
    }

    public boolean isKeepMeLoggedInEnabled() {
        return getCurrentState() == UserAuthenticationState.KMLEnabled && authTokenIsValid();
    }

    public boolean passcodeIsEnabled() {
        return getCurrentState() == UserAuthenticationState.PinEnabled && authTokenIsValid();
    }

    /**
     * commit writes to disk before returning, unlike the apply used elsewhere, and clear removes
     * every key in the file, including username, device ID and offer counts.
     */
    @SuppressLint("ApplySharedPref")
    public void removeAllAuthCookies() {
        cookieStorage.removeAllAuthCookies();
        getUserSharedPref().edit().clear().commit();
    }

    public void removeSessionCookies() {
        // Removes only the 04 session and Aps03 cookies; other auth cookies remain.
        cookieStorage.remove04SessionCookies();
        cookieStorage.removeAps03Cookie();
    }

    public void resetAlternativeAuthOfferedCount() {
        setTimesPinOffered(0);
        setTimesTouchOffered(0);
    }

    public void resetAuthenticationData() {
        // Status 0 takes the branch that also clears token, expiry, device ID and state, unless 0
        // equals the unauthenticated error code.
        resetAuthenticationData(0);
    }

    public void resetAuthenticationData(int statusCode) {
        // The alternative flag, PIN, IV, attempt count and offer counts are cleared on every call.
        setAlternativeToken(false);
        setPinEntryAttempts(0);
        setEncodedPin(null);
        setEncodedIv(null);
        setTimesPinOffered(0);
        setTimesTouchOffered(0);
        // For the unauthenticated error code, device ID, token, expiry and state are kept, so the
        // enabled checks still see them afterwards.
        if (statusCode != APIErrorCode.UnauthenticatedError.getErrorCode()) {
            setDeviceID(null);
            setAuthToken(null);
            setAuthTokenExpiry(null);
            setCurrentState(UserAuthenticationState.Standard);
        }
        setAuthenticated(false);
        setCurrency(null);
        // The stored username is not cleared here; User.resetUserAuthData does that afterwards.
        removeAAATCookie();
    }

    public void setAlternativeToken(boolean shouldSetAsAuthToken) {
        getUserSharedPref().edit().putBoolean(IS_ALTERNATIVE_TOKEN_KEY, shouldSetAsAuthToken).apply();
    }

    public void setAuthToken(String token) {
        // Each setter uses apply, which updates memory at once and writes to disk in the
        // background; storing null removes the key, so the getter returns its null default again.
        getUserSharedPref().edit().putString(AUTH_TOKEN_KEY, token).apply();
    }

    public void setAuthTokenExpiry(String expiryDate) {
        getUserSharedPref().edit().putString(AUTH_TOKEN_EXPIRY_KEY, expiryDate).apply();
    }

    public void setAuthenticated(boolean value) {
        getUserSharedPref().edit().putBoolean(AUTHENTICATED_KEY, value).apply();
    }

    public void setCurrency(String currency) {
        getUserSharedPref().edit().putString(CURRENCY_KEY, currency).apply();
    }

    public void setCurrentState(UserAuthenticationState currentState) {
        getUserSharedPref().edit().putInt(CURRENT_STATE_KEY, currentState.getValue()).apply();
    }

    public void setDeviceID(String deviceID) {
        getUserSharedPref().edit().putString(DEVICE_ID_KEY, deviceID).apply();
    }

    public void setEncodedIv(String encodedIv) {
        getUserSharedPref().edit().putString(ENCODED_IV, encodedIv).apply();
    }

    public void setEncodedPin(String encodedPin) {
        getUserSharedPref().edit().putString(ENCODED_PIN, encodedPin).apply();
    }

    public final void setGeneratedPin(String pin) {
        String encodedIv = null;
        String encodedPin = null;

        if (pin != null) {
            // Reads the IV from the helper after encrypting and stores it with the ciphertext, so
            // getGeneratedPin has both values it passes to decryptPin.
            byte[] byteEncodedPin = pinHelper.encryptPin(new StringBuffer(pin));
            encodedIv = Base64.encodeToString(pinHelper.getIv(), android.util.Base64.DEFAULT);
            encodedPin = Base64.encodeToString(byteEncodedPin, android.util.Base64.DEFAULT);
            setEncodedIv(encodedIv);
        }
        // With a null pin the encoded PIN is removed but any earlier IV stays stored, and
        // getGeneratedPin then returns null because the PIN is missing.
        setEncodedPin(encodedPin);
    }

    public void setPinEntryAttempts(int pinEntryAttempts) {
        getUserSharedPref().edit().putInt(PIN_ENTRY_ATTEMPTS_KEY, pinEntryAttempts).apply();
    }

    /**
     * Sets the times pin authentication was offered to the user.
     *
     * @param times The number of times offered.
     */
    public void setTimesPinOffered(int times) {
        getUserSharedPref().edit().putInt(TIMES_PIN_OFFERED_KEY, times).apply();
    }

    /**
     * Sets the times fingerprint authentication was offered to the user.
     *
     * @param times The number of times offered.
     */
    public void setTimesTouchOffered(int times) {
        getUserSharedPref().edit().putInt(TIMES_TOUCH_OFFERED_KEY, times).apply();
    }

    public void setUsername(String username) {
        getUserSharedPref().edit().putString(USERNAME_KEY, username).apply();
    }

    public boolean shouldOfferPinAuth() {
        // Counts 0, 1 and 2 pass, so pin authentication is offered three times.
        return getTimesPinAuthOffered() < 3;
    }

    public boolean shouldOfferTouchAuth() {
        // Uses at most 3, so counts 0 through 3 pass and fingerprint is offered four times.
        return getTimesTouchAuthOffered() <= 3;
    }

    public boolean shouldRememberUsername() {
        return cookieStorage.hasUsernameCookie();
    }

    public void syncCookies(String url, String response) {
        cookieStorage.syncCookies(url, response);
    }

    public void syncPSTKCookie(String response, HttpUrl url) {
        cookieStorage.syncPSTKCookie(response, url);
    }

    public boolean userPrefersPin() {
        // True for a stored PrefersPin alone, or for PinEnabled with a valid token; PinEnabled
        // with an expired token gives false here.
        return getCurrentState() == UserAuthenticationState.PrefersPin || passcodeIsEnabled();
    }

    public boolean userPrefersTouch() {
        // Same rule as userPrefersPin, with PrefersTouch and TouchEnabled.
        return getCurrentState() == UserAuthenticationState.PrefersTouch || fingerprintIsEnabled();
    }

    /**
     * Represents the current authentication state of the user, i.e. which authentication methods are enabled or preferred when using our application.
     */
    public enum UserAuthenticationState {
        /**
         * setCurrentState persists these integers, so changing one would make a stored state read
         * back as a different state.
         */
        Standard(0),
        PrefersPin(1),
        PrefersTouch(2),
        PinEnabled(3),
        TouchEnabled(4),
        KMLEnabled(5);

        public final int value;

        UserAuthenticationState(final int newValue) {
            value = newValue;
        }

        public static UserAuthenticationState get(int value) {
            // Any integer outside 1 to 5, including a stored 0, maps to Standard.
            switch (value) {
                case 1:
                    return PrefersPin;
                case 2:
                    return PrefersTouch;
                case 3:
                    return PinEnabled;
                case 4:
                    return TouchEnabled;
                case 5:
                    return KMLEnabled;
                default:
                    return Standard;
            }
        }

        public int getValue() {
            return value;
        }
    }
}
