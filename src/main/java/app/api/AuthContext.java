/*
 * Central access point for authentication, where one object hands out each auth collaborator:
 * login, logout, passcode, fingerprint, keep-me-logged-in, session expiry and limit, redirection
 * and network requests, plus the current user and configuration. It also extends the
 * authentication notifications listener and re-declares its callbacks. A single implementation
 * therefore both supplies the collaborators and receives login, logout, session, reality-check and
 * back-key events.
 */
package app.api;

import android.os.Bundle;

import com.calbeza.orchestrator.auth.listener.ResultReceiverWithSuccess;
import com.calbeza.orchestrator.auth.user.User;

import app.navigation.DialogBuilder;

import app.auth2.AlternativeAuthHandler;
import app.auth2.AuthenticationListener;
import app.auth2.LoginContract;
import app.auth2.LogoutApi;
import app.auth2.AuthMethodsApi;
import app.auth2.AuthRequestService;
import app.auth2.RedirectionApi;
import app.auth2.AuthTokenRevertible;
import app.auth2.SessionExpiryControl;
import app.auth2.SessionTimeListener;
import app.auth2.SessionRequestManager;
import app.auth.login.StandardLoginView;
import app.authentication.AuthenticationNotificationsListener;
import app.authentication.DialogPresenter;
import keepmeloggedin.KeepMeLoggedInProvider;
import app.passcode.PasscodeAuthenticationApi;
import app.passcode.PasscodeSetupActions;
import auth.AuthSession;
import auth.fingerprint.FingerprintAuthController;

public interface AuthContext extends AuthenticationNotificationsListener {
    @Override
    void addDialog(DialogBuilder dialog);

    AlternativeAuthHandler getAuthSetupManager();

    ExternalAppConfiguration getExternalAppConfiguration();

    AuthenticationListener getExternalCallbacksManager();

    FingerprintAuthController getFingerprintProvider();

    KeepMeLoggedInProvider getKeepMeLoggedInProvider();

    LoginContract getLoginManager();

    LogoutApi getLogoutManager();

    MembersConfiguration getMembersConfiguration();

    AuthMethodsApi getMembersServiceManager();

    AuthRequestService getNetworkRequestManager();

    PasscodeAuthenticationApi getPasscodeProvider();

    PasscodeSetupActions getPasscodeSetupProvider();

    DialogPresenter getPresentationLayer();

    RedirectionApi getRedirectionManager();

    AuthTokenRevertible getRevertAuthTokenManager();

    SessionExpiryControl getSessionExpiryManager();

    SessionTimeListener getSessionLimitManager();

    SessionRequestManager getSessionRequestManager();

    StandardLoginView getStandardLoginProvider();

    /**
     * Returns the User directly, whereas getUserObjectProvider returns the AuthSession type.
     */
    User getUser();

    AuthSession getUserObjectProvider();

    @Override
    void loggedIn();

    @Override
    void loggedOut();

    @Override
    void onAuthenticateTriggered();

    @Override
    void realityChecksAlertWillDisplay(Bundle bundle);

    @Override
    void realityChecksContinued(Bundle bundle);

    @Override
    void realityChecksTimerIncremented(int count);

    @Override
    void redirectCompleted();

    /**
     * Paired with unRegisterBackKeyListener, which takes the same listener type.
     */
    @Override
    void registerBackKeyListener(BackKeyListener listener);

    @Override
    void sessionExpired();

    @Override
    void sessionLimitReached();

    /**
     * The error type is written fully qualified because a bare Error would resolve to
     * java.lang.Error. This is the counterpart of sessionRequestStarted.
     */
    @Override
    void sessionRequestFinished(User user, com.calbeza.orchestrator.auth.error.Error error);

    @Override
    void sessionRequestStarted();

    @Override
    void setSoftInputMode(int mode);

    @Override
    void unRegisterBackKeyListener(BackKeyListener listener);

    /**
     * Takes a ResultReceiverWithSuccess, so the listener is handed a receiver to report a result
     * through.
     */
    @Override
    void willLogout(ResultReceiverWithSuccess resultReceiver);
}
