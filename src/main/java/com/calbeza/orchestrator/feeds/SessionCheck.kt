/*
 * Runs the session-check fetch in one guarded cycle. sendRequestMessage sets an in-transit
 * hold-off in HoldOffProvider and posts the request. performDownload runs it with a
 * SessionCheckCallback that reports an ack or nak. sendSuccessEvent or sendFailureEvent then
 * clears the hold-off and builds a game-session UI event, so failure also reaches the UI as an
 * event of its own type. While the hold-off is set, further requests are skipped.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.components.slots.SessionCheckData
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_GameSession
import com.calbeza.notabene.Parcel
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import app.comms.ServiceCallback
import app.core2.HoldOffProvider

@Parcel
class SessionCheck : SessionCheckData() {
    companion object {
        fun performDownload(
            downloadStatus: ServiceCallback,
            bundle: Bundle
        ) {
            DownloadTask.executeDownloadRequestGamingServices(
                SessionCheckMessages.REQUEST,
                SessionCheckCallback(downloadStatus),
                bundle
            )
        }

        /**
         * The safe cast gives null for a null bundle, a missing "DataObject" entry or data of
         * another type, so the failure event may carry no data.
         */
        fun sendFailureEvent(dataBundle: Bundle?) {
            HoldOffProvider.getInstance().removeHoldOff(SessionCheckMessages.REQUEST.toString())
            UIEventMessage_GameSession(
                SessionCheckMessages.NETWORK_REQUEST_FAILURE,
                Parcels.unwrap<Any?>(dataBundle?.getParcelable("DataObject")) as? SessionCheckData
            )
        }

        fun sendRequestMessage() {
            val holdOffProvider = HoldOffProvider.getInstance()
            // Only one request may be in transit at a time
            if (!holdOffProvider.isHeldOff(SessionCheckMessages.REQUEST.toString())) {
                holdOffProvider.addInTransitHoldOff(SessionCheckMessages.REQUEST.toString())
                DataObject.sendRequestMessage(
                    SessionCheckMessages.REQUEST
                )
            }
        }

        /**
         * The hard cast throws when the entry is missing or is not SessionCheckData, unlike the
         * safe cast on the failure path.
         */
        fun sendSuccessEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(SessionCheckMessages.REQUEST.toString())
            UIEventMessage_GameSession(
                SessionCheckMessages.SUCCESS_EVENT,
                Parcels.unwrap<Any?>(dataBundle.getParcelable("DataObject")) as SessionCheckData
            )
        }
    }

    /**
     * REQUEST.toString() is the hold-off key, and NETWORK_REQUEST_FAILURE is the event type
     * sendFailureEvent builds.
     */
    object SessionCheckMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_SESSION_CHECK_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_SESSION_CHECK_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_SESSION_CHECK_NAK
        val SUCCESS_EVENT = UIEventMessageType.GAME_SESSION_CHECK_API
        val NETWORK_REQUEST_FAILURE = UIEventMessageType.NETWORK_REQUEST_FAILURE_GAMING_SESSION_CHECK_API
    }
}
