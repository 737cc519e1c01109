/*
 * Runs PIN login as an event-driven provider. Event-bus messages are queued through the base
 * provider, and handleIncomingEvents drains that queue, sends each event to a private handler by
 * its type, and then passes it on to the base class. Handlers reach outward through the dependency
 * component's orchestrator, user constants and analytics, and reach back to the dialog by posting
 * status messages. The stored PIN entry attempt count is the shared state: counted failures raise
 * it, a successful login sets it back to zero, and a count of three or more forces the reset path.
 */
package passcode;

import android.os.Bundle;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.login.AuthenticationBaseProvider;
import com.calbeza.component.components.login.UserAuthenticationState;
import com.calbeza.component.components.login.error.AuthError;
import com.calbeza.component.components.login.passcode.PasscodeDialogModel;
import com.calbeza.component.components.login.passcode.PasscodeStatus;
import com.calbeza.component.interfaces.AlternativeAuthenticationProviderInterface;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;

import app.device2.AppUtils;
import app.dialog2.MessageOkDialog;
import app.dialog2.TwoButtonDialog;
import org.greenrobot.eventbus.Subscribe;
import app.navigation.CompletionListener;
import app.navigation.UiEvent;
import app.resources2.StringResources;
import app.security.AuthUiEventMessage;
import app.security.ConfirmationReceiver;
import app.security.ParcelableUIEventMessage;
import app.security.StatusUiEventMessage;

public final class PasscodeAuthenticationProvider extends AuthenticationBaseProvider implements PasscodeAuthenticationProviderInterface {
    private static final String TAG;
    private static final int MAX_NUMBER_OF_PIN_ENTRY_ATTEMPTS = 3;
    private static final int FAILED_PIN_VIBRATE_DURATION = 300;
    public static final Companion Companion = new Companion();

    public PasscodeAuthenticationProvider() {
        super();
        this.register();
    }

    /**
     * True only while the stored attempt count is exactly 0, so one counted failure turns this
     * false until a successful login resets the count.
     */
    public boolean shouldShowInitialLogin() {
        return AppDepComponent.getComponentDep().getUserConstantsInterface().getPinEntryAttempts() == 0;
    }

    public boolean shouldOfferPasscodeLogin() {
        return AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().shouldOfferPasscodeLogin();
    }

    /**
     * Passes true to loginFallback, while handleForgotPasscode passes false, which keeps a
     * cancel-button fallback apart from a forgot-passcode fallback.
     */
    private final void loginDidRequestFallback() {
        AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().loginFallback(true);
    }

    /**
     * Shows the dialog first, then tags the passcode login screen for analytics with null as the
     * second argument.
     */
    private final void presentPasscodeLogin() {
        PasscodeDialogModel.Companion.show();
        AppDepComponent.getComponentDep().getAnalyticsHandler().tagScreen(AnalyticsTags.Screens.PASSCODE_LOGIN_DIALOG.getTag(), null);
    }

    /**
     * Enabling stores PREFERS_PIN before the setup dialog opens, and the orchestrator hears only
     * when setup completes, with setup's own success flag. Disabling stores STANDARD and reports
     * success at once, with no dialog.
     */
    private final void enablePasscodeAuthentication(boolean isEnabled) {
        if (isEnabled) {
            AppDepComponent.getComponentDep().getUserConstantsInterface().setCurrentState(UserAuthenticationState.PREFERS_PIN);
            AppDepComponent.getComponentDep().getPasscodeSetupProvider().presentPasscodeSetupDialog(new CompletionListener() {
                public void onComplete(boolean successful) {
                    AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().onEnableFasterAuthentication(successful);
                }
            });
        } else {
            AppDepComponent.getComponentDep().getUserConstantsInterface().setCurrentState(UserAuthenticationState.STANDARD);
            AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().onEnableFasterAuthentication(true);
        }

    }

