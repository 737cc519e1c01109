/*
 * Runs a two-step passcode creation dialog: the user types a 4-digit pin, it is sent out for
 * validation, and once a PIN_VALID_AND_CONFIRM update arrives the user must type the same pin
 * again. Keystrokes reach passcodeEntryViewDidEnterPin through a text watcher attached in onStart
 * and removed in onStop, while the Next button and the keyboard's Next action both go through
 * nextButtonTapped. Status updates arrive over the event bus, are queued, and are applied in
 * uiReadyToBeUpdated. currentAttempt, tempPasscode and passcode carry the current step between
 * these callbacks and are kept across recreation in the saved-state bundle. Outcomes are reported
 * through dismissAndNotify.
 */
package com.calbeza.component.components.login.passcode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.base.BaseDialogFragment;
import androidx.core.content.ContextCompat;
import app.ui.binding.PasscodeSetupDialogBinding;
import org.greenrobot.eventbus.Subscribe;
import app.security.AuthUiEventMessage;
import app.security.StatusUiEventMessage;
import passcode.PinEntryView;
import app.resources2.ColorResources;
import app.resources2.StringResources;
import app.navigation.UiEvent;

import com.calbeza.component.uiEvents.UIEventMessageType;

/**
 * A dialog that allows the user to create (and confirm) a passcode
 * <p>
 * See how to launch the dialog -> {@link PasscodeSetupDialogModel} -> show()
 */
public final class PasscodeSetupDialogFragment extends BaseDialogFragment<PasscodeSetupDialogBinding> {
    /**
     * Canonical class name, or an empty string when getCanonicalName returns null, as it does for
     * local and anonymous classes; exposed through Companion.getTAG.
     */
    private static final String TAG;

    static {
        String canonicalName = PasscodeSetupDialogFragment.class.getCanonicalName();
        TAG = canonicalName == null ? "" : canonicalName;
    }

    public static final Companion Companion = new Companion();

    /**
     * Duration of each fade in this dialog; the alphas below are the shown, dimmed (disabled Next
     * button) and invisible levels.
     */
    private static final int ANIM_DURATION_MS = 300;
    private static final float FORM_ALPHA_FULL = 1.0f;
    private static final float FORM_ALPHA_FADED = 0.3f;
    private static final float FORM_ALPHA_HIDDEN = 0.0f;

    /**
     * Current text of the pin field, replaced on each edit, so it may hold fewer than four digits.
     */
    private String tempPasscode = "";
    /**
     * First pin accepted by validation, copied from tempPasscode in onPinValid; confirmation
     * entries are compared against it.
     */
    private String passcode = "";
    /**
     * 0 while the first pin is chosen; set to 1 when confirmation starts and raised by one on each
     * mismatch.
     */
    private int currentAttempt;
    /**
     * Created in onViewCreated, which runs before onStart and onResume use it.
     */
    private PinEntryView pinEntry;

