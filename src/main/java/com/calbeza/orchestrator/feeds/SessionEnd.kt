/*
 * Posts a session-end request and reports the outcome both as UI events and to an optional
 * ResultReceiverWithSuccess. The receiver travels in a Bundle under RESULT_RECEIVER_KEY.
 * sendRequestMessage puts it in the request bundle, performDownload reads it back for the
 * SessionEndCallback, and the callback puts it into the result payload. sendSuccessEvent then
 * calls onComplete(true) and sendFailureEvent calls onComplete(false). A hold-off keyed by
 * REQUEST.toString() allows one request in transit and is cleared on either result.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.components.slots.SessionEndData
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.interfaces.ResultReceiverWithSuccess
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_GameSession
import com.calbeza.notabene.Parcel
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import app.comms.ServiceCallback
import app.core2.HoldOffProvider
import app.crash.StartupErrorHandler

@Parcel
class SessionEnd : SessionEndData() {
    object SessionEndMessages {
        const val RESULT_RECEIVER_KEY = "RESULT_RECEIVER_KEY"
        val REQUEST = ServiceMessageType.SERVICE_EVENT_POST_SESSION_END_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_POST_SESSION_END_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_POST_SESSION_END_NAK
        val SUCCESS_EVENT = UIEventMessageType.GAME_SESSION_END_API
        val NETWORK_REQUEST_FAILURE = UIEventMessageType.NETWORK_REQUEST_FAILURE_GAMING_SESSION_END_API
    }

    companion object {
        fun performDownload(
            downloadStatus: ServiceCallback,
            bundle: Bundle
        ) {
            // A caller that passed no receiver leaves the key absent, so the callback is built
            // with null and later adds null under the key.
            DownloadTask.executeDownloadRequestGamingServices(
                SessionEndMessages.REQUEST,
                SessionEndCallback(
                    bundle.getParcelable<ResultReceiverWithSuccess>(SessionEndMessages.RESULT_RECEIVER_KEY),
                    downloadStatus
                ),
                bundle
            )
        }

        fun sendFailureEvent(dataBundle: Bundle?) {
            HoldOffProvider.getInstance().removeHoldOff(SessionEndMessages.REQUEST.toString())
            // Steps run in order: clear the hold-off, give StartupErrorHandler the bundle and the
            // failure event type, then tell the receiver false. A null bundle or an absent
            // receiver skips only the last step.
            StartupErrorHandler().handleRequestError(
                dataBundle,
                SessionEndMessages.NETWORK_REQUEST_FAILURE
            )

            dataBundle?.getParcelable<ResultReceiverWithSuccess>(SessionEndMessages.RESULT_RECEIVER_KEY)?.onComplete(
                false
            )
        }

        /**
         * With a null receiver the request still goes out; the caller simply gets no completion
         * call.
         */
        fun sendRequestMessage(resultReceiverWithSuccess: ResultReceiverWithSuccess?) {
            val holdOffProvider = HoldOffProvider.getInstance()
            // Only one request may be in transit at a time
            if (!holdOffProvider.isHeldOff(SessionEndMessages.REQUEST.toString())) {
                // A fresh bundle is sent even without a receiver; the key is then just absent.
                val bundle = Bundle()
                resultReceiverWithSuccess?.let {
                    bundle.putParcelable(
                        SessionEndMessages.RESULT_RECEIVER_KEY,
                        resultReceiverWithSuccess
                    )
                }

                holdOffProvider.addInTransitHoldOff(SessionEndMessages.REQUEST.toString())
                DataObject.sendRequestMessage(
                    SessionEndMessages.REQUEST,
                    bundle
                )
            }
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(SessionEndMessages.REQUEST.toString())
            // GAME_SESSION_END_API is the same value as SessionEndMessages.SUCCESS_EVENT. If
            // "DataObject" is missing or is not SessionEndData, the hard cast throws and
            // onComplete(true) is never reached.
            UIEventMessage_GameSession(
                UIEventMessageType.GAME_SESSION_END_API,
                Parcels.unwrap<Any?>(dataBundle.getParcelable("DataObject")) as SessionEndData
            )
            // The receiver is read from the result bundle, where SessionEndCallback put it; with
            // no receiver, nothing is signalled.
            dataBundle.getParcelable<ResultReceiverWithSuccess>(SessionEndMessages.RESULT_RECEIVER_KEY)?.onComplete(
                true
            )
        }
    }
}
