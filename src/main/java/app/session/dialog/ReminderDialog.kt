/*
 * Shows the game-session reminder dialog and turns its two choices into game-session UI events.
 * showGameSessionReminder builds a stacking dialog model tagged with TAG and carrying a
 * ReminderCallback, then posts it with a display event. When the view is created, the start and
 * close buttons are wired to the positive and negative paths and the responsible gambling text is
 * filled in. ReminderCallback then posts a new-session event for positive and a cancel event for
 * negative.
 */
package app.session.dialog

import app.base.BaseDialogFragment as BaseDialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.ConfirmationListener2
import app.navigation.DialogBuilder
import app.resources2.StringResources
import app.ui.binding.SlotsSpainSessionReminderBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.providers.StackingDialogModel
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog
import com.calbeza.component.uiEvents.UIEventMessage_GameSession

class ReminderDialog : BaseDialog<SlotsSpainSessionReminderBinding>() {

    override fun injectLayout(inflater: LayoutInflater, viewGroup: ViewGroup?): SlotsSpainSessionReminderBinding {
        return SlotsSpainSessionReminderBinding.inflate(inflater, viewGroup, false)
    }

    /**
     * Back is treated like the close button: the negative path runs first, then the base class
     * handles the key and its result is returned.
     */
    override fun onBackKeyPressed(): Boolean {
        clickNegative()
        return super.onBackKeyPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super
                .onViewCreated(view, savedInstanceState)

        setClickListeners()
        displayResponsibleGamblingContent()
    }

    companion object {

        /**
         * The companion's canonical class name identifies the dialog model created in createModel.
         */
        private val TAG = Companion::class.java.canonicalName

        /**
         * Each model gets a fresh callback, so one shown dialog has its own listener.
         */
        private fun createModel(callback: ConfirmationListener2): DialogBuilder {
            return StackingDialogModel.create(TAG).withCallback(callback)
        }

        fun showGameSessionReminder() {
            val callback = ReminderCallback()
            UIEventMessage_DisplayDialog(UIEventMessageType.GAME_SESSION_REMINDER_DIALOG_SHOW, createModel(callback))
        }

        /**
         * Positive maps to GAME_SESSION_DIALOG_ACTION_REMINDER_NEWSESSION, negative to
         * GAME_SESSION_DIALOG_ACTION_REMINDER_CANCEL.
         */
        private class ReminderCallback : ConfirmationListener2 {

            override fun onConfirmedPositive(params: Bundle?) {
                // Start New Clicked
                UIEventMessage_GameSession<Any>(UIEventMessageType.GAME_SESSION_DIALOG_ACTION_REMINDER_NEWSESSION)
            }

            override fun onConfirmedNegative(params: Bundle?) {
                // Got It! Clicked
                UIEventMessage_GameSession<Any>(UIEventMessageType.GAME_SESSION_DIALOG_ACTION_REMINDER_CANCEL)
            }
        }

    }

    /**
     * Both buttons are nullable in the binding; a missing button simply gets no listener.
     */
    private fun setClickListeners() {
        // Set Click Listeners
        binding.startNewSessionBtn?.setOnClickListener { v -> clickPositive() }
        binding.setupCloseBtn?.setOnClickListener { v -> clickNegative() }
    }

    private fun displayResponsibleGamblingContent() {

        // If slotsActiveSessionProvider is null or returns null, the text falls back to the
        // gambling_content_two string resource.
        val responsibleGamblingContent = AppDepComponent.getComponentDep().slotsActiveSessionProvider?.displayResponsibleGamblingContent()

        // LinkMovementMethod lets links inside the content respond to taps.
        binding.gamblingContentTwo.movementMethod = LinkMovementMethod.getInstance()
        binding.gamblingContentTwo.text = responsibleGamblingContent ?: resources.getString(StringResources.gambling_content_two)
    }

}
