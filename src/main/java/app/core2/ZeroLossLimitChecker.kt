/*
 * Asks a feed whether the user has a zero loss limit set and reports the answer through a
 * ResultReceiverWithSuccess. checkForZeroLossLimit wraps the caller's receiver in
 * ZeroLossLimitReceiver and sends the request. When the result is TRUE and the feed data says a
 * limit is set, the receiver builds the zero-loss-limit dialog event and answers false; in every
 * other case it answers true.
 */
package app.core2

import android.os.Bundle
import app.galteria.ZeroLossLimitSetFeed
import app.navigation.SuccessResultReceiver
import com.calbeza.component.interfaces.ResultReceiverWithSuccess
import com.calbeza.component.providers.StackingDialogModel
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.feeds.ZeroLossLimitSetFeedData
import limits.dialog.LossLimitDialogFragment

/**
 * This class is the initiator of messages to determine if the user has a zero loss limit set.
 *
 */
class ZeroLossLimitChecker : BaseUIEventHandler() {

    fun checkForZeroLossLimit(resultReceiverWithSuccess: ResultReceiverWithSuccess) {
        ZeroLossLimitSetFeed.INSTANCE.sendRequestMessage(ZeroLossLimitReceiver(resultReceiverWithSuccess))
    }

    /**
     * No UI events are consumed here; all the work happens in the result receiver.
     */
    override fun handleIncomingEvents() {}

    override fun isShutdownRequired(): Boolean {
        return true
    }

    class ZeroLossLimitReceiver(private val resultReceiverWithSuccess: ResultReceiverWithSuccess) :
        SuccessResultReceiver() {

        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            // Starts as true, and a non-TRUE code, a null bundle or a false result all leave it
            // true.
            var message = true

            when (ResultReceiverWithSuccess.SuccessResult.getByValue(resultCode)) {
                ResultReceiverWithSuccess.SuccessResult.TRUE -> {
                    // The payload is unwrapped from the "DataObject" parcelable and cast to
                    // ZeroLossLimitSetFeedData.
                    resultData?.let { data ->
                        val bundlePayload =
                            Parcels.unwrap(
                                data.getParcelable(
                                    "DataObject"
                                )
                            ) as ZeroLossLimitSetFeedData

                        // A set zero limit turns the reply to false and builds the dialog event
                        // for the loss-limit dialog tag.
                        if (bundlePayload.result) {
                            message = false

                            UIEventMessage_DisplayDialog(
                                UIEventMessageType.SHOW_ZERO_LOSS_LIMIT_DIALOG,
                                StackingDialogModel.create(LossLimitDialogFragment.Companion(null).getTAG())
                            )
                        }
                    }
                }
                else -> {
                }
            }

            // onComplete is called once for each result, whichever branch was taken.
            resultReceiverWithSuccess.onComplete(message)
        }
    }
}