    public PasscodeSetupDialogFragment() {
        // Consumes the keyboard's Next action even when the button is disabled, so the default
        // Next handling never runs; other actions return false and keep their default handling.
        onEditorActionListener = (v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (getBinding().buttonNext.isEnabled()) {
                    nextButtonTapped();
                }
                return true;
            }
            return false;
        };
    }

    private final TextView.OnEditorActionListener onEditorActionListener;

    private final TextWatcher passcodeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Not used
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Not used
        }

        @Override
        public void afterTextChanged(Editable s) {
            passcodeEntryViewDidEnterPin(s.toString());
        }
    };

    @Override
    public PasscodeSetupDialogBinding injectLayout(LayoutInflater inflater,
                                                   ViewGroup container) {
        return PasscodeSetupDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pinEntry = new PinEntryView(view);
        PasscodeSetupDialogBinding binding = getBinding();
        // Initial state: first-step header, Next disabled and dimmed until four digits are typed,
        // message invisible.
        binding.textViewHeader.setText(StringResources.create_your_4_digit_passcode);
        binding.buttonNext.setText(StringResources.auth_next);
        binding.buttonNext.setEnabled(false);
        binding.buttonNext.setAlpha(FORM_ALPHA_FADED);
        binding.textViewMessage.setAlpha(FORM_ALPHA_HIDDEN);
        binding.buttonNext.setOnClickListener(v -> nextButtonTapped());
        binding.buttonCancel.setOnClickListener(v -> cancelButtonTapped());

        // Restored after the defaults above so saved header and message values overwrite them.
        if (savedInstanceState != null) {
            restoreStates(savedInstanceState);
        }
    }

    /**
     * At step 0 this sends the typed pin for validation with the CONFIRM status, and the step only
     * changes when an update arrives. Afterwards a confirmation that matches passcode ends the
     * dialog with DID_PASS_CONFIRMATION_WITH_PIN, while a mismatch is shaken and counted by
     * handlePinNotMatching.
     */
    public void nextButtonTapped() {
        if (currentAttempt == 0) {
            validateUserPin(tempPasscode, true);
        } else if (!handlePinNotMatching()) {
            didPassConfirmationWithPin(passcode);
        }
    }

    public void cancelButtonTapped() {
        dismissAndNotify(PasscodeSetupStatus.CANCEL_BUTTON_TAPPED, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setDismissOnAuthExpiryOrLogout(true);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Keeps the cancel button's enabled state in line with cancelability, the same flag
        // onBackKeyPressed checks.
        getBinding().buttonCancel.setEnabled(cancelable);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // Report a cancel the same way as a tap on the cancel button
        cancelButtonTapped();
    }


    @Override
    public boolean onBackKeyPressed() {
        // Only a cancelable dialog reports a cancel here; the base class decides the return value
        // either way.
        if (isCancelable()) {
            cancelButtonTapped();
        }
        return super.onBackKeyPressed();
    }

    @Subscribe
    public void onEventMessage(StatusUiEventMessage eventMessage) {
        // Events are queued rather than applied at once; uiReadyToBeUpdated drains the queue.
        addToUIEventQueue(eventMessage);
    }

    @Override
    public void uiReadyToBeUpdated() {
        // Drains the whole queue. An update is cast to StatusUiEventMessage and its ordinal
        // decoded by getStatus, which throws for an ordinal outside the enum; a dismiss request
        // closes the dialog as FAILED. Every event, even one with no type, is then passed to the
        // base class.
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            UIEventMessageType type = uiEvent.getUIEventType();
            if (type != null) {
                switch (type) {
                    case AUTH_PASSCODE_SETUP_DIALOG_UPDATE:
                        handlePasscodeSetupDialogUpdate(PasscodeSetupStatus.Companion.getStatus(((StatusUiEventMessage) uiEvent).getStatusOrdinal()));

                        break;
                    case PASSCODE_SETUP_DIALOG_DISMISS_REQUEST:
                        dismissAndNotify(PasscodeSetupStatus.FAILED, null);
                        break;
                }
            }
            super.uiReadyToBeUpdated(uiEvent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves both pins, the step counter and the header and message state, so a recreated
        // dialog resumes at the same step showing the same message.
        outState.putInt(BundleKeys.CURRENT_ATTEMPT, currentAttempt);
        outState.putString(BundleKeys.TEMP_PASSCODE, tempPasscode);
        outState.putString(BundleKeys.PASSCODE, passcode);

        PasscodeSetupDialogBinding binding = getBinding();
        outState.putCharSequence(BundleKeys.HEADER_TEXT, binding.textViewHeader.getText());
        outState.putCharSequence(BundleKeys.MESSAGE_TEXT, binding.textViewMessage.getText());
        outState.putInt(BundleKeys.MESSAGE_VISIBILITY, binding.textViewMessage.getVisibility());
        outState.putFloat(BundleKeys.MESSAGE_ALPHA, binding.textViewMessage.getAlpha());
        super.onSaveInstanceState(outState);
    }

    /**
     * Missing entries fall back to attempt 0, empty pins, a GONE message and, from getFloat's
     * default, alpha 0.
     */
    public void restoreStates(Bundle savedInstanceState) {
        currentAttempt = savedInstanceState.getInt(BundleKeys.CURRENT_ATTEMPT);
        tempPasscode = savedInstanceState.getString(BundleKeys.TEMP_PASSCODE, "");
        passcode = savedInstanceState.getString(BundleKeys.PASSCODE, "");

        PasscodeSetupDialogBinding binding = getBinding();
        binding.textViewHeader.setText(savedInstanceState.getCharSequence(BundleKeys.HEADER_TEXT));
        binding.textViewMessage.setText(savedInstanceState.getCharSequence(BundleKeys.MESSAGE_TEXT));
        binding.textViewMessage.setVisibility(savedInstanceState.getInt(BundleKeys.MESSAGE_VISIBILITY, View.GONE));
        binding.textViewMessage.setAlpha(savedInstanceState.getFloat(BundleKeys.MESSAGE_ALPHA));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached here and removed in onStop, so a restart does not add a second watcher and no
        // edits are handled while stopped.
        pinEntry.getEditTextPin().addTextChangedListener(passcodeTextWatcher);
        pinEntry.getEditTextPin().setOnEditorActionListener(onEditorActionListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        pinEntry.getEditTextPin().removeTextChangedListener(passcodeTextWatcher);
        pinEntry.getEditTextPin().setOnEditorActionListener(null);
    }

    public void passcodeEntryViewDidEnterPin(String newPin) {
        // Exactly four characters completes the pin: "12" leaves Next disabled at alpha 0.3,
        // "1234" enables it at 1.0.
        boolean isComplete = newPin.length() == 4;
        PasscodeSetupDialogBinding binding = getBinding();

        // Hide message whenever the pin entry starts being entered
        binding.textViewMessage.animate().alpha(FORM_ALPHA_HIDDEN).setDuration(ANIM_DURATION_MS).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Going GONE as the fade starts removes the message at once instead of after 300
                // ms.
                getBinding().textViewMessage.setVisibility(View.GONE);
            }
        }).start();

        binding.buttonNext.reset();
        binding.buttonNext.setEnabled(isComplete);
        binding.buttonNext.setAlpha(isComplete ? FORM_ALPHA_FULL : FORM_ALPHA_FADED);

        // Set before the checks below because handlePinNotMatching and nextButtonTapped compare
        // tempPasscode.
        tempPasscode = newPin;

        // A full pin at step 0 is sent for validation at once with a null status; during
        // confirmation it is compared at once, so a mismatch is shaken and counted without tapping
        // Next.
        if (isComplete) {
            if (currentAttempt == 0) {
                validateUserPin(newPin, false);
            } else {
                handlePinNotMatching();
            }
        }
    }

    /**
     * Only PIN_RESET, PIN_INVALID and PIN_VALID_AND_CONFIRM change the view; the other statuses
     * are ignored.
     */
    private void handlePasscodeSetupDialogUpdate(PasscodeSetupStatus passcodeSetupStatus) {
        switch (passcodeSetupStatus) {
            case PIN_RESET:
                onPinReset();
                break;
            case PIN_INVALID:
                onPinInvalid();
                break;
            case PIN_VALID_AND_CONFIRM:
                onPinValid();
                break;
            case CANCEL_BUTTON_TAPPED:
            case DID_PASS_CONFIRMATION_WITH_PIN:
                break;
            case FAILED:
            case PIN_VALID:
            default:
        }
    }

    /**
     * Returns to step 0: both pins, the field and the counter are cleared, the first-step header
     * is restored and the INVALID message is shown.
     */
    private void onPinReset() {
        PasscodeSetupDialogBinding binding = getBinding();
        binding.buttonNext.reset();
        binding.textViewHeader.setText(StringResources.create_your_4_digit_passcode);
        passcode = "";
        tempPasscode = "";
        pinEntry.clearPin();
        currentAttempt = 0;

        animateToState(ViewState.INVALID);
    }

    private void onPinInvalid() {
        // A rejected first pin keeps the dialog at step 0 with currentAttempt unchanged.
        pinEntry.clearPin();
        pinEntry.shake();
        animateToState(ViewState.INVALID);
    }

    private void onPinValid() {
        // Copied before clearPin so the validated pin is kept; setting currentAttempt to 1 sends
        // later full entries and Next taps down the comparison path.
        passcode = tempPasscode;
        pinEntry.clearPin();
        animateToState(ViewState.CONFIRMATION);
        currentAttempt = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is shown only if the pin field actually took focus.
        if (pinEntry.getEditTextPin().requestFocus()) {
            showKeyboard(pinEntry.getEditTextPin());
        }
    }

    // region Util
    private boolean confirmationPinMatches() {
        return passcode.equals(tempPasscode);
    }

    /**
     * Clears and shakes the pin when the confirmation does not match the first passcode
     *
     * @return true if the confirmation did not match
     */
    public boolean handlePinNotMatching() {
        if (confirmationPinMatches()) {
            return false;
        }

        pinEntry.clearPin();
        pinEntry.shake();

        // The switch sees the count before this mismatch. From 1: the first miss shows INCORRECT
        // and sets 2, the second shows INCORRECT and sets 3, the third dismisses as FAILED and
        // sets 4.
        switch (currentAttempt) {
            case 3:
                dismissAndNotify(PasscodeSetupStatus.FAILED, null);
                break;
            case 1:
            case 2:
                animateToState(ViewState.INCORRECT);
                break;
            default:    // Do nothing
        }
        currentAttempt++;
        return true;
    }

    /**
     * Animate the view into one of the possible states
     *
     * @param state the state to animate into
     */
    public void animateToState(ViewState state) {
        if (state == null) {
            return;
        }
        // CONFIRMATION swaps the header to the re-enter prompt; INCORRECT and INVALID show a
        // message in the error colour.
        switch (state) {
            case CONFIRMATION:
                onConfirmationAnimation(StringResources.please_reenter_passcode, ColorResources.dialog_title_v8);
                break;
            case INCORRECT:
                onErrorAnimation(StringResources.passcodes_did_not_match, ColorResources.errorTextRed);
                break;
            case INVALID:
                onErrorAnimation(StringResources.please_choose_a_stronger_passcode, ColorResources.errorTextRed);
                break;
            default:
                return;
        }
    }

    /**
     * The second parameter colours the message, which is hidden while the header fades to full
     * alpha.
     */
    private void onConfirmationAnimation(int resId, int errorColorResId) {
        PasscodeSetupDialogBinding binding = getBinding();
        binding.textViewHeader.setText(resId);
        binding.textViewMessage.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), errorColorResId));
        binding.textViewMessage.setAlpha(FORM_ALPHA_HIDDEN);

        binding.textViewHeader.animate().alpha(FORM_ALPHA_FULL).setDuration(ANIM_DURATION_MS).start();
        binding.textViewMessage.animate().alpha(FORM_ALPHA_HIDDEN).setDuration(ANIM_DURATION_MS).start();
    }

    private void onErrorAnimation(int resId, int errorColorResId) {
        PasscodeSetupDialogBinding binding = getBinding();
        binding.textViewMessage.setText(resId);
        binding.textViewMessage.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), errorColorResId));
        // MessageRevealListener sets VISIBLE only when the fade ends, so a message left GONE by an
        // edit appears at full alpha.
        binding.textViewMessage.animate().alpha(FORM_ALPHA_FULL).setDuration(ANIM_DURATION_MS).setListener(new MessageRevealListener(binding)).start();
    }

    /**
     * The user-action flag is set before dismiss() runs, then AUTH_PASSCODE_SETUP_DIALOG_DISMISSED
     * is posted; within this class pin is non-null only after a passed confirmation.
     */
    public void dismissAndNotify(PasscodeSetupStatus passcodeSetupStatus, String pin) {
        getDialogControl().setDismissedViaUserAction();
        dismiss();
        AuthUiEventMessage.Companion.invoke(UIEventMessageType.AUTH_PASSCODE_SETUP_DIALOG_DISMISSED, passcodeSetupStatus, pin);
    }

    private void validateUserPin(String pin, boolean prevStatus) {
        // prevStatus true (from Next) tags the request with CONFIRM; false (from a completed
        // entry) sends a null status.
        PasscodeSetupStatus status = prevStatus ? PasscodeSetupStatus.CONFIRM : null;
        AuthUiEventMessage.Companion.invoke(UIEventMessageType.AUTH_PASSCODE_SETUP_DIALOG_PIN_VALIDATE, status, pin);
    }

    private void didPassConfirmationWithPin(String pin) {
        dismissAndNotify(PasscodeSetupStatus.DID_PASS_CONFIRMATION_WITH_PIN, pin);
    }

    /**
     * CONFIRMATION follows an accepted first pin, INCORRECT a confirmation mismatch, INVALID a
     * rejected or reset pin.
     */
    public enum ViewState {
        CONFIRMATION,
        INCORRECT,
        INVALID
    }
    // endregion

    public static final class Companion {
        private Companion() {
        }

        public String getTAG() {
            return PasscodeSetupDialogFragment.TAG;
        }
    }

    /**
     * Each key is written in onSaveInstanceState and read back in restoreStates.
     */
    private static final class BundleKeys {
        private static final String CURRENT_ATTEMPT = "CURRENT_ATTEMPT";
        private static final String TEMP_PASSCODE = "TEMP_PASSCODE";
        private static final String PASSCODE = "PASSCODE";
        private static final String MESSAGE_TEXT = "MESSAGE_TEXT";
        private static final String MESSAGE_VISIBILITY = "MESSAGE_VISIBILITY";
        private static final String MESSAGE_ALPHA = "MESSAGE_ALPHA";
        private static final String HEADER_TEXT = "HEADER_TEXT";
    }
}
