/*
 * Asks the player whether to keep playing or end the game session. showGameSessionEndDialog posts
 * a stacking dialog model tagged with TAG and carrying a SessionEndCallback. The continue button
 * takes the positive path and the end button the negative path. Only the negative path posts a
 * game-session event.
 */
package app.session.dialog

import app.base.BaseDialogFragment as BaseDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.ConfirmationListener2
import app.navigation.DialogBuilder
import app.ui.binding.SlotsSpainSessionEndDialogBinding
import com.calbeza.component.providers.StackingDialogModel
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog
import com.calbeza.component.uiEvents.UIEventMessage_GameSession

class SessionEndDialog : BaseDialog<SlotsSpainSessionEndDialogBinding>() {

    override fun injectLayout(inflater: LayoutInflater, viewGroup: ViewGroup?): SlotsSpainSessionEndDialogBinding {
        return SlotsSpainSessionEndDialogBinding.inflate(inflater, viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super
                .onViewCreated(view, savedInstanceState)

        binding.continuePlayingButton.setOnClickListener { clickPositive() }

        binding.endSessionButton.setOnClickListener { clickNegative() }
    }

    companion object {

        private val TAG = Companion::class.java.canonicalName

        /**
         * Each model gets a fresh SessionEndCallback, and no dialog data is attached.
         */
        private fun createModel(callback: ConfirmationListener2): DialogBuilder {
            return StackingDialogModel.create(TAG).withCallback(callback)
        }

        fun showGameSessionEndDialog() {
            val callback = SessionEndCallback()
            UIEventMessage_DisplayDialog(UIEventMessageType.GAME_SESSION_END_DIALOG_SHOW, createModel(callback))
        }

        /**
         * The positive path posts nothing, and the negative path posts
         * GAME_SESSION_DIALOG_ACTION_END.
         */
        private class SessionEndCallback : ConfirmationListener2 {

            /**
             * Continuing posts no event, so this code leaves the session as it is.
             */
            override fun onConfirmedPositive(params: Bundle?) {
                // Continue Playing Clicked
            }

            override fun onConfirmedNegative(params: Bundle?) {
                // End Session Clicked
                UIEventMessage_GameSession<Any>(UIEventMessageType.GAME_SESSION_DIALOG_ACTION_END)
            }
        }
    }

}
