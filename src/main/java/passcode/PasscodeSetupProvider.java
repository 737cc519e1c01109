/*
 * Runs a passcode (PIN) setup flow by queuing UI events that arrive through greenrobot EventBus
 * subscriptions and handling them by message type in handleIncomingEvents. offerPasscodeSetup or
 * presentPasscodeSetupDialog stores a completion listener in setupCompletion. complete reports to
 * that listener once and then clears it. Entered PINs are checked against regex rejection patterns
 * and a list of specific invalid PINs, both read from the alternative authentication provider, and
 * the result is sent back to the dialog as a status update. Alert bundles carry the
 * confirmation-alert result message type and a status ordinal, which handleConfirmationAlertResult
 * dispatches on.
 */
package passcode;

import android.os.Bundle;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.login.AuthenticationBaseProvider;
import com.calbeza.component.components.login.passcode.PasscodeSetupDialogModel;
import com.calbeza.component.components.login.passcode.PasscodeSetupStatus;
import com.calbeza.component.interfaces.AlternativeAuthenticationProviderInterface;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;

import app.dialog2.MessageOkDialog;
import app.dialog2.TwoButtonDialog;
import app.navigation.CompletionListener;
import app.navigation.UiEvent;
import app.resources2.StringResources;
import app.security.AuthUiEventMessage;
import app.security.ParcelableUIEventMessage;
import app.security.StatusUiEventMessage;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.greenrobot.eventbus.Subscribe;

public final class PasscodeSetupProvider extends AuthenticationBaseProvider implements PasscodeSetupProviderInterface {
    /**
     * Exposes the class TAG through getTAG.
     */
    public static final PasscodeSetupProviderCompanion Companion = new PasscodeSetupProviderCompanion(null);
    private static final String TAG;
    /**
     * Listener for the flow in progress, or null when none is pending; the offer, present and
     * setter methods set it, and complete clears it.
     */
    private CompletionListener setupCompletion;

    public PasscodeSetupProvider() {
        register();
    }

    static {
        String canonicalName = PasscodeSetupProvider.class.getCanonicalName();
        // getCanonicalName returns null for local or anonymous classes, so TAG falls back to an
        // empty string rather than null.
        TAG = canonicalName == null ? "" : canonicalName;
    }

    /**
     * Tags every alert bundle with the confirmation-alert result type plus the status ordinal, so
     * the alert's OFFER, FAILED or SUCCESS can be told apart when its answer is handled.
     */
    private final Bundle createParamsBundle(int StatusOrdinal) {
        Bundle paramsBundle = new Bundle();

        paramsBundle.putInt("MESSAGE_TYPE_KEY", UIEventMessageType.AUTH_PASSCODE_SETUP_CONFIRMATION_ALERT_RESULT.getValue());
        paramsBundle.putInt("MESSAGE_STATUS_KEY", StatusOrdinal);

        return paramsBundle;
    }

    /**
     * SUCCESS completes with true. FAILED either reopens the setup dialog or completes with false.
     * OFFER counts a decline and then takes the FAILED path, so accepting the offer opens the
     * setup dialog. Any other status is ignored.
     */
    private final void handleConfirmationAlertResult(PasscodeSetupStatus status, boolean confirm) {
        switch (status) {
            case SUCCESS:
                complete(true);
                return;
            case FAILED:
                handleFailed(confirm);
                return;
            case OFFER:
                if (!confirm){
                    // Only a declined offer raises the counter that offerPasscodeSetup compares
                    // against 2.
                    AppDepComponent.getComponentDep().getUserConstantsInterface().incrementTimesPinOffered();
                }
                handleFailed(confirm);
                return;
        }
    }

    private final void handleFailed(boolean confirm) {
        if (confirm) {
            // Passes the current listener back in, so the same listener survives the retry.
            presentPasscodeSetupDialog(this.setupCompletion);
        } else {
            complete(false);
        }
    }

    /**
     * A confirmed PIN is handed to the alternative authentication provider as the Pin method, and
     * the listener stays pending. A null PIN does nothing. Cancel completes with false, failure
     * shows the retry alert, and other statuses are ignored.
     */
    private final void handleDialogDismissed(PasscodeSetupStatus status, String pin) {
        switch (status) {
            case DID_PASS_CONFIRMATION_WITH_PIN:
                if (pin != null) {
                    AppDepComponent.getComponentDep().getOrchestratorInterface().getAlternativeAuthenticationProvider().setAlternativeLogin(pin, AlternativeAuthenticationProviderInterface.AuthenticationMethod.Pin);
                    return;
                }
                return;
            case CANCEL_BUTTON_TAPPED:
                passcodeSetupDidCancel();
                return;
            case FAILED:
                passcodeSetupDidFail();
                return;
        }
    }

