/*
 * Shows a dialog telling the player that play is restricted until a given time, with one
 * acknowledgement button. showGameSessionRestrictedDialog packs the timestamp and content text
 * into dialog data through RestrictedTimeModel and posts the model with a display event. When the
 * view is created, a second RestrictedTimeModel is built from that dialog data to read the two
 * strings back. The two RestrictedTimeModel constructors must therefore agree on the data layout.
 * Pressing OK calls click(), and RestrictedCallback posts the restricted-acknowledged event.
 */
package app.session.dialog

import app.base.BaseDialogFragment as BaseDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.ConfirmationListener
import app.navigation.DialogBuilder
import app.ui.binding.SlotsSpainSessionRestrictDialogBinding
import com.calbeza.component.providers.StackingDialogModel
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog
import com.calbeza.component.uiEvents.UIEventMessage_GameSession

class RestrictedDialog : BaseDialog<SlotsSpainSessionRestrictDialogBinding>() {

    override fun injectLayout(inflater: LayoutInflater, viewGroup: ViewGroup?): SlotsSpainSessionRestrictDialogBinding {
        return SlotsSpainSessionRestrictDialogBinding.inflate(inflater, viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super
                .onViewCreated(view, savedInstanceState)

        // The texts come from the dialog data stored in createModel, not from fragment arguments;
        // dialogModel may be null, and then null is passed in.
        val restrictedTimeModel = RestrictedTimeModel(dialogModel?.dialogData)
        binding.timeStamp.text = restrictedTimeModel.playAgainTimeStampFromModel
        binding.playSlotContent.text = restrictedTimeModel.restrictedTimeContentFromModel

        binding.playAgainOkBtn.setOnClickListener { click() }
    }

    companion object {

        private val TAG = Companion::class.java.canonicalName


        /**
         * Builds a model tagged with TAG and carrying the callback plus dialog data holding both
         * strings.
         */
        private fun createModel(callback: ConfirmationListener, playAgainTimeStamp: String, restrictedTimeContent: String): DialogBuilder {
            val restrictedTimeModel = RestrictedTimeModel(playAgainTimeStamp, restrictedTimeContent)

            return StackingDialogModel.create(TAG)
                    .withCallback(callback)
                    .withDialogData(restrictedTimeModel.createDialogDataModel())
        }

        /**
         * Both strings are shown as given, for example a time text in timeStamp and its
         * explanation in playSlotContent.
         */
        fun showGameSessionRestrictedDialog(playAgainTimeStamp: String, restrictedTimeContent: String) {
            val callback = RestrictedCallback()
            UIEventMessage_DisplayDialog(UIEventMessageType.GAME_SESSION_RESTRICT_DIALOG_SHOW, createModel(callback, playAgainTimeStamp, restrictedTimeContent))
        }

        /**
         * The single confirm path posts GAME_SESSION_DIALOG_ACTION_RESTRICTED_ACKNOWLEDGED.
         */
        private class RestrictedCallback : ConfirmationListener {

            override fun onConfirmed(params: Bundle?) {
                // Play Restricted Ok Clicked
                UIEventMessage_GameSession<Any>(UIEventMessageType.GAME_SESSION_DIALOG_ACTION_RESTRICTED_ACKNOWLEDGED)
            }
        }
    }

}
