/*
 * Drives the standard username-and-password login dialog. Dialog messages arrive through an
 * event-bus subscription and wait in a queue inherited from AuthEventHandler. handleIncomingEvents
 * drains that queue, maps each status back to a StandardLoginStatus, and routes it to login,
 * dismissal or failure handling. A login click clears stored user data and passes the credentials
 * to the login manager, whose result comes back through loginSuccess or loginDidFail. The alert
 * bundle encodes a status, so the alert's result returns as a confirmation-alert event.
 */
package app.auth.login;

import android.os.Bundle;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.AuthenticationConstants;
import com.calbeza.orchestrator.auth.Log;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromDialog;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromProvider;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginStatus;
import com.calbeza.orchestrator.auth.ui.viewcontrollers.AlertDialogFragment;
import com.calbeza.orchestrator.auth.user.User;

import app.api.AuthContext;
import auth.AuthEventHandler;
import app.auth2.AnalyticsTracker;
import app.auth2.LoginContract;
import app.security.ConfirmationReceiver;
import app.navigation.UiEvent;
import app.resources.StringResources;

import java.util.HashMap;

public class StandardLoginPresenter extends AuthEventHandler implements LoginContract.LoginDelegate, StandardLoginView {

    public static final String TAG = "s6.a";

    public StandardLoginPresenter(AuthContext authContext) {

        super(authContext);

        register();
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_FromDialog message) {

        // Messages are only queued here; nothing is handled until handleIncomingEvents drains the
        // queue.
        addToUIEventQueue(message);
    }

    @Override
    public void handleIncomingEvents() {

        // Drains every queued event in one call. Each event is dispatched by type and then passed
        // to the base handler, whether or not a case here matched it.
        while (hasUIEvents()) {

            UiEvent event = getUiEvent();

            UIEventMessageType type = event.getUIEventType();

            switch (type) {
                case AUTH_STANDARD_LOGIN_DIALOG_DISMISSED: {
                    UIEventMessage_FromDialog messageFromDialog = (UIEventMessage_FromDialog) event;
                    handleDialogDismissed(StandardLoginStatus.getStatus(messageFromDialog.getStatusOrdinal()), messageFromDialog.getCallback());
                    break;
                }
                case AUTH_STANDARD_LOGIN_DIALOG_ACTION:
                    handleDialogAction((UIEventMessage_FromDialog) event);
                    break;
                case AUTH_STANDARD_LOGIN_CONFIRMATION_ALERT_RESULT:
                    handleConfirmationAlertResult(StandardLoginStatus.getStatus(((UIEventMessage_FromDialog) event).getStatus()));
                    break;
            }

            super.handleIncomingEvents(event);
        }
    }

    private void handleDialogDismissed(StandardLoginStatus status, ConfirmationReceiver confirmReceiver) {

        // LOST_LOGIN_CLICKED has no break, so it reports the lost-login tap and then also runs the
        // CANCEL_CLICKED step, which finishes the authentication flow. Statuses without a case are
        // ignored.
        switch (status) {
            case LOST_LOGIN_CLICKED:
                getExternalCallbacksManager().authenticationTappedLostLogin();
            case CANCEL_CLICKED:
                getExternalCallbacksManager().authenticationDidFinishLogic();
                break;
            case JOIN_CLICKED:
                getExternalCallbacksManager().authenticationTappedJoin();
                break;
            case DISMISS:
                // The receiver is optional, because the two-argument sendUpdateStatus passes null.
                if (confirmReceiver != null)
                    confirmReceiver.onConfirmed();
                break;
        }
    }

    private void handleDialogAction(UIEventMessage_FromDialog messageFromDialog) {

        // Only LOGIN_CLICKED triggers work; any other action status is dropped.
        switch (StandardLoginStatus.getStatus(messageFromDialog.getStatusOrdinal())) {
            case LOGIN_CLICKED:
                loginClicked(messageFromDialog.getUsername(), messageFromDialog.getPassword(), messageFromDialog.getKeepMeLoggedIn());
                break;
        }
    }

    private void handleConfirmationAlertResult(StandardLoginStatus status) {

        switch (status) {
            case FAILED:
                handleLoginFailed();
                break;
        }
    }

    private void clearStoredUsername() {

        // Clears the username, the authenticated flag and the currency together, so a new attempt
        // starts unauthenticated and carries no user identity over.
        getUserAuthenticationData().setUsername(null);
        getUserAuthenticationData().setAuthenticated(false);
        getUserAuthenticationData().setCurrency(null);
    }

    @Override
    public boolean isKeepMeLoggedInEnabled() {

        return getUserAuthenticationData().isKeepMeLoggedInEnabled();
    }

    @Override
    public boolean shouldSetKeepMeLoggedInCheckbox() {
        return hasUserAuthenticationData();
    }

    @Override
    public boolean shouldShowKeepMeLoggedIn() {

        // All three conditions must hold. For example, an enabled passcode hides the option even
        // when the members service allows keep-me-logged-in.
        return getMembersServiceManager().isKeepMeLoggedInAuthenticationAllowed() && !getUserAuthenticationData().passcodeIsEnabled() && !getUserAuthenticationData().fingerprintIsEnabled();
    }

