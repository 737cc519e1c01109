/*
 * Shows a fingerprint prompt whose message and button texts come from a FingerprintDialogModel.
 * Status events arriving on the event bus are queued and then drained in uiReadyToBeUpdated. A
 * failed status redraws the prompt, while success or a dismiss request closes it. Every close path
 * goes through dismissAndNotify, which posts AUTH_FINGERPRINT_DIALOG_DISMISSED carrying the
 * status. The fingerprintProvider is paused and resumed along with the fragment.
 */
package app.fingerprint2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.base.BaseDialogFragment

import app.ui.binding.FingerprintLoginDialogBinding

import app.security.AuthUiEventMessage
import app.security.StatusUiEventMessage

import org.greenrobot.eventbus.Subscribe

import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.login.fingerprint.FingerprintDialogModel
import com.calbeza.component.components.login.fingerprint.FingerprintStatus
import com.calbeza.component.uiEvents.UIEventMessageType

class FingerprintDialog: BaseDialogFragment<FingerprintLoginDialogBinding>() {

   companion object {
      // The action button's click, for app.lambdas.ClickDispatcher
      @JvmStatic
      fun onViewClicked(target: FingerprintDialog, view: View) = target.cancelButtonTapped()
   }

   private fun cancelButtonTapped() = dismissAndNotify(FingerprintStatus.CANCEL)

   /**
    * This is the shared exit for cancel, success and dismiss requests. The status given here is
    * forwarded unchanged in the dismissed event.
    */
   private fun dismissAndNotify(status: FingerprintStatus) {
      dialogControl.setDismissedViaUserAction()
      dismiss()
      AuthUiEventMessage.invoke(UIEventMessageType.AUTH_FINGERPRINT_DIALOG_DISMISSED, status)
   }

   private fun fingerprintAuthFailed() {
      (dialogModel as FingerprintDialogModel).run {
         // The model is switched to its failed state first, so the texts read below are the
         // failure versions.
         setFailedState()
         binding.run {
            textViewMessage.text = messageText
            buttonAction.text = buttonText
            textViewMessage.startAnimation(animation)
         }
      }
   }

   /**
    * Sets the initial texts from the model, the same way the failure path does but without the
    * animation.
    */
   private fun layoutDialog() {
      (dialogModel as FingerprintDialogModel).run {
         binding.run {
            textViewMessage.text = messageText
            buttonAction.text = buttonText
         }
      }
   }

   private fun updateUIProcessingState(uiStatus: FingerprintStatus) {
      // Only AUTH_FAILED and AUTH_SUCCEEDED change anything here. Any other status leaves the
      // dialog showing as it is.
      when (uiStatus) {
         FingerprintStatus.AUTH_FAILED    -> fingerprintAuthFailed()
         FingerprintStatus.AUTH_SUCCEEDED -> dismissAndNotify(uiStatus)
         else                             -> {}
      }
   }

   override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): FingerprintLoginDialogBinding =
      FingerprintLoginDialogBinding.inflate(inflater, container,false)

   // Back press on a cancelable dialog counts as tapping cancel
   override fun onBackKeyPressed(): Boolean {
      if (isCancelable) {
         cancelButtonTapped()
      }
      // The result from super is returned whether or not cancel was notified.
      return super.onBackKeyPressed()
   }

   override fun onCancel(dialog: DialogInterface) {
      super.onCancel(dialog)
      // A cancel from the system also reports CANCEL through the shared exit.
      cancelButtonTapped()
   }

   @Suppress("unused")
   @Subscribe
   fun onEventMessage(eventMessage: StatusUiEventMessage) {
      // Events are not handled here. They are queued and handled later, when uiReadyToBeUpdated
      // runs.
      addToUIEventQueue(eventMessage)
   }

   override fun onPause() {
      super.onPause()
      AppDepComponent.getComponentDep().fingerprintProvider.onPause()
   }

   override fun onResume() {
      super.onResume()
      AppDepComponent.getComponentDep().fingerprintProvider.onResume()
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      binding.run {
         // The action button always cancels, whatever text the model gives it.
         buttonAction.setOnClickListener { cancelButtonTapped() }
      }
      layoutDialog()
   }

   override fun setCancelable(cancelable: Boolean) {
      super.setCancelable(cancelable)
      // A dialog that cannot be cancelled gets a disabled action button, which matches the
      // isCancelable check on back press.
      binding.run { buttonAction.isEnabled = cancelable }
   }

   override fun uiReadyToBeUpdated() {
      // Empties the whole queue in one pass. Each event is handled first and then passed to super.
      while (hasUIEvents()) {
         val uiEvent = uiEvent
         when (uiEvent.uiEventType) {
            // The casts expect these two event types to arrive as StatusUiEventMessage. The
            // ordinal is turned back into a FingerprintStatus by getStatus.
            UIEventMessageType.AUTH_FINGERPRINT_DIALOG_UPDATE          -> updateUIProcessingState(FingerprintStatus.getStatus((uiEvent as StatusUiEventMessage).statusOrdinal))
            UIEventMessageType.AUTH_FINGERPRINT_DIALOG_DISMISS_REQUEST -> dismissAndNotify(FingerprintStatus.getStatus((uiEvent as StatusUiEventMessage).statusOrdinal))
            else                                                       -> {}
         }
         super.uiReadyToBeUpdated(uiEvent)
      }
   }
}
