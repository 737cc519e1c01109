/*
 * Declares the login operations a presenter offers: paired setup and execute calls for standard,
 * passcode and fingerprint login, keep-me-logged-in re-authentication, refreshing and presenting
 * the available methods, status checks, post-login setup offers and failure presentation.
 */
package app.auth2;

import com.calbeza.orchestrator.auth.AuthenticationConstants;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.user.User;

import app.navigation.CompletionCallback;
import app.navigation.RedirectionPolicy;

/**
 * Implementations report each login's outcome to a LoginDelegate, so the delegate must be in place
 * before the request it should hear about is sent.
 */
public interface LoginContract {

    /**
     * Each setupFor call chooses where the following execute call's result goes, so call it before
     * the matching execute method.
     */
    void setupForStandardLogin();

    void executeLoginRequest(String username, String password, final boolean keepMeLoggedInEnabled);

    void setupForPasscodeLogin();

    void executePinLoginRequest(String password);

    void setupForFingerprintLogin();

    void executeFingerprintLoginRequest(String password);

    void executeKeepMeLoggedInReAuthenticationRequest(LoginDelegate delegate);

    void presentPostLoginView(final CompletionCallback completion);

    void requestAuthenticationMethods(boolean displayStatus, CompletionCallback authCallback);

    void authenticationMethodUpdated(AuthenticationConstants.AuthMethods authMethodsManager);

    void updateAuthenticationStatus(SessionController.SessionCompletionCallback completion,
                                    LoginPresenter.LoggedInStatusListener statusListener,
                                    RedirectionPolicy redirectionPolicy);

    void presentAvailableLogin(AuthMethodsApi authMethodsManager);

    void presentStandardLoginDialog();

    void handleLoginFailedWithGeneralSetupError();

    void handleLoginFailed();

    /**
     * Both callbacks pass back the contract instance that ran the login, together with either the
     * signed-in user or the error.
     */
    interface LoginDelegate {
        void loginSuccess(LoginContract model, User user);
        void loginDidFail(LoginContract model, Error error);
    }

}
