/*
 * Drives passcode (PIN) login and enablement on top of AuthEventHandler. Dialog messages arrive
 * through the EventBus subscriber and are queued. handleIncomingEvents later drains that queue,
 * routes confirmation-alert results and dismissals to private handlers, and then hands each event
 * to the base class. Login outcomes come back through the LoginDelegate callbacks, which update
 * the failed-attempt count in the user authentication data and send status messages to the
 * passcode dialog. That shared count links loginDidFail, loginSuccess, getRemainingAttempts and
 * shouldShowInitialLogin.
 */
package app.passcode;

import android.os.Bundle;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.AuthenticationConstants;
import com.calbeza.orchestrator.auth.Log;
import com.calbeza.orchestrator.auth.error.AuthErrorCode;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromDialog;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromProvider;
import com.calbeza.orchestrator.auth.login.passcode.PasscodeStatus;
import com.calbeza.orchestrator.auth.ui.viewcontrollers.AlertDialogFragment;
import com.calbeza.orchestrator.auth.ui.viewcontrollers.ConfirmationDialogFragment;
import com.calbeza.orchestrator.auth.user.User;
import com.calbeza.orchestrator.auth.user.UserAuthenticationData;
import com.calbeza.orchestrator.auth.util.AuthDeviceHelper;

import app.resources.StringResources;

import java.util.HashMap;

import app.auth2.LoginContract;
import app.auth2.AnalyticsTracker;
import app.api.AuthContext;
import app.authentication.Authentication;
import app.security.ConfirmationReceiver;
import app.navigation.UiEvent;
import auth.AuthEventHandler;
import auth.fingerprint.CompletionForwarder;

public class PasscodeAuthenticator extends AuthEventHandler implements LoginContract.LoginDelegate, PasscodeAuthenticationApi {
    public static final String TAG = "r6.a";
    private static final int MAX_NUMBER_OF_PIN_ENTRY_ATTEMPTS = 3;

    public PasscodeAuthenticator(AuthContext authContext) {
        super(authContext);
        register();
    }

    /**
     * Static, so code without an instance can report the end of passcode enablement; a null
     * callback is ignored.
     */
    public static void completePasscodeEnable(Authentication.BooleanCallback callback, boolean success) {
        notifyPasscodeEnableComplete(callback, success);
    }

    /**
     * Tags the alert bundle with the AUTH_PASSCODE_CONFIRMATION_ALERT_RESULT type and the status
     * ordinal. handleIncomingEvents routes that same message type to
     * handleConfirmationAlertResult.
     */
    private Bundle createParamsBundle(int ordinal) {
        Bundle bundle = new Bundle();
        bundle.putInt("MESSAGE_TYPE_KEY", UIEventMessageType.AUTH_PASSCODE_CONFIRMATION_ALERT_RESULT.getValue());
        bundle.putInt("MESSAGE_STATUS_KEY", ordinal);
        return bundle;
    }

    /**
     * For FORGOT_PASSCODE the outcome depends on the user's confirmation. NOT_AVAILABLE always
     * ends in the inherited failed-login handling, and other statuses are ignored.
     */
    private void handleConfirmationAlertResult(PasscodeStatus passcodeStatus, boolean confirmation) {
        switch (passcodeStatus) {
            case FORGOT_PASSCODE:
                handleForgotPasscode(confirmation);
                break;
            case NOT_AVAILABLE:
                handleLoginFailed();
                break;
        }
    }

    /**
     * FORGOT_PASSCODE opens the reset confirmation alert, DISMISS runs the optional receiver, and
     * CANCEL_BUTTON_TAPPED falls back to password login. Other statuses do nothing.
     */
    private void handleDialogDismissed(PasscodeStatus passcodeStatus, ConfirmationReceiver confirmReceiver) {
        switch (passcodeStatus) {
            case FORGOT_PASSCODE:
                getPresentationLayer().presentPasscodeResetAlert(getAlertParameters(PasscodeStatus.FORGOT_PASSCODE));
                break;
            case DISMISS:
                if (confirmReceiver != null) {
                    confirmReceiver.onConfirmed();
                }
                break;
            case CANCEL_BUTTON_TAPPED:
                loginDidRequestFallback();
                break;
        }
    }

    private void handleForgotPasscode(boolean confirmation) {
        if (confirmation) {
            // Confirming clears the stored authentication data before the password dialog appears;
            // declining only finishes the authentication flow.
            getUserAuthenticationData().resetAuthenticationData();
            getLoginManager().presentStandardLoginDialog();
        } else {
            getExternalCallbacksManager().authenticationDidFinishLogic();
        }
    }

