/*
 * Runs a two-step passcode setup dialog: the user types a 4-digit PIN and it is sent out for
 * validation. Once a validation update reports PIN_VAlID_AND_CONFIRM, the PIN is kept and the user
 * must type it again. A text watcher feeds every edit into passcodeEntryViewDidEnterPin, which
 * enables Next and, on the confirmation step, compares the entry with the kept PIN. Replies arrive
 * as subscribed messages that are queued and then drained in uiReadyToBeUpdated, which routes them
 * to the reset, invalid and valid handlers. currentAttempt is the shared step counter: 0 means
 * first entry, 1 and above count confirmation tries, and the third mismatch closes the dialog as
 * FAILED.
 */
package com.calbeza.orchestrator.auth.login.passcode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromDialog;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromProvider;
import com.calbeza.orchestrator.auth.ui.views.LoadingButton;
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_Authentication;

import app.resources.ColorResources;
import app.resources2.LayoutIds;
import app.resources.StringResources;

import app.navigation.UiEvent;

import widget.PinEntryView;

import app.base.BaseDialogFragment;

public class PasscodeSetupDialogFragment extends BaseDialogFragment {

    public static final String TAG = PasscodeSetupDialogFragment.class.getCanonicalName();

    /**
     * Step counter: 0 while choosing the PIN and set to 1 on entering confirmation, then raised by
     * one per mismatched confirmation; at 3 the next mismatch fails the setup.
     */
    private int currentAttempt = 0;
    /**
     * Latest text from the PIN field, updated on every edit, so it may hold fewer than four
     * digits.
     */
    private String tempPasscode = "";
    /**
     * PIN accepted by validation, copied from tempPasscode in onPinValid; it stays empty until
     * then and is compared against tempPasscode during confirmation.
     */
    private String passcode = "";

    @BindView(R.id.txtView_header)
    public TextView textLabel;
    @BindView(R.id.btnPositive)
    public LoadingButton nextButton;
    @BindView(R.id.btnNegative)
    public Button cancelButton;
    @BindView(R.id.txtView_txt)
    public TextView subTextLabel;

    private PinEntryView pinEntry;

    private static final int NUMBER_DIGITS = 4;
    /**
     * Next is faded while disabled, and the sub-label starts hidden until an error or prompt is
     * shown.
     */
    private static final float FORM_ALPHA_FULL = 1.0f;
    private static final float FORM_ALPHA_FADED = 0.3f;
    private static final float FORM_ALPHA_HIDDEN = 0.0F;
    private static final int ANIM_DURATION_MS = 300;