    /**
     * A VALIDATION_ERROR (null PIN or malformed pattern) asks the dialog to dismiss. PIN_INVALID,
     * PIN_VALID and PIN_VALID_AND_CONFIRM are sent as a dialog update.
     */
    private final void handlePinValidate(PasscodeSetupStatus status, String pin) {
        PasscodeSetupStatus passcodeSetupStatus = validatePin(pin, status);

        if (passcodeSetupStatus == PasscodeSetupStatus.VALIDATION_ERROR) {
            StatusUiEventMessage.Companion.invoke(UIEventMessageType.PASSCODE_SETUP_DIALOG_DISMISS_REQUEST, null);
        } else {
            StatusUiEventMessage.Companion.invoke(UIEventMessageType.AUTH_PASSCODE_SETUP_DIALOG_UPDATE, passcodeSetupStatus);
        }
    }

    private final void onAlternativeAuthSetupDidComplete() {
        sendDismissLoadingDialog();

        // The OK alert carries SUCCESS, so its answer goes to complete(true) through
        // handleConfirmationAlertResult.
        new UIEventMessage_DisplayDialog(UIEventMessageType.ALERT_DIALOG_SHOW, AuthenticationBaseProvider.Companion.createModel(getAlertParameters(PasscodeSetupStatus.SUCCESS), MessageOkDialog.Companion.getTAG()));
    }

    private final void onAlternativeAuthSetupDidFail() {
        sendDismissLoadingDialog();
        passcodeSetupDidFail();
    }

    private final void passcodeSetupDidCancel() {
        complete(false);
    }

    private final void passcodeSetupDidFail() {
        // The two-button alert carries FAILED, so "try again" reopens the setup dialog and
        // "cancel" completes with false.
        new UIEventMessage_DisplayDialog(UIEventMessageType.CONFIRMATION_DIALOG_SHOW, AuthenticationBaseProvider.Companion.createModel(getAlertParameters(PasscodeSetupStatus.FAILED), TwoButtonDialog.Companion.getTAG()));
    }

    /**
     * Pattern.matches must match the whole PIN. For example, a pattern "(\\d)\\1{3}" rejects
     * "1111" as PIN_INVALID. "1234", if it matches no pattern and is not listed, gives
     * PIN_VALID_AND_CONFIRM when status is CONFIRM and PIN_VALID otherwise.
     */
    private final PasscodeSetupStatus validatePin(String pin, PasscodeSetupStatus status) {
        PasscodeSetupStatus validationStatus = PasscodeSetupStatus.VALIDATION_ERROR;

        if (pin != null) {
            validationStatus = PasscodeSetupStatus.PIN_INVALID;

            List<String> patterns = AppDepComponent.getComponentDep().getOrchestratorInterface().getAlternativeAuthenticationProvider().getPatterns();
            List<String> specificInvalidPins = AppDepComponent.getComponentDep().getOrchestratorInterface().getAlternativeAuthenticationProvider().getSpecificInvalidPins();

            Iterator<String> it = patterns.iterator();
            // Starts true so an empty pattern list lets the PIN go on to the specific-PIN check.
            boolean isValid = true;

            // A pin matching any of the rejection patterns is invalid; a malformed pattern is a validation error
            while (true) {
                if (!it.hasNext()) {
                    break;
                }

                String p = it.next();

                try {
                    isValid = !Pattern.matches(p, pin);
                } catch (PatternSyntaxException e) {
                    validationStatus = PasscodeSetupStatus.VALIDATION_ERROR;
                    isValid = false;
                }
                // Stopping at the first match or syntax error keeps a later non-matching pattern
                // from resetting isValid to true.
                if (!isValid)  break;
            }

            if (isValid) {
                // The specific invalid PINs are checked only after every pattern has passed.
                isValid = !specificInvalidPins.contains(pin);
            }

            if (isValid) {
                validationStatus = status == PasscodeSetupStatus.CONFIRM
                        ? PasscodeSetupStatus.PIN_VALID_AND_CONFIRM
                        : PasscodeSetupStatus.PIN_VALID;
            }
        }

        return validationStatus;
    }

    public final void complete(boolean isComplete) {
        if (!isComplete) {
            // Only an incomplete setup tells the authentication provider that the method was
            // updated, and this happens before the listener is called.
            AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().authenticationMethodUpdated();
        }

        CompletionListener completion = this.setupCompletion;

        if (completion != null) {
            completion.onComplete(isComplete);
        }

        // Clearing after the call means a second complete does not reach the same listener.
        this.setupCompletion = null;
    }

    @Override
    public Bundle getAlertParameters(PasscodeSetupStatus status) {
        return getAlertParameters(status, false);
    }

    @Override
    public Bundle getAlertParameters(PasscodeSetupStatus status, boolean maxRetentionReached) {
        Bundle result = new Bundle();

        switch (status) {
            case OFFER:
                result = TwoButtonDialog.Companion.getBundle(createParamsBundle(status.ordinal()), StringResources.log_in_faster_using_a_4_digit_passcode, StringResources.you_can_also_turn_this_on_from_the_account_menu, StringResources.create_passcode, maxRetentionReached ? StringResources.auth_no_thanks : StringResources.auth_not_now, 0);
                break;
            case FAILED:
                result = TwoButtonDialog.Companion.getBundle(createParamsBundle(status.ordinal()), StringResources.passcode_set_up_failed, StringResources.there_has_been_a_problem_setting_up_your_passcode, StringResources.auth_try_again, StringResources.auth_cancel, 0);
                break;
            case SUCCESS:
                result = MessageOkDialog.Companion.getBundle(createParamsBundle(status.ordinal()), StringResources.your_4_digit_passcode_is_now_set, StringResources.you_can_use_it_to_log_in_next_time, StringResources.auth_continue);
                break;
        }

        return result;
    }