    private static void notifyPasscodeEnableComplete(Authentication.BooleanCallback callback, boolean success) {
        if (callback != null) {
            callback.onComplete(success);
        }
    }

    private void loginDidCancel() {
        getExternalCallbacksManager().authenticationDidFinishLogic();
    }

    /**
     * Unlike handleForgotPasscode, this also resets the user before showing the standard login
     * dialog.
     */
    private void loginDidRequestFallback() {
        getUser().reset();
        getUserAuthenticationData().resetAuthenticationData();
        getLoginManager().presentStandardLoginDialog();
    }

    @Override
    public void attemptSetPin(String pin) {
        // Puts the login manager into passcode mode first, then issues the PIN login request.
        getLoginManager().setupForPasscodeLogin();
        getLoginManager().executePinLoginRequest(pin);
    }

    @Override
    public void enablePasscodeAuthentication(boolean enable, final Authentication.BooleanCallback callback) {
        // In both branches the count of times an alternative login was offered starts over.
        getUserAuthenticationData().resetAlternativeAuthOfferedCount();
        if (enable) {
            // Enabling records the preference and opens the setup dialog. The callback goes to
            // that dialog wrapped in a CompletionForwarder and is not called here.
            getUserAuthenticationData().setCurrentState(UserAuthenticationData.UserAuthenticationState.PrefersPin);
            getPasscodeSetupProvider().presentPasscodeSetupDialog(new CompletionForwarder(callback, 1));
        } else {
            // Disabling takes effect at once and reports success immediately if a callback is
            // given.
            getUserAuthenticationData().setCurrentState(UserAuthenticationData.UserAuthenticationState.Standard);
            if (callback != null) {
                callback.onComplete(true);
            }
        }
    }

    @Override
    public void genericDismissRequest(ConfirmationReceiver confirmReceiver) {
        // Requests a DISMISS status update carrying the receiver. A DISMISS dismissal event hands
        // its receiver to handleDialogDismissed, which calls onConfirmed.
        new UIEventMessage_FromProvider(UIEventMessageType.AUTH_PASSCODE_DIALOG_DISMISS_REQUEST, PasscodeStatus.DISMISS, confirmReceiver);
    }

