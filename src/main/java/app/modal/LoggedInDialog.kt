package app.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.DialogBuilder
import app.resources2.StringResources
import app.resources2.ViewIds
import app.ui.binding.LoggedInDialogBinding
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.currency_formatter.UIEventMessage_CurrencyFormatUpdated
import com.calbeza.component.components.members_menu.UIEventMessage_ShowMembersPage
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.providers.StackingDialogModel
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog

/**
 * A [BaseModalDialog] which represents the user logged in dialog.
 *
 */
class LoggedInDialog : BaseModalDialog<LoggedInDialogBinding>() {

    companion object {
        val TAG: String? = LoggedInDialog::class.java.canonicalName

        /**
         * Creates a [DialogBuilder] to construct a [LoggedInDialog].
         */
        fun createLoggedInDialogModel(hideDepositButton: Boolean): DialogBuilder {
            // The dialog is dismissed on logout. Dialog data is only attached when hiding the
            // deposit button, so otherwise the flag reads as false.
            return StackingDialogModel.create(TAG ?: "").withEventType(UIEventMessageType.SHOW_LOGGEDIN_POSTMODAL).withDismissOnLogout().also {
                if (hideDepositButton) it.dialogData = asLoggedInDialogWithHiddenDepositButton()
            }
        }

        private fun asLoggedInDialogWithHiddenDepositButton(): Bundle {
            return Bundle().also {
                // This key must match the one read in onViewCreated.
                it.putBoolean("HIDE_DEPOSIT_BUTTON", true)
            }
        }
    }

    /**
     * Populates the views for the dialog.
     *
     * @param view the view to populate.
     * @param savedInstanceState the previously saved instance state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppDepComponent.getComponentDep().getUserConstantsInterface().also { userConstants ->
            if (isValidLastLogin()) {
                binding.textViewHeader.setText(StringResources.last_login)
                binding.textViewHeaderValue.text = userConstants.getLastLoginTime()
            } else {
                binding.textViewHeaderValue.text = userConstants.getUsername()
            }
        }

        // This also runs on currency format updates, so the balance always uses the current
        // format.
        initBalanceView()

        binding.buttonContinue.setOnClickListener { onClickContinue() }
        binding.buttonDeposit.setOnClickListener {
            onClickDeposit()
        }

        (dialogControl.getDialogModel()?.dialogData?.getBoolean("HIDE_DEPOSIT_BUTTON", false) ?: false).also {
            // A missing model, data bundle or key all count as false, so the deposit button stays
            // visible.
            if (it) {
                binding.buttonDeposit.visibility = View.GONE
            }
        }
    }

    /**
     * Injects the layout for this dialog.
     *
     * @param inflater the inflater to inflate the view.
     * @param container the container to inflate into.
     */
    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): LoggedInDialogBinding {
        return LoggedInDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Handles the back key press.
     *
     * @return the result of the base back key handling.
     */
    override fun onBackKeyPressed(): Boolean {
        // Back behaves like continue, closing with dismiss(false) before the base handling runs.
        onClickContinue()

        return super.onBackKeyPressed()
    }

    /**
     * Called when the view is created. Sets the view's id to [ViewIds.TAG_LOGGED_IN_VIEW_DIALOG].
     *
     * @see [androidx.fragment.app.Fragment.onCreateView]
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            // The id is set on the returned root so the dialog view can be found by
            // ViewIds.TAG_LOGGED_IN_VIEW_DIALOG. Nothing is set if the base returns null.
            it.id = ViewIds.TAG_LOGGED_IN_VIEW_DIALOG
        }
    }

    /**
     * Receives an event that the currency format has been updated.
     *
     * @param messageEvent the currency format updated event.
     */
    @Subscribe
    fun onEventMessage(messageEvent: UIEventMessage_CurrencyFormatUpdated) {
        // Events are queued here and handled in uiReadyToBeUpdated.
        addToUIEventQueue(messageEvent)
    }

    /**
     * Receives an event to display a dialog.
     *
     * @param messageEvent the event to display a dialog.
     */
    @Subscribe
    fun onEventMessage(messageEvent: UIEventMessage_DisplayDialog) {
        addToUIEventQueue(messageEvent)
    }

    /**
     * Handles when the [continue] button has been clicked.
     */
    private fun onClickContinue() {
        dismiss(false)
    }

    /**
     * Handles when the [deposit] button has been clicked. Requests the deposit members page and dismisses.
     */
    private fun onClickDeposit() {
        UIEventMessage_ShowMembersPage(UIEventMessageType.MEMBERS_SHOW_DEPOSIT)
        dismiss(true)
    }

    /**
     * Handle UI update requests.
     */
    override fun uiReadyToBeUpdated() {
        // At most one queued event is handled per call.
        if (hasUIEvents()) {
            val uiEvent = uiEvent
            when (uiEvent.getUIEventType()) {
                UIEventMessageType.CURRENCY_FORMAT_UPDATED -> {
                    initBalanceView()
                }
                // A dialog priority change closes this dialog instead of redrawing it.
                UIEventMessageType.DIALOG_PRIORITY_CHANGED -> {
                    dismiss()
                }
                else -> super.uiReadyToBeUpdated(uiEvent)
            }
        }
    }

    /**
     * Determines whether the last login time is valid.
     *
     * @return true if valid.
     */
    private fun isValidLastLogin(): Boolean {
        val lastLoginTime = AppDepComponent.getComponentDep().getUserConstantsInterface().getLastLoginTime()

        return AppDepComponent.getComponentDep().getHardcodedFeaturesProvider().isFeatureEnabled((HardcodedFeaturesProvider.RegulatedFeature.LastLoginTime)) && !lastLoginTime.isNullOrEmpty()
    }

    /**
     * Initialises balance view, by getting the total balance from the user data module and then requesting the formatter module to format it based on the current format.
     */
    private fun initBalanceView() {
        // The balance is read fresh and formatted on each call, so a format change takes effect
        // immediately.
        binding.textViewBalance.text = AppDepComponent.getComponentDep().getUserConstantsInterface().getTotalBalance().let {
            AppDepComponent.getComponentDep().getCurrencyFormatterProvider().getFormattedAmount(it)
        }
    }
}
