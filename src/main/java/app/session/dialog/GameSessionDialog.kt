/*
 * Runs the session-start dialog in which the player picks a session length, activity reminder and
 * restrict time from spinners and types a maximum balance, then asks for the session to start.
 * Pressing start runs the isValid chain, and only when every check passes are the choices packed
 * into a SessionStartModel bundle inside a GAME_SESSION_DIALOG_ACTION_START message; otherwise the
 * loading button is reset. Game-session messages from the bus are queued and later drained in
 * uiReadyToBeUpdated. Spinner positions survive recreation through the saved-instance bundle, and
 * the close button, back key and return from background all go through cancel.
 */
package app.session.dialog

import app.base.BaseDialogFragment as BaseDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.greenrobot.eventbus.Subscribe
import app.resources2.StringResources
import app.ui.binding.SlotsSpainSessionStartBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.slots.SessionStartModel
import com.calbeza.component.components.slots.slotspinner.SlotCustomSpinner
import com.calbeza.component.providers.StackingDialogModel
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog
import com.calbeza.component.uiEvents.UIEventMessage_GameSession
import com.calbeza.component.widgets.LoadingButton

class GameSessionDialog : BaseDialog<SlotsSpainSessionStartBinding>()
{
    companion object
    {
        private val TAG = GameSessionDialog::class.java.canonicalName
        private const val KEY_SESSION_LENGTH = "SESSION_LENGTH"
        private const val KEY_ACTIVITY_REMINDER = "ACTIVITY_REMINDER"
        private const val KEY_RESTRICT_TIME = "RESTRICT_TIME"
        private const val CHAR_DOT = '.'

        // Builds a GAME_SESSION_START_DIALOG_SHOW message whose model is tagged with this class's
        // canonical name, so the dialog is identified by TAG.
        fun showGameSessionStartDialog()
        {
            UIEventMessage_DisplayDialog(UIEventMessageType.GAME_SESSION_START_DIALOG_SHOW, createModel())
        }

        fun createModel() = StackingDialogModel.create(TAG)

        // with(dialog) supplies the dispatch receiver the private member extension isValid needs,
        // since this static function sits outside the instance.
        @JvmStatic
        fun onStartClicked(dialog: GameSessionDialog, binding: SlotsSpainSessionStartBinding, startSessionBtn: LoadingButton, view: View): Unit = with(dialog)
        {
            // The && chain stops at the first failing check: with no session length chosen, only
            // that spinner shows an error and the amount and reminder are not checked.
            if (binding.isValid())
            {
                binding.maximumBalance.hideError()
                UIEventMessage_GameSession(
                    UIEventMessageType.GAME_SESSION_DIALOG_ACTION_START,
                    SessionStartModel.Companion.createSessionStartModelDataBundle(SessionStartModel(
                        binding.sessionLengthSpinner.getSelectedItem().value,
                        binding.activityReminderSpinner.getSelectedItem().value,
                        binding.maximumBalance.editText.text.toString(),
                        binding.restrictTimeSpinner.getSelectedItem().value
                    ))
                )
            }
            else
            {
                // Resets the loading state so the player can press start again after correcting
                // input.
                startSessionBtn.reset()
            }
        }
    }

    private val sessionProvider = AppDepComponent.getComponentDep().slotsActiveSessionProvider
    /**
     * Read once when the dialog instance is built; with no provider it is 0.00.
     */
    private val totalBalance: Double = sessionProvider?.userBalance ?: 0.00

    override fun onViewStateRestored(savedInstanceState: Bundle?)
    {
        // Restores each spinner from the positions stored under the same keys in
        // onSaveInstanceState; a null bundle leaves the spinners as they are.
        savedInstanceState?.apply {
            binding.sessionLengthSpinner.setSelectedRow(getInt(KEY_SESSION_LENGTH))
            binding.activityReminderSpinner.setSelectedRow(getInt(KEY_ACTIVITY_REMINDER))
            binding.restrictTimeSpinner.setSelectedRow(getInt(KEY_RESTRICT_TIME))
        }
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        displayUserBalance()
        makeDepositWhenInputValueExceedsThanBalance()
        binding.maximumBalance.editText.addTextChangedListener(maximumBalanceTextWatcher)
    }

    private fun setClickListeners()
    {
        binding.restrictAccessLabel.setOnClickListener {
            showHideRestrictAccessOption()
        }

        binding.sessionDialogCloseBtn.setOnClickListener {
            this.cancel()
        }

        binding.startSessionBtn.setOnClickListener { onStartClicked(this, binding, binding.startSessionBtn, it) }
    }

    private fun makeDepositWhenInputValueExceedsThanBalance()
    {
        // Opens the members deposit page with this dialog's priorities; the link is shown only by
        // the over-balance error.
        binding.maximumBalance.makeDeposit.setOnClickListener {
            _presentationLayer?.showMembersDepositPage(dialogControl.dialogModel?.dialogPriorities)
        }
    }

    override fun onSaveInstanceState(outState: Bundle)
    {
        outState.putInt(KEY_SESSION_LENGTH, binding.sessionLengthSpinner.previouslySelectedPosition)
        outState.putInt(KEY_ACTIVITY_REMINDER, binding.activityReminderSpinner.previouslySelectedPosition)
        outState.putInt(KEY_RESTRICT_TIME, binding.restrictTimeSpinner.previouslySelectedPosition)
        super.onSaveInstanceState(outState)
    }