    @Override
    public Bundle getAlertParameters(PasscodeStatus passcodeStatus) {
        // Statuses other than FORGOT_PASSCODE and NOT_AVAILABLE get an empty Bundle. The forgot
        // case builds a confirmation with two answer strings, and the unavailable case builds an
        // alert with one.
        Bundle paramsBundle = new Bundle();
        switch (passcodeStatus) {
            case FORGOT_PASSCODE:
                paramsBundle = ConfirmationDialogFragment.getBundle(createParamsBundle(passcodeStatus.ordinal()), StringResources.auth_Forgot_Passcode, StringResources.auth_You_need_to_log_in_to_set_a_new_passcode, StringResources.auth_Log_In_Using_Password, StringResources.auth_cancel, 0);
                break;
            case NOT_AVAILABLE:
                paramsBundle = AlertDialogFragment.getBundle(createParamsBundle(passcodeStatus.ordinal()), StringResources.auth_Passcode_login_is_currently_unavailable, StringResources.auth_Please_login_using_your_username_and_password, StringResources.auth_continue);
                break;
        }
        return paramsBundle;
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public int getRemainingAttempts() {
        // Allows three failed entries: with one failure recorded this returns 2, and after the
        // third it returns 0.
        return 3 - getUserAuthenticationData().getPinEntryAttempts();
    }

    @Override
    public void handleIncomingEvents() {
        // Drains the whole queue in one call. Every event also goes to the base handler, whether
        // or not it matched a case here.
        while (hasUIEvents()) {
            UiEvent event = getUiEvent();
            switch (event.getUIEventType()) {
                case AUTH_PASSCODE_CONFIRMATION_ALERT_RESULT:
                    // Both event types are cast to UIEventMessage_FromDialog, so messages of these
                    // types must be that class. Alert results read getStatus, while dismissals
                    // read getStatusOrdinal.
                    handleConfirmationAlertResult(PasscodeStatus.getStatus(((UIEventMessage_FromDialog) event).getStatus()), ((UIEventMessage_FromDialog) event).getConfirmation());
                    break;
                case AUTH_PASSCODE_DIALOG_DISMISSED:
                    handleDialogDismissed(PasscodeStatus.getStatus(((UIEventMessage_FromDialog) event).getStatusOrdinal()), ((UIEventMessage_FromDialog) event).getCallback());
                    break;
            }
            super.handleIncomingEvents(event);
        }
    }

    @Override
    public void loginDidFail(LoginContract loginContract, com.calbeza.orchestrator.auth.error.Error error) {
        Log.logError(PasscodeAuthenticator.class, Log.MethodName.loginDidFail, error, new Throwable());
        UIEventMessageType updateIntent = UIEventMessageType.AUTH_PASSCODE_DIALOG_UPDATE;
        // Every failure first stops the spinner and clears the entered PIN.
        sendUpdateStatus(updateIntent, PasscodeStatus.HIDE_SPINNER_AND_CLEAR_PIN);
        // Too-many-attempts, PIN-not-allowed, no-PIN-set errors and errors the library cannot
        // handle skip attempt counting and go straight to the generic failure call.
        if (error.getErrorCode() != AuthErrorCode.ExceededLoginAttemptsError.getErrorCode()
                && error.getErrorCode() != AuthErrorCode.AuthMethodNotAllowedPin.getErrorCode()
                && error.getErrorCode() != AuthErrorCode.NoPinSetError.getErrorCode()
                && !error.cannotBeHandledWithinLibrary()) {
            // A notifications-cancelled error ends the flow as a cancel, without counting an
            // attempt or reporting failure.
            if (error.isNotificationsCancelledError()) {
                loginDidCancel();
                return;
            }
            // With 1 prior failure the count becomes 2 and the dialog shakes for another try. With
            // 2 it becomes 3, so the device vibrates, the dialog is dismissed and the failure is
            // forwarded below.
            getUserAuthenticationData().setPinEntryAttempts(getUserAuthenticationData().getPinEntryAttempts() + 1);
            if (getUserAuthenticationData().getPinEntryAttempts() < 3) {
                sendUpdateStatus(updateIntent, PasscodeStatus.FOCUS_AND_SHAKE);
                return;
            }
            AuthDeviceHelper.vibrate();
            sendUpdateStatus(UIEventMessageType.AUTH_PASSCODE_DIALOG_DISMISS_REQUEST, PasscodeStatus.DISMISS);
        }
        // Reached for uncounted errors and for the third counted failure; the other cases return
        // above.
        loginDidFail(error);
    }

    @Override
    public void loginSuccess(LoginContract loginContract, User user) {
        sendUpdateStatus(UIEventMessageType.AUTH_PASSCODE_DIALOG_DISMISS_REQUEST, PasscodeStatus.LOGIN_SUCCESS);
        // Resetting the count to 0 makes shouldShowInitialLogin true again and restores three
        // remaining attempts.
        getUserAuthenticationData().setPinEntryAttempts(0);
        HashMap<String, String> map = new HashMap<>();
        map.put("Auth Type", AuthenticationConstants.AuthMethods.Pin.getAuthType());
        AnalyticsTracker.get().tagEvent("Login", map);

        loginDidAuthenticateUser();
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_FromDialog eventMessage) {
        // EventBus delivers dialog messages here, and they are only queued; handleIncomingEvents
        // processes them later.
        addToUIEventQueue(eventMessage);
    }

    @Override
    public void presentPasscodeLogin() {
        getPresentationLayer().presentPasscodeLoginDialog();
        AnalyticsTracker.get().tagScreen("Passcode Login Dialog", null);
    }

    public void sendUpdateStatus(UIEventMessageType intentStatus, PasscodeStatus status) {
        // Status changes are sent by constructing the message, and no reference to it is kept
        // here.
        new UIEventMessage_FromProvider(intentStatus, status);
    }

    @Override
    public boolean shouldOfferPasscodeLogin() {
        // Offers passcode setup only when the user data says to offer it, and no passcode is
        // enabled yet. The members service must also allow passcode authentication, and neither
        // keep-me-logged-in nor fingerprint may be enabled.
        return getUserAuthenticationData().shouldOfferPinAuth()
                && !getUserAuthenticationData().passcodeIsEnabled()
                && getMembersServiceManager().isPasscodeAuthenticationAllowed()
                && getMembersServiceManager().isPasscodeAuthenticationAllowed()
                && !getUserAuthenticationData().isKeepMeLoggedInEnabled()
                && !getUserAuthenticationData().fingerprintIsEnabled();
    }

    @Override
    public boolean shouldShowInitialLogin() {
        // True only while no failed PIN entries are counted; loginSuccess resets the count to 0.
        int numAttempts = getUserAuthenticationData().getPinEntryAttempts();
        return numAttempts == 0;
    }
}
