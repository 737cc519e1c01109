/*
 * Runs the passcode (PIN) setup flow: it offers setup, shows the entry dialog, validates entries
 * through PinValidationManager, registers the PIN with the auth setup manager, and shows success
 * or failure alerts. Dialog results arrive on the event bus as UIEventMessage_FromDialog, are
 * queued by onEventMessage, and are drained by handleIncomingEvents, which dispatches on event
 * type and status ordinal. Results go back to the dialog as UIEventMessage_FromProvider updates.
 * The caller's CompletionListener is stored in setupCompletion by offerPasscodeSetup or
 * presentPasscodeSetupDialog and is fired at most once by complete.
 */
package app.passcode;

import android.os.Bundle;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.AuthenticationConstants;
import com.calbeza.orchestrator.auth.error.AuthErrorCode;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromDialog;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromProvider;
import com.calbeza.orchestrator.auth.login.passcode.PasscodeSetupStatus;
import com.calbeza.orchestrator.auth.ui.viewcontrollers.AlertDialogFragment;
import com.calbeza.orchestrator.auth.ui.viewcontrollers.ConfirmationDialogFragment;
import com.calbeza.orchestrator.auth.user.UserAuthenticationData;

import app.api.AuthContext;
import auth.AuthEventHandler;
import app.auth2.AlternativeAuthController;
import app.auth2.AnalyticsTracker;
import app.authentication.Authentication;
import app.callback.CompletionListener;
import app.security.ConfirmationReceiver;
import app.navigation.UiEvent;
import app.resources.StringResources;

public class PasscodeSetupPresenter extends AuthEventHandler implements PasscodeSetupActions, AlternativeAuthController.AlternativeAuthSetupListener {

    public static final String TAG = "r6.d";

    /**
     * Holds the listener for the current setup run; complete invokes it and then clears it, so a
     * later complete call with no new listener does nothing.
     */
    public CompletionListener setupCompletion;
    private final PinValidationManager pinValidationManager;

