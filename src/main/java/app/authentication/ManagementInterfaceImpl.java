/*
 * Each getter reads the matching field or getter of the one Authentication it was built with on
 * every call, so replacements made there, including through injectManagers, are seen at once, and
 * values that are null there come back as null. Each notification to the host first checks that a
 * listener was given to init and is dropped otherwise. The loggedIn and loggedOut callbacks are
 * not delivered inline but queued on the main looper through MainThreadRunnable, so they reach the
 * host on the main thread. willLogout queues a DelayedConfirmationTask the same way.
 */
package app.authentication;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.listener.ResultReceiverWithSuccess;
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_Authentication;
import com.calbeza.orchestrator.auth.user.User;

import app.api.AuthContext;
import app.api.BackKeyListener;
import app.api.ExternalAppConfiguration;
import app.api.MembersConfiguration;
import app.auth.login.StandardLoginView;
import app.auth2.AlternativeAuthHandler;
import app.auth2.AuthMethodsApi;
import app.auth2.AuthRequestService;
import app.auth2.AuthTokenRevertible;
import app.auth2.LoginContract;
import app.auth2.LogoutApi;
import app.auth2.RedirectionApi;
import app.auth2.SessionExpiryControl;
import app.auth2.SessionRequestManager;
import app.auth2.SessionTimeListener;
import app.navigation.DialogBuilder;
import app.passcode.PasscodeAuthenticationApi;
import app.passcode.PasscodeSetupActions;
import auth.AuthSession;
import auth.fingerprint.FingerprintAuthController;
import keepmeloggedin.KeepMeLoggedInProvider;

import tasks.DelayedConfirmationTask;

/**
 * Implementation of the management interface handed to the library's managers.
 * It exposes the managers held by {@link Authentication} and forwards notifications to the external listener.
 */
public class ManagementInterfaceImpl implements AuthContext {

    /**
     * Back-reference to the owner; every read through it is live and never cached.
     */
    public final Authentication authentication;

    public ManagementInterfaceImpl(Authentication authentication) {
        this.authentication = authentication;
    }

    //region Dialog presentation
    @Override
    public void addDialog(DialogBuilder dialog) {
        // Dropped when init has not stored a listener yet or was given null.
        if (authentication.authenticationNotificationsExternal != null) {
            authentication.authenticationNotificationsExternal.addDialog(dialog);
        }
    }
    //endregion

    //region Managers

    @Override
    public AlternativeAuthHandler getAuthSetupManager() {
        return authentication.authSetupManager;
    }

    @Override
    public ExternalAppConfiguration getExternalAppConfiguration() {
        return authentication.getExternalAppConfiguration();
    }

    @Override
    public app.auth2.AuthenticationListener getExternalCallbacksManager() {
        return authentication.externalCallbacksManager;
    }

    @Override
    public FingerprintAuthController getFingerprintProvider() {
        return authentication.getFingerprintProvider();
    }

    @Override
    public KeepMeLoggedInProvider getKeepMeLoggedInProvider() {
        return authentication.keepMeLoggedInProvider;
    }

    @Override
    public LoginContract getLoginManager() {
        return authentication.loginManager;
    }

    @Override
    public LogoutApi getLogoutManager() {
        return authentication.logoutManager;
    }

    @Override
    public MembersConfiguration getMembersConfiguration() {
        // Returns null when the configuration is some other kind of ExternalAppConfiguration, and
        // also before init, because instanceof is false for null.
        return (authentication.configuration instanceof MembersConfiguration) ? (MembersConfiguration)authentication.configuration : null;
    }

    @Override
    public AuthMethodsApi getMembersServiceManager() {
        return authentication.membersServiceManager;
    }

    @Override
    public AuthRequestService getNetworkRequestManager() {
        return authentication.networkManager;
    }

    @Override
    public PasscodeAuthenticationApi getPasscodeProvider() {
        return authentication.getPasscodeProvider();
    }

    @Override
    public PasscodeSetupActions getPasscodeSetupProvider() {
        return authentication.passcodeSetupProvider;
    }

    @Override
    public DialogPresenter getPresentationLayer() {
        return authentication.getPresentationLayer();
    }

    @Override
    public RedirectionApi getRedirectionManager() { return authentication.redirectionManager; }

    @Override
    public AuthTokenRevertible getRevertAuthTokenManager() { return authentication.revertAuthTokenManager; }

    @Override
    public SessionExpiryControl getSessionExpiryManager() {
        // Null when the configuration does not support session kick, and before init.
        return authentication.sessionExpiryManager;
    }

    @Override
    public SessionTimeListener getSessionLimitManager() {
        return authentication.sessionLimitManager;
    }

    @Override
    public SessionRequestManager getSessionRequestManager() {
        return authentication.sessionRequestManager;
    }

    @Override
    public StandardLoginView getStandardLoginProvider() {
        return authentication.getStandardLoginProvider();
    }

    @Override
    public User getUser() {
        return authentication.getUser();
    }

    @Override
    public AuthSession getUserObjectProvider() {
        return authentication.getUserObjectProvider();
    }

    private void postOnMainThread(Runnable task) {
        // Creates a new Handler on the main looper for each call. post queues the task even when
        // the caller is already on the main thread, so delivery happens after the current message
        // finishes.
        new Handler(Looper.getMainLooper()).post(task);
    }
    //endregion

