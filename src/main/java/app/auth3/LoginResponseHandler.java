/*
 * Reads a login state response and gives the listener exactly one outcome callback. When the
 * status counts as authenticated, it first copies the token and device data into the listener's
 * UserAuthenticationData. A notifications-required flag takes priority over every other outcome.
 * Otherwise an unauthenticated response becomes the most specific matching error, and an
 * authenticated one completes with its country code and login type. Any branch that lacks a
 * country code falls through to a network request error.
 */
package app.auth3;

import com.calbeza.orchestrator.auth.AuthenticationConstants;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.user.UserAuthenticationData;

import app.auth.response.LoginStateResponse;

public class LoginResponseHandler {

    public void handleLoginResponse(LoginStateResponse loginStateResponse, LoginResponseListener loginResponseListener) {

        boolean userAuthenticated = userIsAuthenticated(loginStateResponse.getAuthStatus());

        // State is updated before the outcome is chosen. So even a response that ends in an error,
        // such as notifications required with no country code, still leaves the new token stored.
        if (userAuthenticated) {
            updateUserAuthenticationState(loginStateResponse, loginResponseListener);
        }

        Error loginError;
        if (loginStateResponse.isNotificationsRequired()) {
            if (loginStateResponse.getCountryCode() != null) {
                loginResponseListener.loginResponseHandlerNotificationsRequired(loginStateResponse.getCountryCode());
                return;
            }

            loginError = Error.networkRequestError();
        } else if (!userIsAuthenticated(loginStateResponse.getAuthStatus())){

            if (loginStateResponse.isAuthMethodNotAllowed()) {
                loginError = Error.loginTypeNotAllowedError(AuthenticationConstants.AuthMethods.getAuthMethodByLoginType(loginStateResponse.getLoginType()));
            } else if (loginStateResponse.isNoPinSet()) {
                loginError = Error.noPinSetError();
            } else if (loginStateResponse.isExceededAttempts()) {
                loginError = Error.userExceededLoginAttemptsError();
            } else {
                loginError = Error.loginNotAuthenticatedError();
            }
        } else {
            if (loginStateResponse.getCountryCode() != null) {
                loginResponseListener.loginResponseHandlerUserCompleted(loginStateResponse.getCountryCode(), loginStateResponse.getLoginType());
                return;
            }

            loginError = Error.networkRequestError();
        }

        loginResponseListener.loginResponseHandlerFailedWithError(loginError);
    }

    public void updateUserAuthenticationState(LoginStateResponse loginStateResponse, LoginResponseListener loginResponseListener) {

        UserAuthenticationData userAuthenticationData = loginResponseListener.getUserAuthenticationData();

        // A null field leaves the value already stored untouched rather than clearing it.
        if (loginStateResponse.getDeviceID() != null) {
            userAuthenticationData.setDeviceID(loginStateResponse.getDeviceID());
        }

        if (loginStateResponse.getAuthToken() != null) {
            userAuthenticationData.setAuthToken(loginStateResponse.getAuthToken());
            userAuthenticationData.setAlternativeToken(false);
            userAuthenticationData.setCurrentState(UserAuthenticationData.UserAuthenticationState.Standard);

        } else {

            // With no regular token, the alternative token goes into the same slot and is flagged
            // as alternative. The current state is not changed in this branch.
            userAuthenticationData.setAuthToken(loginStateResponse.getAlternativeAuthToken());
            userAuthenticationData.setAlternativeToken(true);
        }

        if (loginStateResponse.getAuthTokenExpiry() != null) {
            userAuthenticationData.setAuthTokenExpiry(loginStateResponse.getAuthTokenExpiry());
        }

        // For auto-login the state is recomputed from token validity, overriding the Standard set
        // above. A valid token gives KMLEnabled and an invalid one gives Standard.
        if (AuthenticationConstants.AuthMethods.AutoLogin.getLoginType().equalsIgnoreCase(loginStateResponse.getLoginType())) {

            userAuthenticationData.setCurrentState(userAuthenticationData.authTokenIsValid()
                    ? UserAuthenticationData.UserAuthenticationState.KMLEnabled
                    : UserAuthenticationData.UserAuthenticationState.Standard);
        }
    }

    /**
     * Only the exact, case-sensitive values "Authenticated" and "PartiallyAuthenticated" count.
     * Null, or anything else such as "authenticated", is treated as unauthenticated.
     */
    public boolean userIsAuthenticated(String authStatus) {
        return authStatus != null && (authStatus.equals("Authenticated") || authStatus.equals("PartiallyAuthenticated"));
    }

    public interface LoginResponseListener {

        void loginResponseHandlerFailedWithError(Error error);
        void loginResponseHandlerUserCompleted(String countryCodeURL, String loginType);
        void loginResponseHandlerNotificationsRequired(String countryCodeURL);

        UserAuthenticationData getUserAuthenticationData();
    }
}