    public PasscodeSetupPresenter(AuthContext authContext) {
        super(authContext);
        pinValidationManager = new PinValidationManager(authContext);
        register();
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public void genericDismissRequest(ConfirmationReceiver confirmReceiver) { }

    /**
     * OVERRIDE METHODS FROM AuthSetupManager
     */
    @Override
    public void authSetupManagerDidComplete() {
        // The loading dialog is dismissed first, then the success alert is shown; confirming that
        // alert comes back as a SUCCESS confirmation result, which calls complete(true).
        sendDismissLoadingDialog();
        Authentication.getDep().getPresentationLayer()
                .presentPasscodeSetupSuccessAlert(getAlertParameters(PasscodeSetupStatus.SUCCESS));
    }

    @Override
    public void authSetupManagerDidFail(Error error) {
        sendDismissLoadingDialog();

        // A PIN validation error from the server sends a PIN_RESET update to the open dialog
        // instead of showing the failure alert; any other error shows the "Try Again / cancel"
        // failure alert.
        if (error.getErrorCode() == AuthErrorCode.PinSetupValidationError.getErrorCode()) {
            new UIEventMessage_FromProvider(UIEventMessageType.AUTH_PASSCODE_SETUP_DIALOG_UPDATE, PasscodeSetupStatus.PIN_RESET);
        } else {
            passcodeSetupDidFail();
        }
    }

    /**
     * CONFIRMATION ALERT RESULT METHODS
     */
    @Override
    public void handleIncomingEvents() {
        // Drains every queued event in one call; each event is also passed to the base handler,
        // including the three types handled here.
        while (hasUIEvents()) {
            UiEvent messageEvent = getUiEvent();
            switch (messageEvent.getUIEventType()) {
                case AUTH_PASSCODE_SETUP_CONFIRMATION_ALERT_RESULT:
                    UIEventMessage_FromDialog confirmationMessage = (UIEventMessage_FromDialog) messageEvent;
                    // The dialog sends the status as an ordinal, which getStatus maps back to the
                    // enum value that createParamsBundle stored.
                    handleConfirmationAlertResult(PasscodeSetupStatus.getStatus(confirmationMessage.getStatus()), confirmationMessage.getConfirmation());
                    break;
                case AUTH_PASSCODE_SETUP_DIALOG_PIN_VALIDATE:
                    UIEventMessage_FromDialog pinMessage = (UIEventMessage_FromDialog) messageEvent;
                    handlePinValidate(PasscodeSetupStatus.getStatus(pinMessage.getStatusOrdinal()), pinMessage.getPin());
                    break;
                case AUTH_PASSCODE_SETUP_DIALOG_DISMISSED:
                    UIEventMessage_FromDialog dismissedMessage = (UIEventMessage_FromDialog) messageEvent;
                    handleDialogDismissed(PasscodeSetupStatus.getStatus(dismissedMessage.getStatusOrdinal()), dismissedMessage.getPin());
                    break;
            }
            super.handleIncomingEvents(messageEvent);
        }
    }

    private void handleConfirmationAlertResult(PasscodeSetupStatus status, boolean userConfirmed) {

        // OFFER falls through into FAILED on purpose. Declining the offer increments the offered
        // counter and then handleFailed(false) completes with failure. Accepting the offer opens
        // the entry dialog, the same as "Try Again" on the failure alert.
        switch (status) {
            case OFFER:
                if (!userConfirmed) {
                    UserAuthenticationData userAuthenticationData = getUserAuthenticationData();
                    userAuthenticationData.incrementTimesPinOffered();
                }
            case FAILED:
                handleFailed(userConfirmed);
                break;
            case SUCCESS:
                complete(true);
                break;
        }
    }

    private void handleFailed(boolean userConfirmed) {
        if (userConfirmed) {
            // The current listener is passed along, so the retried dialog completes the same
            // caller.
            presentPasscodeSetupDialog(setupCompletion);
        } else {
            complete(false);
        }
    }

    private void handlePinValidate(PasscodeSetupStatus status, String pin) {
        // validatePin calls back synchronously. An error, such as a malformed rule pattern, shows
        // the failure alert. Otherwise the dialog receives the status, which can be PIN_INVALID,
        // PIN_VAlID or PIN_VAlID_AND_CONFIRM.
        pinValidationManager.validatePin(pin, status, (retStatus, error) -> {
            if (error != null) {
                passcodeSetupDidFail();
            } else {
                new UIEventMessage_FromProvider(UIEventMessageType.AUTH_PASSCODE_SETUP_DIALOG_UPDATE, retStatus);
            }
        });
    }

    private void handleDialogDismissed(PasscodeSetupStatus status, String pin) {
        switch (status) {
            case CANCEL_BUTTON_TAPPED:
                passcodeSetupDidCancel();
                break;
            case DID_PASS_CONFIRMATION_WITH_PIN:
                // The confirmed PIN is registered as the Pin auth method, with this presenter as
                // the listener; authSetupManagerDidComplete or authSetupManagerDidFail above
                // report the outcome.
                getAuthSetupManager().setupAlternativeAuth(pin, AuthenticationConstants.AuthMethods.Pin, false, this);
                break;
            case FAILED:
                passcodeSetupDidFail();
                break;
        }
    }

    // Bundle and Params
    private Bundle createParamsBundle(int status) {
        // Tags the alert with the confirmation-result event type and the status ordinal, so that
        // pressing a button produces the event that handleIncomingEvents routes to
        // handleConfirmationAlertResult.
        Bundle bundle = new Bundle();
        bundle.putInt("MESSAGE_TYPE_KEY", UIEventMessageType.AUTH_PASSCODE_SETUP_CONFIRMATION_ALERT_RESULT.getValue());
        bundle.putInt("MESSAGE_STATUS_KEY", status);

        return bundle;
    }

    @Override
    public Bundle getAlertParameters(PasscodeSetupStatus status) {
        return getAlertParameters(status, false);
    }

    @Override
    public Bundle getAlertParameters(PasscodeSetupStatus status, boolean secondOffer) {
        Bundle retBundle = new Bundle();
        // Alert Strings
        int title, message, yesActionString, noActionString;

        // Only OFFER, FAILED and SUCCESS build a dialog. Any other status returns the empty Bundle
        // created above. SUCCESS uses a single-button AlertDialogFragment, while the other two use
        // two-button confirmations.
        switch (status) {
            case OFFER:
                title = StringResources.auth_Log_in_faster_using_a_4_digit_passcode;
                message = StringResources.auth_You_can_also_turn_this_on_from_the_Account_Menu;
                yesActionString = StringResources.auth_Create_Passcode;
                // The decline label changes from "Not Now" to "No Thanks" once the user has been
                // offered the PIN twice, for example when the stored count is 2.
                noActionString = secondOffer ? StringResources.auth_No_Thanks : StringResources.auth_Not_Now;
                retBundle = ConfirmationDialogFragment.getBundle(createParamsBundle(status.ordinal()), title, message, yesActionString, noActionString, 0);
                break;
            case FAILED:
                title = StringResources.auth_Passcode_set_up_failed;
                message = StringResources.auth_There_has_been_a_problem_setting_up_your_passcode;
                yesActionString = StringResources.auth_Try_Again;
                noActionString = StringResources.auth_cancel;
                retBundle = ConfirmationDialogFragment.getBundle(createParamsBundle(status.ordinal()), title, message, yesActionString, noActionString, 0);
                break;
            case SUCCESS:
                title = StringResources.auth_Your_4Digit_Passcode_Is_Now_Set;
                message = StringResources.auth_You_can_use_it_to_log_in_next_time;
                yesActionString = StringResources.auth_continue;
                retBundle = AlertDialogFragment.getBundle(createParamsBundle(status.ordinal()), title, message, yesActionString);
                break;
        }

        return retBundle;
    }

    @Override
    public void offerPasscodeSetup(CompletionListener completion) {

        // Check if user has already been offered PIN at least twice
        UserAuthenticationData userAuthenticationData = getUserAuthenticationData();
        boolean secondOffer = userAuthenticationData.getTimesPinAuthOffered() >= 2;

        // The listener is stored before the alert is shown, so the user's answer to the alert can
        // complete it.
        this.setupCompletion = completion;
        getPresentationLayer().presentPasscodeSetupOfferAlert(getAlertParameters(PasscodeSetupStatus.OFFER, secondOffer));

        AnalyticsTracker.get().tagScreen("Offer Passcode Dialog", null);
    }

    @Override
    public void presentPasscodeSetupDialog(CompletionListener completion) {
        setupCompletion = completion;
        // Pin rules are requested only inside the alternative-token check callback, but the dialog
        // is presented right away. Until a rules response is stored, validatePin applies no
        // patterns or invalid-PIN list.
        getAuthSetupManager().checkIfAlternativeToken(error -> {
            pinValidationManager.requestPinRules();
        });
        getPresentationLayer().presentPasscodeSetupDialog();
    }

    public void passcodeSetupDidCancel() {
        complete(false);
    }

    public void passcodeSetupDidFail() {
        getPresentationLayer().presentPasscodeSetupError(getAlertParameters(PasscodeSetupStatus.FAILED));
    }

    public void complete(boolean success) {
        if (!success) {
            // Any unsuccessful end, whether a cancel, a declined offer or a declined retry, sets
            // the login manager back to the Standard authentication method before the listener is
            // told.
            getLoginManager().authenticationMethodUpdated(AuthenticationConstants.AuthMethods.Standard);
        }
        if (setupCompletion != null) {
            setupCompletion.onComplete(success);
            setupCompletion = null;
        }
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_FromDialog message) { addToUIEventQueue(message); }

    // Entry points for PasscodeSetupCallbacks: the same steps as the callbacks written inline in
    // presentPasscodeSetupDialog and handlePinValidate.

    public static void retryPinRulesRequest(PasscodeSetupPresenter presenter, Error error) {
        // PinValidationManager.requestPinRules clears any previously stored rules before sending a
        // new request.
        presenter.pinValidationManager.requestPinRules();
    }

    public static void onPinValidated(PasscodeSetupPresenter presenter, PasscodeSetupStatus status, Error error) {
        if (error != null) {
            presenter.passcodeSetupDidFail();
        } else {
            // This mirrors the lambda in handlePinValidate: an error shows the failure alert, and
            // otherwise the status is sent to the dialog as an update.
            new UIEventMessage_FromProvider(UIEventMessageType.AUTH_PASSCODE_SETUP_DIALOG_UPDATE, status);
        }
    }

}