    /**
     * Logs the error, then always clears the spinner and the PIN before choosing a path.
     * ExceededLoginAttempts, AuthMethodNotAllowedPin and NoPinSet skip the counter and go straight
     * to reset and dismiss. NotificationsCancelled counts as a cancel and does not raise the
     * counter. Any other error adds one: a stored count of 0 becomes 1, which is below 3, so the
     * dialog focuses and shakes; a count of 2 becomes 3, which triggers a vibration, a dismiss and
     * a required reset.
     */
    private final void loginDidFail(AuthError error) {
        AuthenticationBaseProvider.Companion.logError(PasscodeAuthenticationProvider.class, AuthenticationBaseProvider.MethodName.loginDidFail, error.getErrorCode(), "");
        this.sendUpdateStatus(UIEventMessageType.AUTH_PASSCODE_DIALOG_UPDATE, PasscodeStatus.HIDE_SPINNER_AND_CLEAR_PIN);
        if (error != AuthError.ExceededLoginAttemptsError && error != AuthError.AuthMethodNotAllowedPin && error != AuthError.NoPinSetError) {
            if (error == AuthError.NotificationsCancelledError) {
                this.loginDidCancel();
            } else {
                // Read, add one, write back through the user constants, so the next check sees the
                // updated value.
                AppDepComponent.getComponentDep().getUserConstantsInterface().setPinEntryAttempts(AppDepComponent.getComponentDep().getUserConstantsInterface().getPinEntryAttempts() + 1);
                // Too many wrong PINs: dismiss the dialog and require a reset.
                if (AppDepComponent.getComponentDep().getUserConstantsInterface().getPinEntryAttempts() >= 3) {
                    // On this path the dismiss request goes out before loginDidFailRequiredReset,
                    // which is the reverse of the order in the branch below.
                    AppUtils.vibrate(300);
                    this.sendUpdateStatus(UIEventMessageType.AUTH_PASSCODE_DIALOG_DISMISS_REQUEST, PasscodeStatus.DISMISS);
                    this.loginDidFailRequiredReset(error);
                } else {
                    this.sendUpdateStatus(UIEventMessageType.AUTH_PASSCODE_DIALOG_UPDATE, PasscodeStatus.FOCUS_AND_SHAKE);
                }
            }
        } else {
            this.loginDidFailRequiredReset(error);
            this.sendUpdateStatus(UIEventMessageType.AUTH_PASSCODE_DIALOG_DISMISS_REQUEST, PasscodeStatus.DISMISS);
        }

    }

    private final void loginDidCancel() {
        // Ends the authentication flow without a fallback and without touching the attempt count.
        AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().authenticationDidFinishLogic();
    }

    /**
     * Sends LOGIN_SUCCESS with the dismiss request, then resets the count to 0, so
     * getRemainingAttempts returns 3 again. Then it reports completion with the Pin method's
     * string form.
     */
    private final void onLoginSuccess() {
        this.sendUpdateStatus(UIEventMessageType.AUTH_PASSCODE_DIALOG_DISMISS_REQUEST, PasscodeStatus.LOGIN_SUCCESS);
        AppDepComponent.getComponentDep().getUserConstantsInterface().setPinEntryAttempts(0);
        this.loginDidFinish(AlternativeAuthenticationProviderInterface.AuthenticationMethod.Pin.toString());
    }

    /**
     * True asks the orchestrator for a fallback with false; false just finishes the authentication
     * logic.
     */
    private final void handleForgotPasscode(boolean shouldFallback) {
        if (shouldFallback) {
            AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().loginFallback(false);
        } else {
            AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().authenticationDidFinishLogic();
        }

    }

    /**
     * The fallback flag comes from the alert's confirmation value. Statuses other than
     * FORGOT_PASSCODE and NOT_AVAILABLE are ignored.
     */
    private final void handleConfirmationAlertResult(PasscodeStatus status, boolean fallback) {
        switch (status) {
            case FORGOT_PASSCODE:
                this.handleForgotPasscode(fallback);
                break;
            case NOT_AVAILABLE:
                this.handleLoginFailed();
        }

    }

    /**
     * CANCEL_BUTTON_TAPPED asks for a fallback. FORGOT_PASSCODE builds a confirmation-dialog
     * message from this provider's FORGOT_PASSCODE alert bundle and the two-button dialog tag.
     * DISMISS runs the carried receiver when there is one. Any other status does nothing.
     */
    private final void handleDialogDismissed(PasscodeStatus status, ConfirmationReceiver confirmationReceiver) {
        switch (status) {
            case CANCEL_BUTTON_TAPPED:
                this.loginDidRequestFallback();
                break;
            case FORGOT_PASSCODE:
                new UIEventMessage_DisplayDialog(UIEventMessageType.CONFIRMATION_DIALOG_SHOW, AuthenticationBaseProvider.Companion.createModel(this.getAlertParameters(PasscodeStatus.FORGOT_PASSCODE), TwoButtonDialog.Companion.getTAG()));
                break;
            case DISMISS:
                if (confirmationReceiver != null) {
                    confirmationReceiver.onConfirmed();
                }
        }

    }

    /**
     * Turns a notification dismiss request into a passcode dialog dismiss request with DISMISS
     * status, carrying the caller's confirmation receiver along.
     */
    private final void genericDismissRequest(ConfirmationReceiver confirmationReceiver) {
        StatusUiEventMessage.Companion.invoke(UIEventMessageType.AUTH_PASSCODE_DIALOG_DISMISS_REQUEST, PasscodeStatus.DISMISS, confirmationReceiver);
    }

