/*
 * Shows a PIN entry dialog that sends a four-character code to the passcode provider and reacts to
 * the status events that come back. Text edits pass from the watcher into
 * passcodeEntryViewDidEnterPin. A complete entry turns off cancel-on-outside-touch, shows the
 * spinner and hands the PIN to the provider. Replies arrive as StatusUiEventMessage through the
 * event bus subscriber and are queued. uiReadyToBeUpdated then drains the queue, and each event
 * resets the entry, shakes it and updates the attempts label, or dismisses the dialog through
 * dismissAndNotify.
 */
package passcode

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import org.greenrobot.eventbus.Subscribe
import app.security.AuthUiEventMessage
import app.security.ConfirmationReceiver
import app.security.StatusUiEventMessage
import app.ui.binding.PasscodeLoginDialogBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.login.passcode.PasscodeDialogModel
import com.calbeza.component.components.login.passcode.PasscodeStatus
import com.calbeza.component.uiEvents.UIEventMessageType

class PasscodeDialog : BaseDialogFragment<PasscodeLoginDialogBinding>() {

    companion object {
        /**
         * Falls back to an empty string when the class has no canonical name.
         */
        val TAG = PasscodeDialog::class.java.canonicalName ?: ""

        /**
         * Shared by both fades of the attempts label, converted to Long for setDuration.
         */
        private const val ANIM_DURATION_MS = 300
        private const val FORM_ALPHA_FULL = 1.0f
        private const val FORM_ALPHA_HIDDEN = 0.0f

        // Entry points for the click and touch dispatchers (passcode.ClickDispatcher,
        // app.gameinfo.TouchDispatcher)
        @JvmStatic
        fun onCancelClick(target: PasscodeDialog, view: View) = target.onCancel()

        @JvmStatic
        fun onForgotPasscodeClick(target: PasscodeDialog, view: View) = target.forgotPasscodeButtonTapped()

        /**
         * Delegates to the same listener that setCanceledOnTouchOutside installs, so a dispatched
         * outside touch cancels exactly as a direct one does.
         */
        @JvmStatic
        fun onOutsideTouch(target: PasscodeDialog, view: View, motionEvent: MotionEvent): Boolean =
            target.outsideTouchListener.onTouch(view, motionEvent)
    }

    /**
     * Assigned in onViewCreated; onStart, onResume and onStop read it, so it must be set before
     * they run.
     */
    private lateinit var pinEntry: PinEntryView

    private val passcodeTextWatcher = object : TextWatcher {
        // Called after every edit with the whole current text, not just the changed part.
        override fun afterTextChanged(s: Editable) {
            passcodeEntryViewDidEnterPin(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }
    }

    /**
     * Calls performClick for accessibility, then cancels; returning true consumes the touch.
     */
    private val outsideTouchListener = View.OnTouchListener { view: View, motionEvent: MotionEvent ->
        view.performClick()
        onCancel()
        true
    }

    /**
     * The spinner goes up first, which hides the entry and disables Cancel while the provider
     * works; the result comes back later as a queued event.
     */
    private fun attemptSetPin(passcode: String) {
        showSpinner(true)
        AppDepComponent.componentDep.passcodeProvider.attemptSetPin(passcode)
    }

    /**
     * Removes the outside-touch listener first so a touch during dismissal cannot trigger a second
     * cancel, then marks the dismissal as user-initiated before dismissing.
     */
    fun dismissAndNotify(status: PasscodeStatus, callback: ConfirmationReceiver? = null) {
        setCanceledOnTouchOutside(null)
        dialogControl.setDismissedViaUserAction()
        dismiss()
        AuthUiEventMessage(UIEventMessageType.AUTH_PASSCODE_DIALOG_DISMISSED, status, callback)
    }

    /*--- View interaction/response ---*/

    fun forgotPasscodeButtonTapped() {
        dismissAndNotify(PasscodeStatus.FORGOT_PASSCODE)
    }

    fun onCancel() {
        dismissAndNotify(PasscodeStatus.CANCEL_BUTTON_TAPPED)
    }

    /*--- Dialog ---*/

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): PasscodeLoginDialogBinding =
            PasscodeLoginDialogBinding.inflate(inflater, container, false)


