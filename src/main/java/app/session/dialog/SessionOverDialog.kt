/*
 * Shows the summary of a finished game session with a single OK button. showGameSessionOverDialog
 * posts a stacking dialog model tagged with TAG and carrying a SessionOverCallback. When the view
 * is created, balance, stakes and wins are read from slotsActiveSessionProvider into the layout.
 * Pressing OK calls click(), and the callback posts the session-over event.
 */
package app.session.dialog

import app.base.BaseDialogFragment as BaseDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.ConfirmationListener
import app.navigation.DialogBuilder
import app.ui.binding.SlotsSpainSessionOverDialogBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.providers.StackingDialogModel
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog
import com.calbeza.component.uiEvents.UIEventMessage_GameSession

class SessionOverDialog : BaseDialog<SlotsSpainSessionOverDialogBinding>() {

    /**
     * Clears the base class's isDismissOnAuthExpiryOrLogout flag at construction, so it is false
     * before the fragment is ever shown.
     */
    init {
        isDismissOnAuthExpiryOrLogout = false
    }

    override fun injectLayout(inflater: LayoutInflater, viewGroup: ViewGroup?): SlotsSpainSessionOverDialogBinding {
        return SlotsSpainSessionOverDialogBinding.inflate(inflater, viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super
                .onViewCreated(view, savedInstanceState)

        setSessionOverValues()

        binding.okBtn.setOnClickListener { click() }
    }

    /**
     * The values are read once at view creation, so later provider changes do not update the shown
     * summary.
     */
    private fun setSessionOverValues() {
        // Set Values & Display
        val slotsActiveSessionProvider = AppDepComponent.getComponentDep().slotsActiveSessionProvider
        // Unlike ReminderDialog, the provider is used here without a null check.
        binding.sessionBalanceValue.text = slotsActiveSessionProvider.sessionBalance
        binding.totalStakesValue.text = slotsActiveSessionProvider.totalStakes
        binding.totalWinsValue.text = slotsActiveSessionProvider.totalWins
    }

    companion object {

        private val TAG = Companion::class.java.canonicalName

        private fun createModel(callback: ConfirmationListener): DialogBuilder {
            return StackingDialogModel.create(TAG).withCallback(callback)
        }

        fun showGameSessionOverDialog() {
            val callback = SessionOverCallback()
            UIEventMessage_DisplayDialog(UIEventMessageType.GAME_SESSION_OVER_DIALOG_SHOW, createModel(callback))
        }

        /**
         * The single confirm path posts GAME_SESSION_DIALOG_ACTION_OVER.
         */
        private class SessionOverCallback : ConfirmationListener {

            override fun onConfirmed(params: Bundle?) {
                // Session Over Ok Clicked
                UIEventMessage_GameSession<Any>(UIEventMessageType.GAME_SESSION_DIALOG_ACTION_OVER)
            }
        }

    }

}
