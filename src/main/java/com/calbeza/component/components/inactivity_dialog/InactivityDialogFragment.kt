/*
 * Shows a non-cancelable inactivity warning dialog and passes the user's choices to the inactivity
 * callbacks from AppDepComponent. The choices are stay logged in, log out and change inactivity
 * time. The view text comes from the InactivityDialogModel held in dialogModel. Event bus messages
 * are only queued on arrival; uiReadyToBeUpdated later drains the queue to close, reset or dismiss
 * the dialog. The logout text and the button state are saved across recreation, so a restored
 * dialog shows them again instead of reporting a fresh creation.
 */
package com.calbeza.component.components.inactivity_dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import app.ui.binding.InactivityDialogBinding
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.AppDepComponent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog
import inactivity.InactivityCallbacks

class InactivityDialogFragment : BaseDialogFragment<InactivityDialogBinding>() {

    /**
     * The enum names serve as the keys written in onSaveInstanceState and read back in
     * processSavedInstanceState.
     */
    enum class BundleKey {
        YOU_WILL_BE_LOGGED_OUT_AT,
        IS_CLICKABLE_VIEWS_ENABLED
    }

    private fun changeInactivityTimeTapped() {
        inactivityManager.onTapChangeInactivityTime()
    }

    private fun layoutDialog() {
        // This assumes dialogModel is an InactivityDialogModel; any other type makes the cast
        // throw.
        val model = dialogModel as InactivityDialogModel

        binding.apply {

            textViewMaximumInactivityTime.visibility = model.maximumInactivityTimeVisibility

            logOutLoadingWrapper.visibility = model.logOutLoadingWrapperVisibility
            buttonChangeInactivityTime.visibility = model.changeInactivityTimeVisibility
            // LinkMovementMethod lets links in the helpline text respond to taps.
            problemGamblingSection.problemGamblingHelpline.movementMethod = LinkMovementMethod.getInstance()
            problemGamblingSection.problemGamblingHelpline.applyText(
                model.supplementaryText,
                model.supplementaryLink,
                model.supplementaryColor
            )
            problemGamblingSection.layoutSupplementary.visibility = model.layoutSupplementaryVisibility

            textViewYouWillBeLoggedOutAt.text = model.youWillBeLoggedOutAtText
        }
    }

    private fun logOutTapped() {
        // The dismissal is marked as a user action before the manager is told about the logout.
        dialogControl.setDismissedViaUserAction()
        inactivityManager.onTapLogout()
    }

    /**
     * Only a fresh dialog, with null state, calls onInactivityDialogCreated. A restored dialog
     * takes back the saved logout text and button state instead. If the enabled key is missing,
     * the buttons default to enabled.
     */
    private fun processSavedInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            binding.textViewYouWillBeLoggedOutAt.text = it.getCharSequence(
                BundleKey.YOU_WILL_BE_LOGGED_OUT_AT.name
            )
            setClickableViewsEnabled(
                it.getBoolean(
                    BundleKey.IS_CLICKABLE_VIEWS_ENABLED.name,
                    true
                )
            )
        } ?: inactivityManager.onInactivityDialogCreated()
    }

    /**
     * Enabling goes through reset() on the two main buttons rather than setting isEnabled to true,
     * while disabling sets isEnabled to false directly. The change-time button follows the enabled
     * value in both branches.
     */
    private fun setClickableViewsEnabled(enabled: Boolean) {
        if (enabled) {
            binding.apply {
                buttonLogout.reset()
                buttonRemainLoggedIn.reset()
            }
        } else {
            binding.apply {
                buttonLogout.isEnabled = false
                buttonRemainLoggedIn.isEnabled = false
            }
        }
        binding.buttonChangeInactivityTime.isEnabled = enabled
    }

    private fun stayLoggedInTapped() {
        dialogControl.setDismissedViaUserAction()

        // All three buttons are disabled before the manager is told, so taps are ignored until an
        // IA_RESET event reaches resetViewState.
        setClickableViewsEnabled(false)
        inactivityManager.onTapStayLoggedIn()
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): InactivityDialogBinding =
        InactivityDialogBinding.inflate(inflater, container, false)

    private val inactivityManager: InactivityCallbacks
        get() = AppDepComponent.getComponentDep().inactivityManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside touches do not close the dialog; it closes only through the
        // dismiss calls below.
        isCancelable = false
    }

    /**
     * Both subscribers only queue the message, and handling waits until uiReadyToBeUpdated drains
     * the queue.
     */
    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_InactivityDialogUpdate) = addToUIEventQueue(eventMessage)

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_DisplayDialog) = addToUIEventQueue(eventMessage)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putCharSequence(BundleKey.YOU_WILL_BE_LOGGED_OUT_AT.name, binding.textViewYouWillBeLoggedOutAt.text)
            // The remain-logged-in button's enabled state stands for every clickable view, because
            // setClickableViewsEnabled always sets the buttons together.
            putBoolean(BundleKey.IS_CLICKABLE_VIEWS_ENABLED.name, binding.buttonRemainLoggedIn.isEnabled)
        }
    }

    override fun onStart() {
        // When hasComeFromBackground is set, the dialog marks a user dismissal and closes itself
        // before the base onStart runs.
        if (hasComeFromBackground) {
            dialogControl.setDismissedViaUserAction()
            dismiss()
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            buttonRemainLoggedIn.setOnClickListener { stayLoggedInTapped() }
            buttonLogout.setOnClickListener { logOutTapped() }
            buttonChangeInactivityTime.setOnClickListener { changeInactivityTimeTapped() }
        }

        // layoutDialog runs before processSavedInstanceState, so restored logout text replaces the
        // text taken from the model.
        layoutDialog()

        processSavedInstanceState(savedInstanceState)
    }

    /**
     * This re-enables the buttons and writes the new expiry time into the model. The model's
     * updated text is then shown, so the model and the view agree.
     */
    fun resetViewState(expiryTime: String) {
        setClickableViewsEnabled(true)

        val model = (dialogModel as InactivityDialogModel).apply {
            updateExpiryTimeText(expiryTime)
        }

        binding.textViewYouWillBeLoggedOutAt.text = model.youWillBeLoggedOutAtText
    }

    override fun uiReadyToBeUpdated() {

        // The loop handles every queued event in turn. Each event is also passed to the base
        // handler, including event types this switch ignores.
        while (hasUIEvents()) {
            val uiEvent = uiEvent
            when (uiEvent.uiEventType) {
                UIEventMessageType.IA_CLOSE -> {
                    dialogControl.setDismissedViaUserAction()
                    dismiss()
                }
                // IA_RESET events must be UIEventMessage_InactivityDialogUpdate instances; any
                // other class makes the cast throw.
                UIEventMessageType.IA_RESET -> resetViewState((uiEvent as UIEventMessage_InactivityDialogUpdate).expiryTime)
                UIEventMessageType.DIALOG_PRIORITY_CHANGED -> dismiss()
                else -> {}
            }

            super.uiReadyToBeUpdated(uiEvent)
        }
    }

    companion object {
        /**
         * Static entry points of the three buttons (the view argument is unused).
         */
        @JvmStatic
        fun onStayLoggedInButtonClicked(fragment: InactivityDialogFragment, view: View?) = fragment.stayLoggedInTapped()

        @JvmStatic
        fun onLogOutButtonClicked(fragment: InactivityDialogFragment, view: View?) = fragment.logOutTapped()

        @JvmStatic
        fun onChangeInactivityTimeButtonClicked(fragment: InactivityDialogFragment, view: View?) = fragment.changeInactivityTimeTapped()
    }
}
