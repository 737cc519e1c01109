/*
 * Shows a non-cancelable dialog whose texts, win/loss figures and visibility settings come from
 * dialogModel, which is cast to AlraDorDialogModel. Its four buttons pass taps to the presenter
 * through the static companion entry points. Event-bus messages are not acted on when they arrive:
 * each @Subscribe method only queues them, and uiReadyToBeUpdated later drains the queue and acts
 * by event type. The displayed texts and the buttons' enabled state are saved in
 * onSaveInstanceState and reapplied after layoutDialog in onViewCreated. onResume then rebuilds
 * both messages from the presenter. Tapping stay-logged-in or logout disables the buttons until a
 * reset event enables them again.
 */
package com.calbeza.component.components.reality_check_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.ViewCompat

import app.ui.binding.AlraDorDialogBinding

import org.greenrobot.eventbus.Subscribe

import com.calbeza.component.AppDepComponent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog
import com.calbeza.component.uiEvents.UIEventMessage_OneSecTimerFired

import app.base.BaseDialogFragment

import app.alrador.AlraDorClickListener
import app.alrador.AlraDorPresenter

class AlraDorDialogFragment : BaseDialogFragment<AlraDorDialogBinding>() {

    /**
     * Looked up from the dependency component on every access and never cached in the fragment.
     */
    private val alraDorManager: AlraDorPresenter
        get() = AppDepComponent.getComponentDep().alraDorManager

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): AlraDorDialogBinding {
        return AlraDorDialogBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on first creation, so a fragment recreated from saved state does not set up
        // the win/loss data a second time.
        if (savedInstanceState == null) {
            AppDepComponent.getComponentDep().alraDorProvider.setUpWinLoss()
        }
        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // dismiss() calls in this class.
        isCancelable = false
    }

    override fun onStart() {
        // Close the dialog straight away once the user is no longer authenticated
        if (!AppDepComponent.getComponentDep().orchestratorInterface.getAuthenticationProviderInterfaceLimited().isAuthenticated) {
            dialogControl.setDismissedViaUserAction()
            dismiss()
        }
        // super.onStart still runs after the dismiss above.
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button gets its own index for AlraDorClickListener. Keep these indices in step
        // with that listener.
        binding.buttonAccountHistory.setOnClickListener(AlraDorClickListener(this, 0))
        binding.buttonStayLoggedIn.setOnClickListener(AlraDorClickListener(this, 1))
        binding.buttonLogout.setOnClickListener(AlraDorClickListener(this, 2))
        binding.buttonResponsibleGambling.setOnClickListener(AlraDorClickListener(this, 3))

        // layoutDialog fills every view from the model first, and any saved bundle values then
        // overwrite the two texts and the enabled state.
        layoutDialog()
        processSavedInstanceState(savedInstanceState)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_AlraDorDialogUpdate) {
        // Queued rather than handled here, and processed later in uiReadyToBeUpdated.
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_DisplayDialog) {
        addToUIEventQueue(eventMessage)
    }

    override fun onResume() {
        super.onResume()
        // Both messages are rebuilt from the presenter's live values, which replaces any text
        // restored from the bundle.
        updateSessionMessage()
        updateAlraDorMessage()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The visible text is saved, not the model's state. The stay-logged-in button's enabled
        // flag stands for all the views that setClickableViewsEnabled toggles.
        outState.putCharSequence(BundleKey.SESSION_TIME_KEY.name, binding.txtViewSessionMessage.getText())
        outState.putCharSequence(BundleKey.REALITY_CHECK_TIMEOUT_KEY.name, binding.txtViewAlraDorMessage.getText())
        outState.putBoolean(BundleKey.IS_CLICKABLE_VIEWS_ENABLED.name, binding.buttonStayLoggedIn.isEnabled)
    }

    override fun uiReadyToBeUpdated() {
        // Each queued event is handed to super.uiReadyToBeUpdated after the local handling, and so
        // is any type that the when below does not match.
        while (hasUIEvents()) {
            val uiEvent = uiEvent
            when {
                uiEvent.uiEventType == UIEventMessageType.REALITY_CHECK_WIN_LOSS_UPDATED -> updateWinLossView()
                uiEvent.uiEventType == UIEventMessageType.REALITY_CHECK_DIALOG_CLOSE -> {
                    dialogControl.setDismissedViaUserAction()
                    dismiss()
                }
                uiEvent.uiEventType == UIEventMessageType.REALITY_CHECK_DIALOG_RESET -> onAlraDorDialogReset()
                // Unlike the close event, a priority change dismisses without first flagging the
                // dismissal as a user action.
                uiEvent.uiEventType == UIEventMessageType.DIALOG_PRIORITY_CHANGED -> dismiss()
                uiEvent.uiEventType == UIEventMessageType.ONE_SECOND_TIMER_FIRED -> updateSessionMessage()
            }
            super.uiReadyToBeUpdated(uiEvent)
        }
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_OneSecTimerFired) {
        addToUIEventQueue(eventMessage)
    }

    private fun updateSessionMessage() {
        // This assumes dialogModel is a AlraDorDialogModel. Any other model throws
        // ClassCastException.
        val model = dialogModel as AlraDorDialogModel

        // The model formats the text from the elapsed logged-in seconds. Because this runs on
        // every one-second timer event, the text updates each second while the dialog is shown.
        model.updateSessionMessage(alraDorManager.getLoggedInDurationSecs())
        binding.txtViewSessionMessage.setText(model.sessionMessageText)

        // Runs after each setText so that clickable spans in the new text stay reachable by
        // accessibility services.
        ViewCompat.enableAccessibleClickableSpanSupport(binding.txtViewSessionMessage)
    }

    private fun updateAlraDorMessage() {
        val model = dialogModel as AlraDorDialogModel
        model.updateAlraDorMessage(alraDorManager.getIntervalSec())
        binding.txtViewAlraDorMessage.setText(model.alraDorMessageText)
    }

    private fun layoutDialog() {
        val model = dialogModel as AlraDorDialogModel

        binding.txtViewSessionMessage.setText(model.sessionMessageText)
        binding.txtViewAlraDorMessage.setText(model.alraDorMessageText)
        binding.buttonResponsibleGambling.setText(model.responsibleGamblingButtonText)
        binding.txtViewAlraDorMessage.setVisibility(model.alraDorMessageVisibility)
        binding.buttonAccountHistory.setVisibility(model.reviewYourAccountHistoryButtonVisibility)

        layoutWinLossView(model)
    }

    private fun updateWinLossView() {
        val model = dialogModel as AlraDorDialogModel

        // The model recomputes its win/loss fields before the views are refreshed from it.
        model.updateWinLoss()
        layoutWinLossView(model)
    }

    private fun layoutWinLossView(model: AlraDorDialogModel) {
        binding.winLossContainer.linearLayoutWinLoss.visibility = model.linearLayoutWinLossVisibility
        // The margin comes from the model together with the block's visibility, so the spacing
        // follows whether the win/loss block is shown.
        setSessionMessageMarginBottom(model.sessionMessageMarginBottom)
        binding.winLossContainer.txtViewWinLossHeader.setText(model.winLossHeaderText)
        binding.winLossContainer.txtViewWinLossSportsAmount.setText(model.winLossSportsAmountText)
        binding.winLossContainer.txtViewWinLossGamingAmount.setText(model.winLossGamingAmountText)
    }

    private fun setSessionMessageMarginBottom(bottomMargin: Int) {
        // The cast requires the text view's parent to be a LinearLayout, otherwise it throws
        // ClassCastException. Assigning layoutParams back requests a new layout.
        val params = binding.txtViewSessionMessage.layoutParams as LinearLayout.LayoutParams
        params.bottomMargin = bottomMargin
        binding.txtViewSessionMessage.layoutParams = params
    }

    private fun processSavedInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.apply {
            // A missing key leaves the text set by layoutDialog, and a missing enabled flag
            // defaults to true.
            getCharSequence(BundleKey.SESSION_TIME_KEY.name)?.run { binding.txtViewSessionMessage.setText(this) }
            getCharSequence(BundleKey.REALITY_CHECK_TIMEOUT_KEY.name)?.run { binding.txtViewAlraDorMessage.setText(this) }
            setClickableViewsEnabled(getBoolean(BundleKey.IS_CLICKABLE_VIEWS_ENABLED.name, true))
        }
    }

    private fun stayLoggedInTapped() {
        dialogControl.setDismissedViaUserAction()
        // The buttons stay disabled until a REALITY_CHECK_DIALOG_RESET event calls
        // onAlraDorDialogReset.
        setClickableViewsEnabled(false)
        alraDorManager.onTapStayLoggedIn()
    }

    private fun logoutTapped() {
        dialogControl.setDismissedViaUserAction()
        setClickableViewsEnabled(false)
        alraDorManager.onTapLogout()
    }

    private fun onAlraDorDialogReset() {
        // Clears the user-action flag, so a later dismissal is not counted as a user action unless
        // the flag is set again.
        dialogControl.setDismissedViaUserAction(false)
        setClickableViewsEnabled(true)
    }

    private fun responsibleGamblingTapped() = alraDorManager.onTapResponsibleGambling()
    private fun accountHistoryTapped() = alraDorManager.onTapAccountHistory()

    /**
     * Enabling goes through each button's reset(), while disabling only sets isEnabled. The
     * account history button is never changed here.
     */
    private fun setClickableViewsEnabled(enabled: Boolean) {
        if (enabled) {
            binding.buttonStayLoggedIn.reset()
            binding.buttonLogout.reset()
        } else {
            binding.buttonStayLoggedIn.isEnabled = false
            binding.buttonLogout.isEnabled = false
        }

        binding.buttonResponsibleGambling.isEnabled = enabled

        binding.txtViewAlraDorMessage.isEnabled = enabled
    }

    /**
     * The constant names are the bundle keys, so renaming a constant means values saved under the
     * old name are no longer found.
     */
    enum class BundleKey {
        SESSION_TIME_KEY,
        REALITY_CHECK_TIMEOUT_KEY,
        IS_CLICKABLE_VIEWS_ENABLED
    }

    companion object {
        /**
         * The view argument is ignored, and each entry point only calls the matching private tap
         * handler on caller.
         */
        @JvmStatic
        fun onAccountHistoryClicked(caller: AlraDorDialogFragment, view: View?) {
            caller.accountHistoryTapped()
        }

        @JvmStatic
        fun onLogoutClicked(caller: AlraDorDialogFragment, view: View?) {
            caller.logoutTapped()
        }

        @JvmStatic
        fun onStayLoggedInClicked(caller: AlraDorDialogFragment, view: View?) {
            caller.stayLoggedInTapped()
        }

        @JvmStatic
        fun onResponsibleGamblingClicked(caller: AlraDorDialogFragment, view: View?) {
            caller.responsibleGamblingTapped()
        }
    }
}