    /**
     * Drains every queued event in arrival order. Each one is handled by type, and then it is
     * always handed to the base class, even when its type is null or unmatched. The casts rely on
     * each event type arriving in the matching message class; a mismatch throws ClassCastException
     * and stops the loop.
     */
    public void handleIncomingEvents() {
        while(this.hasUIEvents()) {
            UiEvent uiEvent = this.getUiEvent();
            UIEventMessageType uiEventType = uiEvent.getUIEventType();
            if (uiEventType != null) {
                switch (uiEventType) {
                    case PASSCODE_LOGIN_SUCCESS:
                        this.onLoginSuccess();
                        break;
                    case AUTH_NOTIFICATION_DISMISS_REQUEST:
                        this.genericDismissRequest(((ParcelableUIEventMessage)uiEvent).getCallback());
                        break;
                    case AUTH_PASSCODE_DIALOG_DISMISSED:
                        // Dismissed events decode the status from getStatusOrdinal, while alert
                        // results below decode it from getStatus.
                        this.handleDialogDismissed(PasscodeStatus.Companion.getStatus(((AuthUiEventMessage)uiEvent).getStatusOrdinal()), ((AuthUiEventMessage)uiEvent).getCallback());
                        break;
                    case AUTH_PASSCODE_CONFIRMATION_ALERT_RESULT:
                        this.handleConfirmationAlertResult(PasscodeStatus.Companion.getStatus(((AuthUiEventMessage)uiEvent).getStatus()), ((AuthUiEventMessage)uiEvent).getConfirmation());
                        break;
                    case PASSCODE_ENABLE:
                        this.enablePasscodeAuthentication(((ParcelableUIEventMessage)uiEvent).getShouldEnableAlternativeLogin());
                        break;
                    case PASSCODE_PERFORM:
                        this.presentPasscodeLogin();
                        break;
                    case PASSCODE_LOGIN_DID_FAIL:
                        this.loginDidFail(AuthError.Companion.getAuthErrorCode(((ParcelableUIEventMessage)uiEvent).getErrorCode()));
                }
            }

            super.handleIncomingEvents(uiEvent);
        }

    }

    /**
     * Posts a status message without a confirmation receiver, unlike genericDismissRequest.
     */
    private final void sendUpdateStatus(UIEventMessageType eventMessageType, PasscodeStatus passcodeStatus) {
        StatusUiEventMessage.Companion.invoke(eventMessageType, passcodeStatus);
    }

    /**
     * Tags the dialog bundle with the AUTH_PASSCODE_CONFIRMATION_ALERT_RESULT type value and the
     * status ordinal, which is the event type handleIncomingEvents decodes through
     * PasscodeStatus.getStatus.
     */
    private final Bundle createParamsBundle(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("MESSAGE_TYPE_KEY", UIEventMessageType.AUTH_PASSCODE_CONFIRMATION_ALERT_RESULT.getValue());
        bundle.putInt("MESSAGE_STATUS_KEY", status);
        return bundle;
    }

    /**
     * FORGOT_PASSCODE yields a two-button dialog bundle with a title, message, positive and
     * negative labels, and a trailing 0. NOT_AVAILABLE yields a single-button message bundle. Any
     * other status returns the empty Bundle created at the start.
     */
    public Bundle getAlertParameters(PasscodeStatus status) {
        Bundle bundle = new Bundle();
        switch (status) {
            case FORGOT_PASSCODE:
                bundle = TwoButtonDialog.Companion.getBundle(this.createParamsBundle(status.ordinal()), StringResources.forgot_passcode, StringResources.you_need_to_log_in_to_set_a_new_passcode, StringResources.log_in_using_password, StringResources.auth_cancel, 0);
                break;
            case NOT_AVAILABLE:
                bundle = MessageOkDialog.Companion.getBundle(this.createParamsBundle(status.ordinal()), StringResources.passcode_login_is_currently_unavailable, StringResources.please_login_using_your_username_and_password, StringResources.auth_continue);
        }

        return bundle;
    }

    /**
     * Both subscriber overloads only enqueue; the real work happens later, when
     * handleIncomingEvents drains the queue.
     */
    @Subscribe
    public final void onEventMessage(ParcelableUIEventMessage<?> eventMessage) {
        this.addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public final void onEventMessage(AuthUiEventMessage eventMessage) {
        this.addToUIEventQueue(eventMessage);
    }

    /**
     * Hands the PIN to the orchestrator as a passcode login request; no result comes back from
     * this call.
     */
    public void attemptSetPin(String pin) {
        AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().executePasscodeLoginRequest(pin);
    }

    /**
     * Three minus the stored count: a count of 1 gives 2. The result is not clamped, so a count
     * above 3 gives a negative number.
     */
    public int getRemainingAttempts() {
        return 3 - AppDepComponent.getComponentDep().getUserConstantsInterface().getPinEntryAttempts();
    }

    public static final class Companion {
        public final String getTAG() {
            return PasscodeAuthenticationProvider.TAG;
        }

        private Companion() {
        }
    }

    static {
        // Reads the canonical name once at class load, falling back when it is null, which is the
        // case for anonymous or local classes.
        String canonicalName = PasscodeAuthenticationProvider.class.getCanonicalName();
        TAG = canonicalName != null ? canonicalName : "";
    }
}