    @Override
    public boolean shouldDisplaySimpleLoginDialog() {

        return getExternalAppConfiguration().getShouldDisplaySimpleLoginDialog();
    }

    @Override
    public void genericDismissRequest(ConfirmationReceiver confirmReceiver) {

        // Asks the dialog to close with status DISMISS. This matches the DISMISS case in
        // handleDialogDismissed, which calls a receiver taken from the returned message.
        sendUpdateStatus(UIEventMessageType.AUTH_STANDARD_LOGIN_DIALOG_DISMISS_REQUEST, StandardLoginStatus.DISMISS, confirmReceiver);
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public void presentStandardLogin() {

        getPresentationLayer().presentStandardLoginDialog();

        AnalyticsTracker.get().tagScreen("Standard Login Dialog", null);
    }

    @Override
    public boolean shouldInsertStoredUsername() {
        return hasUserAuthenticationData();
    }

    @Override
    public String getStoredUsername() {
        return getUserAuthenticationData().getUsername();
    }

    public void loginClicked(String username, String password, boolean keepMeLoggedIn) {

        // Stored identity is cleared before the request is sent, so only loginSuccess writes a
        // username back.
        clearStoredUsername();

        getLoginManager().setupForStandardLogin();
        getLoginManager().executeLoginRequest(username, password, keepMeLoggedIn);
    }

    @Override
    public void loginSuccess(LoginContract loginContract, User user) {

        new UIEventMessage_FromProvider(UIEventMessageType.AUTH_STANDARD_LOGIN_DIALOG_DISMISS_REQUEST, StandardLoginStatus.LOGIN_SUCCESS);

        // The username is kept only when shouldRememberUsername is true; otherwise null stays
        // stored, as loginClicked left it.
        getUserAuthenticationData().setUsername((getUserAuthenticationData().shouldRememberUsername()) ? user.getUsername() : null);

        HashMap<String, String> loginEventFields = new HashMap<>();
        loginEventFields.put("Auth Type", AuthenticationConstants.AuthMethods.Standard.getAuthType());
        AnalyticsTracker.get().tagEvent("Login", loginEventFields);

        // A second analytics event is tagged only when keep-me-logged-in is enabled, recording
        // auto login as the alternative method set up.
        if (getUserAuthenticationData().isKeepMeLoggedInEnabled()) {
            HashMap<String, String> setupEventFields = new HashMap<>();
            setupEventFields.put("Auth Type", AuthenticationConstants.AuthMethods.AutoLogin.getAuthType());
            AnalyticsTracker.get().tagEvent("Alternative Auth Setup", setupEventFields);
        }

        loginDidAuthenticateUser();
    }

    @Override
    public void loginDidFail(LoginContract loginContract, com.calbeza.orchestrator.auth.error.Error error) {
        // A fresh Throwable is passed so the log records the current call stack alongside the
        // error.
        Log.logError(StandardLoginPresenter.class, Log.MethodName.handleLoginDidFail, error, new Throwable());


        // Errors the library cannot handle go to the single-argument loginDidFail. A
        // cancelled-notifications error ends the flow like a cancel. Any other error is reported
        // to the dialog as a FAILURE update.
        if (error.cannotBeHandledWithinLibrary()) {

            loginDidFail(error);

        } else if (error.isNotificationsCancelledError()) {

            loginDidCancel();

        } else {
            sendUpdateStatus(UIEventMessageType.AUTH_STANDARD_LOGIN_DIALOG_UPDATE, StandardLoginStatus.FAILURE);
        }
    }

    public void loginDidCancel() {

        getExternalCallbacksManager().authenticationDidFinishLogic();
    }

    public void sendUpdateStatus(UIEventMessageType type, StandardLoginStatus status) {

        sendUpdateStatus(type, status, null);
    }

    public void sendUpdateStatus(UIEventMessageType type, StandardLoginStatus status, ConfirmationReceiver confirmReceiver) {

        new UIEventMessage_FromProvider(type, status, confirmReceiver);
    }

    @Override
    public Bundle getAlertParameters(StandardLoginStatus status) {

        // Title, message and button are the same failure texts for every status; only the status
        // ordinal in the params bundle varies.
        return AlertDialogFragment.getBundle(createParamsBundle(status.ordinal()), StringResources.auth_alert_auth_failed_title,
                StringResources.auth_alert_auth_failed_message, StringResources.auth_alert_auth_failed_button);
    }

    private Bundle createParamsBundle(int status) {

        Bundle bundle = new Bundle();
        // Tags the alert result with the type that handleIncomingEvents routes to
        // handleConfirmationAlertResult.
        bundle.putInt("MESSAGE_TYPE_KEY", UIEventMessageType.AUTH_STANDARD_LOGIN_CONFIRMATION_ALERT_RESULT.getValue());
        // The status is stored as an enum ordinal, so reordering the StandardLoginStatus constants
        // would change which status a stored value maps back to.
        bundle.putInt("MESSAGE_STATUS_KEY", status);
        return bundle;
    }
}