    //region Callback delegates to external app

    @Override
    public void loggedIn() {
        // The flag is set synchronously, before the posted callback runs, so a loggedOut that
        // follows right after still sees true. It is set even when no host listener exists.
        authentication.loggedInStatus = true;
        // Type 0 selects invokeLoggedIn in MainThreadRunnable.
        postOnMainThread(new MainThreadRunnable(this,0));
    }

    public static void invokeLoggedIn(ManagementInterfaceImpl impl) {
        if (impl.authentication.authenticationNotificationsExternal != null) {
            impl.authentication.authenticationNotificationsExternal.loggedIn();
        }
    }

    @Override
    public void loggedOut() {
        // The UI event is built immediately on the calling thread. The host callback is deferred,
        // and clearing loggedInStatus is left to invokeLoggedOut.
        new UIEventMessage_Authentication<>(UIEventMessageType.AUTH_NOTIFICATIONS_LOGGED_OUT);

        postOnMainThread(new MainThreadRunnable(this,1));
    }

    public static void invokeLoggedOut(ManagementInterfaceImpl impl) {
        // Fires only on a true-to-false change. For example, after loggedIn, two loggedOut calls
        // queue two tasks: the first clears the flag and notifies the host, and the second sees
        // false and does nothing. Without a listener the flag stays true.
        if (impl.authentication.authenticationNotificationsExternal != null && impl.authentication.loggedInStatus) {
            impl.authentication.loggedInStatus = false;
            impl.authentication.authenticationNotificationsExternal.loggedOut();
        }
    }

    public static void invokeWillLogout(ManagementInterfaceImpl impl, ResultReceiverWithSuccess receiverWithSuccess) {
        if (impl.authentication.authenticationNotificationsExternal != null) {
            impl.authentication.authenticationNotificationsExternal.willLogout(receiverWithSuccess);
        } else {
            // With no host listener, the receiver is completed with false at once, so it still
            // gets a result.
            receiverWithSuccess.onComplete(false);
        }
    }

    @Override
    public void onAuthenticateTriggered() {
        if (authentication.authenticationNotificationsExternal != null) {
            authentication.authenticationNotificationsExternal.onAuthenticateTriggered();
        }
    }

    @Override
    public void realityChecksAlertWillDisplay(Bundle info) {
        if (authentication.authenticationNotificationsExternal != null) {
            authentication.authenticationNotificationsExternal.realityChecksAlertWillDisplay(info);
        }
    }

    @Override
    public void realityChecksContinued(Bundle info) {
        if (authentication.authenticationNotificationsExternal != null) {
            authentication.authenticationNotificationsExternal.realityChecksContinued(info);
        }
    }

    @Override
    public void realityChecksTimerIncremented(int timeLeftInMinutes) {
        if (authentication.authenticationNotificationsExternal != null) {
            authentication.authenticationNotificationsExternal.realityChecksTimerIncremented(timeLeftInMinutes);
        }
    }

    @Override
    public void redirectCompleted() {
        if (authentication.authenticationNotificationsExternal != null) {
            authentication.authenticationNotificationsExternal.redirectCompleted();
        }
    }

    @Override
    public void registerBackKeyListener(BackKeyListener listener) {
        if (authentication.authenticationNotificationsExternal != null) {
            authentication.authenticationNotificationsExternal.registerBackKeyListener(listener);
        }
    }

    @Override
    public void sessionExpired() {
        if (authentication.authenticationNotificationsExternal != null) {
            authentication.authenticationNotificationsExternal.sessionExpired();
        }
    }

    @Override
    public void sessionLimitReached() {
        if (authentication.authenticationNotificationsExternal != null) {
            authentication.authenticationNotificationsExternal.sessionLimitReached();
        }
    }

    @Override
    public void sessionRequestFinished(User user, Error error) {
        // In both session-request callbacks, the UI event is built before the host is told.
        new UIEventMessage_Authentication<>(UIEventMessageType.AUTHENTICATION_SESSION_REQUEST_FINISHED);

        if (authentication.authenticationNotificationsExternal != null) {
            authentication.authenticationNotificationsExternal.sessionRequestFinished(user,error);
        }
    }

    @Override
    public void sessionRequestStarted() {
        new UIEventMessage_Authentication<>(UIEventMessageType.AUTHENTICATION_SESSION_REQUEST_STARTED);

        if (authentication.authenticationNotificationsExternal != null) {
            authentication.authenticationNotificationsExternal.sessionRequestStarted();
        }
    }

    @Override
    public void setSoftInputMode(int softInputMode) {
        if (authentication.authenticationNotificationsExternal != null) {
            authentication.authenticationNotificationsExternal.setSoftInputMode(softInputMode);
        }
    }

    @Override
    public void unRegisterBackKeyListener(BackKeyListener listener) {
        if (authentication.authenticationNotificationsExternal != null) {
            authentication.authenticationNotificationsExternal.unRegisterBackKeyListener(listener);
        }
    }

    @Override
    public void willLogout(ResultReceiverWithSuccess receiverWithSuccess) {
        // The receiver is wrapped together with this bridge in a DelayedConfirmationTask and
        // queued on the main looper instead of being passed to the host directly.
        DelayedConfirmationTask task = new DelayedConfirmationTask(this, receiverWithSuccess, 5);

        postOnMainThread(task);
    }

    //endregion
}