    /**
     * Back cancels only while the dialog is cancelable, which is false while the spinner shows;
     * super's result is returned either way.
     */
    override fun onBackKeyPressed(): Boolean {
        if (isCancelable) {
            onCancel()
        }
        return super.onBackKeyPressed()
    }

    /**
     * Routes a system cancel into the same path, so it reports CANCEL_BUTTON_TAPPED.
     */
    override fun onCancel(dialog: DialogInterface) {
        onCancel()
    }

    /**
     * Clears the listener so a late outside touch cannot call onCancel after the view is gone.
     */
    override fun onDestroyView() {
        setCanceledOnTouchOutside(null)
        super.onDestroyView()
    }

    /**
     * Events are only queued here; uiReadyToBeUpdated handles them when the base class reports the
     * UI is ready.
     */
    @Subscribe
    fun onEventMessage(eventMessage: StatusUiEventMessage) = addToUIEventQueue(eventMessage)

    override fun onResume() {
        super.onResume()
        // The keyboard is shown only if the PIN field actually took focus.
        if (pinEntry.editTextPin.requestFocus())
            showKeyboard(pinEntry.editTextPin)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones read back in onViewCreated.
        outState.putBoolean("SHOULD_SHOW_INITIAL_LOGIN", AppDepComponent.componentDep.passcodeProvider.shouldShowInitialLogin())
        outState.putInt("REMAINING_ATTEMPTS", AppDepComponent.componentDep.passcodeProvider.remainingAttempts)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so PIN edits are handled only while the dialog is
        // started.
        pinEntry.editTextPin.addTextChangedListener(passcodeTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        pinEntry.editTextPin.removeTextChangedListener(passcodeTextWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pinEntry = PinEntryView(view)

        with(binding) {
            buttonCancel.setOnClickListener { onCancel() }
            buttonForgotPasscode.setOnClickListener { forgotPasscodeButtonTapped() }
        }

        // Casts dialogModel to PasscodeDialogModel; any other model type throws a
        // ClassCastException.
        layoutDialog()

        // Saved state wins over the provider. For example, a saved pair (true, 3) hides the label.
        // On first creation the provider supplies both values.
        val (shouldShowInitialLogin, remainingAttempts) = savedInstanceState?.let {
            with(it) { getBoolean("SHOULD_SHOW_INITIAL_LOGIN") to getInt("REMAINING_ATTEMPTS") }
        } ?: with(AppDepComponent.componentDep.passcodeProvider) { shouldShowInitialLogin() to remainingAttempts }

        updateIncorrectPasswordContainer(shouldShowInitialLogin, remainingAttempts)
        // Outside touches can cancel only once the view is fully set up.
        setCanceledOnTouchOutside(outsideTouchListener)
    }

    private fun layoutDialog() {
        val model = dialogModel as PasscodeDialogModel
        with(binding) {
            textViewHeader.setText(model.headerText)
            buttonCancel.setText(model.buttonCancelText)
            buttonForgotPasscode.setText(model.buttonForgotPasscodeText)
        }
    }

    /**
     * On the initial login the attempts label is hidden; otherwise it shows the count, for example
     * 2.
     */
    private fun updateIncorrectPasswordContainer(showInitialLogin: Boolean, attempts: Int) {
        if (showInitialLogin) {
            hideIncorrectPasswordContainer()
        } else {
            setAttemptsLabelText(attempts)
        }
    }

    fun passcodeEntryViewDidEnterPin(passcode: String) {
        // Only a length of exactly 4 submits. For example, "123" or "12345" just hides the
        // attempts label, while "1234" submits.
        if (passcode.length == 4) {
            setCanceledOnTouchOutside(null)
            attemptSetPin(passcode)
        } else {
            hideIncorrectPasswordContainer()
        }
    }

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        // Keeps the Cancel button enabled exactly when the dialog can be cancelled.
        binding.buttonCancel.isEnabled = cancelable
    }

    /**
     * With true, the spinner shows, the PIN area hides, and Forgot and cancelling are disabled;
     * false reverses each of these.
     */
    fun showSpinner(show: Boolean) {
        with(binding) {
            spinnerContainer.pinSpinnerLayout.visibility = if (show) View.VISIBLE else View.GONE
            pinAndErrorContainer.visibility = if (show) View.GONE else View.VISIBLE
            buttonForgotPasscode.isEnabled = !show
        }
        setCancelable(!show)
    }

    override fun uiReadyToBeUpdated() {
        // Drains the whole queue in one call; each event is passed to super after handling,
        // including types ignored here.
        while (hasUIEvents()) {
            uiEvent.let {
                when (it.uiEventType) {
                    UIEventMessageType.AUTH_PASSCODE_DIALOG_UPDATE -> {
                        // The ordinal is mapped back to a PasscodeStatus, and only these two
                        // statuses act.
                        when (PasscodeStatus.getStatus((it as StatusUiEventMessage).statusOrdinal)) {
                            PasscodeStatus.HIDE_SPINNER_AND_CLEAR_PIN -> {
                                hideSpinnerAndClearPin()
                            }
                            PasscodeStatus.FOCUS_AND_SHAKE -> {
                                requestFocusAndShake()
                            }
                            else -> {}
                        }
                    }
                    UIEventMessageType.AUTH_PASSCODE_DIALOG_DISMISS_REQUEST -> {
                        val statusMessage = it as StatusUiEventMessage
                        // A dismiss request carries its own status and optional callback into
                        // dismissAndNotify.
                        dismissAndNotify(PasscodeStatus.getStatus(statusMessage.statusOrdinal), statusMessage.getCallback())
                    }
                    else -> {}
                }
                super.uiReadyToBeUpdated(it)
            }
        }
    }

    private fun hideSpinnerAndClearPin() {
        showSpinner(false)
        pinEntry.clearPin()
        // Restores the outside-touch cancel that passcodeEntryViewDidEnterPin removed before
        // submitting.
        setCanceledOnTouchOutside(outsideTouchListener)
    }

    private fun requestFocusAndShake() {
        pinEntry.requestFocus()
        pinEntry.shake()
        // Reads remainingAttempts from the provider at the moment of the shake.
        showIncorrectPasswordContainer(AppDepComponent.componentDep.passcodeProvider.remainingAttempts)
    }

    /* incorrect pin */
    private fun setAttemptsLabelText(attempts: Int) {
        with(binding) {
            with(dialogModel as PasscodeDialogModel) {
                textViewIncorrectPinAttempts.setText(getAttemptsLabelText(attempts))
            }
        }
    }

    private fun hideIncorrectPasswordContainer() {
        // Fades alpha to 0 over ANIM_DURATION_MS; visibility becomes GONE as soon as the animation
        // starts.
        binding.textViewIncorrectPinAttempts.animate().alpha(FORM_ALPHA_HIDDEN).setDuration(ANIM_DURATION_MS.toLong())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        binding.textViewIncorrectPinAttempts.visibility = View.GONE
                    }
                })
                .start()

    }

    private fun showIncorrectPasswordContainer(attempts: Int) {

        // The text is updated before the fade-in, and the label becomes VISIBLE only when the
        // animation ends.
        setAttemptsLabelText(attempts)
        binding.textViewIncorrectPinAttempts.animate().alpha(FORM_ALPHA_FULL).setDuration(ANIM_DURATION_MS.toLong())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.textViewIncorrectPinAttempts.visibility = View.VISIBLE
                    }
                })
                .start()
    }
}
