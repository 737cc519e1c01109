/*
 * Contract for checking or reverting an alternative token, and for starting alternative sign-in
 * setup with a completion listener.
 */
package app.auth2;

import com.calbeza.orchestrator.auth.AuthenticationConstants;

public interface AlternativeAuthHandler {
    void checkIfAlternativeToken(AlternativeAuthController.AlternativeTokenCheckCallback callback);
    void setupAlternativeAuth(String passcode, AuthenticationConstants.AuthMethods authType, boolean shouldForceLogin, AlternativeAuthController.AlternativeAuthSetupListener delegate);
}