    private fun displayUserBalance()
    {
        binding.maxBalanceLabel.text =
            getString(StringResources.maximum_balance_reduction, sessionProvider?.getFormattedAmount(totalBalance) ?: "0.00")
    }

    override fun uiReadyToBeUpdated()
    {
        // Drains every queued event in one call: a dismissed message confirms through
        // clickPositive, a start error resets the button for a retry, and other types go to the
        // base handler.
        while (hasUIEvents())
        {
            // Each read takes the next queued event, so read it only once per pass
            val uiEvent = this.uiEvent
            when (uiEvent.uiEventType)
            {
                UIEventMessageType.GAME_SESSION_START_DIALOG_DISMISSED -> clickPositive()
                UIEventMessageType.GAME_SESSION_DIALOG_ERROR_SESSION_START -> binding.startSessionBtn?.reset()
                else -> uiReadyToBeUpdated(uiEvent)
            }
        }
    }

    /**
     * Session length is checked first, then amount, then activity reminder; restrict time is not
     * validated.
     */
    private fun SlotsSpainSessionStartBinding.isValid() = isSessionLengthValid() && isAmountValid() && isActivityReminderValid()

    private fun SlotsSpainSessionStartBinding.isSessionLengthValid() : Boolean
    {
        val isValid = sessionLengthSpinner.getSelectedItem() != SlotCustomSpinner.SessionValue.SELECT_OPTION

        if (!isValid) sessionLengthSpinner.showError()

        return isValid
    }

    private fun SlotsSpainSessionStartBinding.isAmountValid(): Boolean
    {
        val isValid = sessionProvider.isUserInputAmountValid(maximumBalance.editText.text.toString())

        if(!isValid)  validateMaxBalanceError()

        return isValid
    }

    private fun SlotsSpainSessionStartBinding.isActivityReminderValid(): Boolean
    {
        val isValid = activityReminderSpinner.getSelectedItem() != SlotCustomSpinner.SessionValue.SELECT_OPTION

        if (!isValid) activityReminderSpinner.showError()

        return isValid
    }

    private val maximumBalanceTextWatcher = object : TextWatcher
    {
        override fun afterTextChanged(s: Editable?) = Unit

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int)
        {
            // Empty text skips validation, so clearing the field while typing raises no error.
            if (charSequence.isNotEmpty())
            {
                // A leading dot clears the field; setText re-enters onTextChanged with empty text,
                // which returns early, and then validateMaxBalanceError reads the now-empty field
                // and shows the empty-value error.
                if (charSequence.first() == CHAR_DOT) binding.maximumBalance.editText.setText("")

                validateMaxBalanceError()
            }
        }
    }

    private fun validateMaxBalanceError()
    {
        val amount = binding.maximumBalance.editText.text.toString()
        // Empty, unparseable or below-1 input takes the empty-value error without the deposit
        // link: "abc" becomes 0.0 and fails, while "1" goes on to the balance comparison.
        if (amount.isNotEmpty() && !((amount.toDoubleOrNull() ?: 0.0) < 1.0))
        {
            // An amount within the balance hides the error; a larger one shows the balance message
            // together with the deposit link.
            if (sessionProvider.isAmountLessThanCurrentBalance(amount)) binding.maximumBalance.hideError()
            else displayMaxBalanceErrorMessage(sessionProvider.lessThanCurrentBalanceMessage, true)
        }
        else displayMaxBalanceErrorMessage(sessionProvider.emptyValueErrorMessage, false)
    }

    /**
     * showMakeDeposit controls whether the deposit link appears with the error.
     */
    private fun displayMaxBalanceErrorMessage(errorMessage: String?, showMakeDeposit: Boolean)
    {
        with(binding.maximumBalance)
        {
            this.isShowMakeDeposit = showMakeDeposit
            displayError(errorMessage)
        }
    }

    /**
     * Tells the provider the game launch is abandoned, then closes through the negative path.
     */
    fun cancel()
    {
        sessionProvider.cancelGameLaunch()
        clickNegative()
    }

    private fun showHideRestrictAccessOption()
    {
        binding.restrictAccessLayout.apply {
            // Switches between VISIBLE and GONE, so an INVISIBLE layout becomes VISIBLE.
            visibility = if(visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    /**
     * Only queues the event; it is handled on the next uiReadyToBeUpdated pass.
     */
    @Subscribe
    fun onEventMessage(event: UIEventMessage_GameSession<*>)
    {
        addToUIEventQueue(event)
    }

    override fun onStart()
    {
        // When returning from background, the session start is cancelled before the base onStart
        // runs.
        if (hasComeFromBackground) cancel()
        super.onStart()
    }

    override fun onBackKeyPressed(): Boolean
    {
        cancel()
        // cancel runs first, and the base result is returned unchanged.
        return super.onBackKeyPressed()
    }

    /**
     * Inflates without attaching to the container; the base class decides where the root view
     * goes.
     */
    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): SlotsSpainSessionStartBinding = SlotsSpainSessionStartBinding.inflate(inflater, container, false)
}