    public final CompletionListener getSetupCompletion() {
        return this.setupCompletion;
    }

    /**
     * Drains the queue until it is empty. Each event is handled by type and then always passed to
     * the base handler, including events with a null or unlisted type. The casts expect these
     * three types to arrive as AuthUiEventMessage.
     */
    @Override
    public void handleIncomingEvents() {
        while(true) {
            if (hasUIEvents()) {
                UiEvent nextUIEvent = getUiEvent();

                UIEventMessageType eventType = nextUIEvent.getUIEventType();

                if (eventType != null) {
                    switch (eventType) {
                        case AUTH_PASSCODE_SETUP_DIALOG_PIN_VALIDATE:
                            AuthUiEventMessage authMessage = (AuthUiEventMessage) nextUIEvent;
                            handlePinValidate(PasscodeSetupStatus.Companion.getStatus(authMessage.getStatusOrdinal()), authMessage.getPin());
                        break;
                        case AUTH_PASSCODE_SETUP_DIALOG_DISMISSED:
                            AuthUiEventMessage authMessage2 = (AuthUiEventMessage) nextUIEvent;
                            handleDialogDismissed(PasscodeSetupStatus.Companion.getStatus(authMessage2.getStatusOrdinal()), authMessage2.getPin());
                            break;
                        case AUTH_PASSCODE_SETUP_CONFIRMATION_ALERT_RESULT:
                            AuthUiEventMessage authMessage3 = (AuthUiEventMessage) nextUIEvent;
                            handleConfirmationAlertResult(PasscodeSetupStatus.Companion.getStatus(authMessage3.getStatus()), authMessage3.getConfirmation());
                            break;
                        case PASSCODE_AUTH_SETUP_DID_COMPLETE:
                            onAlternativeAuthSetupDidComplete();
                            break;
                        case PASSCODE_AUTH_SETUP_DID_FAIL:
                            onAlternativeAuthSetupDidFail();
                            break;
                    }
                }

                super.handleIncomingEvents(nextUIEvent);
            } else {
                return;
            }
        }
    }

    @Override
    public void offerPasscodeSetup(CompletionListener completion) {
        // After two offers the decline button reads "no thanks" instead of "not now"
        boolean maxRetentionReached = AppDepComponent.getComponentDep().getUserConstantsInterface().getTimesPinAuthOffered() >= 2;

        // The listener is stored before the dialog is shown, so the alert's answer finds it
        // through handleConfirmationAlertResult.
        this.setupCompletion = completion;

        new UIEventMessage_DisplayDialog(UIEventMessageType.CONFIRMATION_DIALOG_SHOW, AuthenticationBaseProvider.Companion.createModel(getAlertParameters(PasscodeSetupStatus.OFFER, maxRetentionReached), TwoButtonDialog.Companion.getTAG()));

        // Records the offer dialog as a viewed screen for analytics.
        AppDepComponent.getComponentDep().getOrchestratorInterface().getAnalyticsInterface().tagScreen(AnalyticsTags.Screens.OFFER_PASSCODE_DIALOG.getTag(), null);
    }

    /**
     * Only enqueues; the handling happens later in handleIncomingEvents.
     */
    @Subscribe
    public final void onEventMessage(AuthUiEventMessage eventMessage) {
        addToUIEventQueue(eventMessage);
    }

    @Override
    public void presentPasscodeSetupDialog(CompletionListener completion) {
        this.setupCompletion = completion;

        // Asks for the PIN validation rules before the setup dialog opens.
        AppDepComponent.getComponentDep().getOrchestratorInterface().getAlternativeAuthenticationProvider().requestGalteRiaValidationRules(AlternativeAuthenticationProviderInterface.AuthenticationMethod.Pin);

        PasscodeSetupDialogModel.Companion.show();
    }

    public final void setSetupCompletion(CompletionListener completionListener) {
        this.setupCompletion = completionListener;
    }

    @Subscribe
    public final void onEventMessage(ParcelableUIEventMessage<?> eventMessage) {
        // Same queuing as the AuthUiEventMessage subscriber, for parcelable messages.
        addToUIEventQueue(eventMessage);
    }

    public static final class PasscodeSetupProviderCompanion {
        private PasscodeSetupProviderCompanion() {
        }

        /**
         * The public constructor takes an unused marker and is how Companion is created.
         */
        public PasscodeSetupProviderCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final String getTAG() {
            return PasscodeSetupProvider.TAG;
        }
    }
}
