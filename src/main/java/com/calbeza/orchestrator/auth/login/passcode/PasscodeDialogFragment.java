/*
 * Collects a PIN, hands a complete entry to the passcode provider, and reacts to the provider's
 * answers until the dialog closes with a status. The text watcher is attached only between onStart
 * and onStop, and every edit checks the entry's length. A full entry locks the dialog behind a
 * spinner while the provider checks it. Provider messages arrive on the event bus and are queued,
 * then applied in uiReadyToBeUpdated: clear and retry, shake and show the remaining attempts, or
 * dismiss with the request's callback. The outside-touch handler is installed when the view is
 * created and again after each retry. It is removed while a PIN is checked, on dismissal and when
 * the view is destroyed.
 */
package com.calbeza.orchestrator.auth.login.passcode;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromDialog;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromProvider;

import app.authentication.Authentication;
import app.base.BaseDialogFragment;
import app.security.ConfirmationReceiver;
import app.gameinfo.TouchDispatcher;
import app.navigation.UiEvent;
import app.resources.StringResources;
import app.ui.binding.PasscodeLoginDialogBinding;
import widget.PinEntryView;

/**
 * Passcode login dialog of the authentication library. A complete 4-digit entry goes to the
 * passcode provider, which answers with UIEventMessage_FromProvider updates; the dialog reports
 * how it closed with a PasscodeStatus in AUTH_PASSCODE_DIALOG_DISMISSED.
 */
public class PasscodeDialogFragment extends BaseDialogFragment<PasscodeLoginDialogBinding> {

    public static final String TAG = PasscodeDialogFragment.class.getCanonicalName();

    private PasscodeLoginDialogBinding views;
    /**
     * Created in onViewCreated from the inflated view. onStart, onResume and the queue handler use
     * it, so they depend on the view already existing.
     */
    private PinEntryView pinEntry;