    @Override
    public int injectLayout() {
        return LayoutIds.auth_passcode_setup;
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    public enum ViewState {
        confirmation, incorrect, invalid
    }

    /**
     * Forwards the whole field text to passcodeEntryViewDidEnterPin after each change, deletions
     * included, so the button state always tracks the current length.
     */
    private final TextWatcher passcodeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            passcodeEntryViewDidEnterPin(s.toString());
        }
    };

    private final TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

            // Next on the keyboard acts like the Next button and is consumed even while the button
            // is disabled, so the keyboard takes no default action; other actions return false and
            // keep default handling.
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (nextButton.isEnabled()) {
                    nextButtonTapped();
                }
                return true;
            }

            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so subscribed messages keep arriving while the
        // fragment is stopped and wait in the UI event queue.
        register();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every other method reaches the PIN field through this wrapper, so it must exist before
        // onStart runs.
        pinEntry = new PinEntryView(view);

        // Defaults for the first step; restoreStates runs afterwards, so saved labels, the counter
        // and the sub-label alpha override them.
        textLabel.setText(StringResources.auth_Create_your_4digit_passcode);
        nextButton.setText(StringResources.auth_Next);
        nextButton.setEnabled(false);
        nextButton.setAlpha(FORM_ALPHA_FADED);
        subTextLabel.setAlpha(FORM_ALPHA_HIDDEN);

        if (savedInstanceState != null) {
            restoreStates(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The keyboard is shown only if the PIN field actually took focus.
        if (pinEntry.getEditText_pin().requestFocus()) {
            showKeyboard(pinEntry.getEditText_pin());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Listeners live only between onStart and onStop; removing them in onStop keeps repeated
        // start/stop cycles from adding a second watcher that would process each edit twice.
        pinEntry.getEditText_pin().addTextChangedListener(passcodeTextWatcher);
        pinEntry.getEditText_pin().setOnEditorActionListener(onEditorActionListener);
    }

    @Override
    public void onStop() {
        super.onStop();

        pinEntry.getEditText_pin().removeTextChangedListener(passcodeTextWatcher);
        pinEntry.getEditText_pin().setOnEditorActionListener(null);
    }

    @Override
    public void onDestroy() {
        unregister();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Saves the step, both PIN strings, and the label texts, visibility and alpha, so a
        // recreated dialog resumes where it was, even mid-confirmation.
        bundle.putInt("CURRENT_ATTEMPT", currentAttempt);
        bundle.putString("TEMP_PASSCODE", tempPasscode);
        bundle.putString("PASSCODE", passcode);
        bundle.putCharSequence("LABEL", textLabel.getText());
        bundle.putCharSequence("SUB_LABEL", subTextLabel.getText());
        bundle.putInt("SUB_LABEL_VIS", subTextLabel.getVisibility());
        bundle.putFloat("SUB_LABEL_ALPHA", subTextLabel.getAlpha());

        super.onSaveInstanceState(bundle);
    }

    public void restoreStates(Bundle bundle) {
        currentAttempt = bundle.getInt("CURRENT_ATTEMPT");
        tempPasscode = bundle.getString("TEMP_PASSCODE", "");
        passcode = bundle.getString("PASSCODE", "");
        textLabel.setText(bundle.getCharSequence("LABEL"));
        subTextLabel.setText(bundle.getCharSequence("SUB_LABEL"));
        // If the keys are missing, visibility falls back to GONE and the float to 0 alpha, leaving
        // the sub-label hidden.
        subTextLabel.setVisibility(bundle.getInt("SUB_LABEL_VIS", View.GONE));
        subTextLabel.setAlpha(bundle.getFloat("SUB_LABEL_ALPHA"));
    }

    /**
     * invalid and incorrect only change the sub-label, in the error colour; confirmation swaps the
     * header text and fades the sub-label out.
     */
    public void animateToState(ViewState state) {
        switch (state) {
            case invalid:
                onErrorAnimation(StringResources.auth_Please_choose_a_stronger_passcode,
                        ColorResources.auth_login_error_title);
                break;
            case incorrect:
                onErrorAnimation(StringResources.auth_Passcodes_did_not_match,
                        ColorResources.auth_login_error_title);
                break;
            case confirmation:
                onConfirmationAnimation(StringResources.auth_Please_reenter_passcode,
                        ColorResources.auth_dialog_title_v8);
                break;
            default:
                break;
        }
    }

    private void onErrorAnimation(final int stringRes, final int colorRes) {
        subTextLabel.setText(stringRes);
        subTextLabel.setTextColor(getResources().getColor(colorRes));
        // Fades the message in; the view is switched to VISIBLE only when the fade ends.
        subTextLabel.animate().alpha(FORM_ALPHA_FULL).setDuration(ANIM_DURATION_MS).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                subTextLabel.setVisibility(View.VISIBLE);
            }
        }).start();
    }

    private void onConfirmationAnimation(int stringRes, int colorRes) {
        textLabel.setText(stringRes);
        textLabel.setTextColor(getResources().getColor(colorRes));
        // The header restarts from hidden so the new prompt fades in instead of replacing the text
        // abruptly.
        textLabel.setAlpha(FORM_ALPHA_HIDDEN);
        textLabel.animate().alpha(FORM_ALPHA_FULL).setDuration(ANIM_DURATION_MS).start();
        subTextLabel.animate().alpha(FORM_ALPHA_HIDDEN).setDuration(ANIM_DURATION_MS).start();
    }

    public void passcodeEntryViewDidEnterPin(String pin) {
        // Any message on screen fades out on each edit, and the view is set to GONE as the fade
        // starts.
        subTextLabel.animate()
                .alpha(FORM_ALPHA_HIDDEN)
                .setDuration(ANIM_DURATION_MS)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        subTextLabel.setVisibility(View.GONE);
                    }
                })
                .start();
        // Example: "123" gives false and disables Next, "1234" gives true, and five or more
        // characters are false again.
        boolean pinValid = pin.length() == NUMBER_DIGITS;

        nextButton.reset();
        nextButton.setEnabled(pinValid);
        nextButton.setAlpha(pinValid ? FORM_ALPHA_FULL : FORM_ALPHA_FADED);

        tempPasscode = pin;

        // On the first step a full PIN is sent for validation with no status. On later steps it is
        // compared with passcode at once, so a mismatch shakes and counts as an attempt without
        // pressing Next.
        if (pinValid) {
            if (currentAttempt == 0) {
                validateUserPin(tempPasscode, false);
            } else {
                handlePinNotMatching();
            }
        }
    }

    /**
     * isConfirmPin selects CONFIRM as the status, otherwise null; the message object is not kept
     * here.
     */
    public void validateUserPin(String pin, boolean isConfirmPin) {
        new UIEventMessage_FromDialog(UIEventMessageType.AUTH_PASSCODE_SETUP_DIALOG_PIN_VALIDATE,
                isConfirmPin ? PasscodeSetupStatus.CONFIRM : null, pin);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_FromProvider message) {
        // Messages are queued instead of handled at once; uiReadyToBeUpdated drains them.
        addToUIEventQueue(message);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_Authentication message) {
        addToUIEventQueue(message);
    }

    @Override
    public void uiReadyToBeUpdated() {
        // Drains every queued event, and each one is passed to the base class after handling,
        // including types this switch ignores.
        while (hasUIEvents()) {
            final UiEvent uiEvent = getUiEvent();
            final UIEventMessageType eventType = uiEvent.getUIEventType();
            switch (eventType) {
                case AUTH_PASSCODE_SETUP_DIALOG_UPDATE:
                    // Assumes this event type always arrives as UIEventMessage_FromProvider, or
                    // the cast fails; getStatus throws for an ordinal outside the enum.
                    final int ordinal = ((UIEventMessage_FromProvider) uiEvent).getStatusOrdinal();
                    final PasscodeSetupStatus status = PasscodeSetupStatus.getStatus(ordinal);
                    handlePasscodeSetupDialogUpdate(status);
                    break;
                case AUTH_NOTIFICATIONS_LOGGED_OUT:
                    onLoggedOutNotification();
                    break;
                default:
                    break;
            }
            super.uiReadyToBeUpdated(uiEvent);
        }
    }

    private void onLoggedOutNotification() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // cancel() goes through onCancel, which reports CANCEL_BUTTON_TAPPED and dismisses.
            dialog.cancel();
        }
    }

    private void handlePasscodeSetupDialogUpdate(final PasscodeSetupStatus status) {
        switch (status) {
            case PIN_VAlID_AND_CONFIRM:
                onPinValid();
                break;
            case PIN_INVALID:
                onPinInvalid();
                break;
            case PIN_RESET:
                onPinReset();
                break;
            default: //ignore
                break;
        }
    }

    private void onPinReset() {
        //validation reports that pin needs to be reset

        nextButton.reset();
        // Returns to the first step: both PINs are cleared, the counter goes back to 0, and the
        // error shows under the restored header.
        passcode = "";
        tempPasscode = "";
        pinEntry.clearPin();
        currentAttempt = 0;
        animateToState(ViewState.invalid);
        textLabel.setText(StringResources.auth_Create_your_4digit_passcode);

    }

    private void onPinInvalid() {
        //validation reports that the passcode is incorrect
        pinEntry.clearPin();
        // Step and counter are left unchanged, so the user retries at the same step.
        pinEntry.shake();
        animateToState(ViewState.invalid);
    }

    private void onPinValid() {
        //validation says that the pin is valid and confirmation pin is required
        //move to the second confirmation step
        passcode = tempPasscode;
        pinEntry.clearPin();
        animateToState(PasscodeSetupDialogFragment.ViewState.confirmation);
        // A counter of 1 switches later full entries to local comparison against passcode.
        currentAttempt = 1;

    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Keeps the Cancel button in step with cancelability; the views must already be bound when
        // this is called, since cancelButton is dereferenced.
        cancelButton.setEnabled(cancelable);
    }

    @OnClick(R.id.btnNegative)
    public void onClickCancelButton() {
        cancelButtonTapped();
    }

    @OnClick(R.id.btnPositive)
    public void onClickNextButton() {
        nextButtonTapped();
    }

    public void nextButtonTapped() {
        // On the first step, Next sends the PIN for validation with CONFIRM. On later steps the
        // dialog completes only when the typed PIN matches passcode; a mismatch is handled and
        // counted instead.
        if (currentAttempt == 0) {
            validateUserPin(tempPasscode, true);
        } else {
            if (!handlePinNotMatching()) {
                didPassConfirmationWithPin(passcode);
            }
        }
    }

    public void didPassConfirmationWithPin(String passcode) {
        dismissAndNotify(PasscodeSetupStatus.DID_PASS_CONFIRMATION_WITH_PIN, passcode);
    }

    /*
     * test if entered pin matches valid pin and cancels on 3 wrong tries
     */
    public boolean handlePinNotMatching() {
        if (confirmationPinMatches()) {
            return false;
        }
        // jiggle the pin code
        pinEntry.clearPin();
        pinEntry.shake();

        // if this is the second or third attempt change the error label
        switch (currentAttempt) {
            // Trace: after onPinValid the counter is 1. Mismatches at 1 and 2 show the error and
            // move it to 2 and 3, and a mismatch at 3 dismisses with FAILED; larger values only
            // increment.
            case 1:
            case 2:
                animateToState(PasscodeSetupDialogFragment.ViewState.incorrect);
                break;
            case 3:
                dismissAndNotify(PasscodeSetupStatus.FAILED, null);
                break;
            default:
                break;
        }

        // Incremented even after the FAILED dismissal.
        currentAttempt++;

        return true;
    }

    /*
     * test if entered pin matches valid pin
     */
    public boolean confirmationPinMatches() {
        // Neither string is null here, since both start empty and restoreStates defaults them to
        // empty.
        return passcode.equals(tempPasscode);
    }

    public void cancelButtonTapped() {
        dismissAndNotify(PasscodeSetupStatus.CANCEL_BUTTON_TAPPED, null);
    }

    @Override
    public boolean onBackKeyPressed() {
        // Back is always consumed, and when the dialog is not cancelable it does nothing at all.
        if (isCancelable()) {
            cancelButtonTapped();
        }
        return true;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Any cancel, including the one from onLoggedOutNotification, is reported the same as
        // tapping Cancel.
        cancelButtonTapped();
    }

    public void dismissAndNotify(PasscodeSetupStatus status, String passcode) {
        // Marks the dismissal as user-driven before dismissing, then sends the DISMISSED message
        // with the status and a PIN that is non-null only for a passed confirmation.
        setDismissedViaUserAction();
        dismiss();
        new UIEventMessage_FromDialog(UIEventMessageType.AUTH_PASSCODE_SETUP_DIALOG_DISMISSED, status, passcode);
    }


}