    private final TextWatcher passcodeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Runs after every change, deletions included, and passes the whole current text rather
        // than only the digit just typed.
        @Override
        public void afterTextChanged(Editable s) {
            passcodeEntryViewDidEnterPin(s.toString());
        }
    };

    @Override
    public ViewBinding injectLayout(LayoutInflater inflater, ViewGroup container) {
        views = PasscodeLoginDialogBinding.inflate(inflater, container, false);
        return views;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        register();
    }

    @Override
    public void onDestroy() {
        unregister();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pinEntry = new PinEntryView(view);
        views.textViewHeader.setText(StringResources.auth_Log_in_using_your_4Digit_Passcode);
        views.buttonCancel.setText(StringResources.auth_cancel);
        views.buttonForgotPasscode.setText(StringResources.auth_Forgotten);
        // Cancel and forgot both close with a null callback; only a provider dismiss request
        // passes a callback on.
        views.buttonCancel.setOnClickListener(button -> dismissAndNotify(PasscodeStatus.CANCEL_BUTTON_TAPPED, null));
        views.buttonForgotPasscode.setOnClickListener(button -> dismissAndNotify(PasscodeStatus.FORGOT_PASSCODE, null));
        // When this isn't the first attempt, the attempts line is visible from the start instead
        // of being hidden.
        if (Authentication.getDep().getPasscodeProvider().shouldShowInitialLogin()) {
            views.textViewIncorrectPinAttempts.setVisibility(View.GONE);
        } else {
            showRemainingAttempts();
        }
        // Outside touches cancel only while a dispatcher is set. It is cleared while a PIN is
        // checked and on dismissal, and reinstalled after HIDE_SPINNER_AND_CLEAR_PIN.
        setCanceledOnTouchOutside(new TouchDispatcher(this, 3));
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view is destroyed, so the dispatcher, which was given this fragment,
        // is no longer attached after the view goes.
        setCanceledOnTouchOutside(null);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The watcher is live only while the fragment is started, and the same final instance is
        // removed in onStop. Edits made while stopped are therefore never submitted.
        pinEntry.getEditText_pin().addTextChangedListener(passcodeTextWatcher);
    }

    @Override
    public void onStop() {
        super.onStop();
        pinEntry.getEditText_pin().removeTextChangedListener(passcodeTextWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        // requestFocus returns false when the entry can't take focus; the keyboard is shown only
        // when it can.
        if (pinEntry.getEditText_pin().requestFocus()) {
            showKeyboard(pinEntry.getEditText_pin());
        }
    }

    /**
     * The outside-touch handler installed with TouchDispatcher type 3: the touch cancels the
     * dialog and is consumed.
     */
    public static boolean onCancelAreaTouch(PasscodeDialogFragment fragment, View view, MotionEvent event) {
        // The view's click is performed before the dialog closes with CANCEL_BUTTON_TAPPED.
        view.performClick();
        fragment.dismissAndNotify(PasscodeStatus.CANCEL_BUTTON_TAPPED, null);
        return true;
    }

    private void passcodeEntryViewDidEnterPin(String passcode) {
        // Example: with some but not all of the required digits typed, the attempts line hides.
        // Once the length equals NUMBER_OF_DIGITS_REQUIRED, outside-touch cancel is removed, the
        // spinner locks the dialog and the PIN goes to attemptSetPin. Any other length, longer or
        // shorter, takes the hide branch.
        if (passcode.length() == PinEntryView.NUMBER_OF_DIGITS_REQUIRED) {
            setCanceledOnTouchOutside(null);
            showSpinner(true);
            Authentication.getDep().getPasscodeProvider().attemptSetPin(passcode);
        } else {
            views.textViewIncorrectPinAttempts.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_FromProvider message) {
        addToUIEventQueue(message);
    }

    @Override
    public void uiReadyToBeUpdated() {
        // Events are taken in order. After the switch, each one is passed to the base class,
        // whatever its type.
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            switch (uiEvent.getUIEventType()) {
                case AUTH_PASSCODE_DIALOG_UPDATE: {
                    PasscodeStatus status = PasscodeStatus.getStatus(((UIEventMessage_FromProvider) uiEvent).getStatusOrdinal());
                    // After a rejected PIN this undoes what passcodeEntryViewDidEnterPin locked:
                    // the spinner goes, the entry empties and outside-touch cancel comes back.
                    if (status == PasscodeStatus.HIDE_SPINNER_AND_CLEAR_PIN) {
                        showSpinner(false);
                        pinEntry.clearPin();
                        setCanceledOnTouchOutside(new TouchDispatcher(this, 3));
                    } else if (status == PasscodeStatus.FOCUS_AND_SHAKE) {
                        pinEntry.requestFocus();
                        pinEntry.shake();
                        showRemainingAttempts();
                    }
                    break;
                }
                case AUTH_PASSCODE_DIALOG_DISMISS_REQUEST: {
                    UIEventMessage_FromProvider request = (UIEventMessage_FromProvider) uiEvent;
                    // The request's callback is passed on unchanged in the closing message,
                    // together with the status mapped back from its ordinal.
                    dismissAndNotify(PasscodeStatus.getStatus(request.getStatusOrdinal()), request.getCallback());
                    break;
                }
                default:
                    break;
            }
            super.uiReadyToBeUpdated(uiEvent);
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // views is null until injectLayout runs, so an earlier call only changes the dialog's
        // flag. Once the view exists, the cancel button's enabled state follows the flag.
        if (views != null) {
            views.buttonCancel.setEnabled(cancelable);
        }
    }

    @Override
    public boolean onBackKeyPressed() {
        // Back is always consumed. While the spinner shows, setCancelable(false) makes the key do
        // nothing.
        if (isCancelable()) {
            dismissAndNotify(PasscodeStatus.CANCEL_BUTTON_TAPPED, null);
        }
        return true;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        dismissAndNotify(PasscodeStatus.CANCEL_BUTTON_TAPPED, null);
    }

    /**
     * While the PIN is checked the spinner replaces the PIN and the dialog can't be cancelled.
     */
    private void showSpinner(boolean show) {
        // The spinner and the PIN area swap visibility. setCancelable(!show) also disables the
        // cancel button through the override above.
        views.spinnerContainer.pinSpinnerLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        views.pinAndErrorContainer.setVisibility(show ? View.GONE : View.VISIBLE);
        views.buttonForgotPasscode.setEnabled(!show);
        setCancelable(!show);
    }

    private void showRemainingAttempts() {
        int attempts = Authentication.getDep().getPasscodeProvider().getRemainingAttempts();
        // Example: 2 remaining gives the two-attempts text and 1 gives the one-attempt text. A
        // count of 0, 3 or any other value gives the plain incorrect-passcode text.
        views.textViewIncorrectPinAttempts.setText(attempts == 2 ? StringResources.auth_Incorrect_Passcode_2_attempts_left
                : attempts == 1 ? StringResources.auth_Incorrect_Passcode_1_attempt_left : StringResources.auth_Incorrect_Passcode);
        views.textViewIncorrectPinAttempts.setVisibility(View.VISIBLE);
    }

    private void dismissAndNotify(PasscodeStatus status, ConfirmationReceiver callback) {
        // The outside-touch handler is removed first, so a touch while the dialog closes can't
        // start a second dismissal through onCancelAreaTouch.
        setCanceledOnTouchOutside(null);
        getDialogControl().setDismissedViaUserAction();
        dismiss();
        // The message is created and not kept; constructing it is the whole notification here.
        new UIEventMessage_FromDialog(UIEventMessageType.AUTH_PASSCODE_DIALOG_DISMISSED, status, callback);
    }
}
