/*
 * Reports the user's answer to a session event, around one hold-off keyed by the REQUEST message's
 * name. sendRequestMessage puts the event name and id into a JSON body, sets the in-transit
 * hold-off and posts the request with the body in a Bundle. performDownload sends that bundle to
 * gaming services and reports to the ServiceCallback, sending an ack with the SessionUpdateData
 * payload or a nak with the error feed's payload. sendSuccessEvent or sentFailureEvent then clears
 * the hold-off and forwards the result, either to a UI game-session event or to
 * StartupErrorHandler.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import android.os.Parcelable
import net.melsatia.DownloadFeedCallback
import com.calbeza.component.components.slots.SessionUpdateData
import com.calbeza.component.components.slots.SessionUpdateRequestData
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.feeds.ErrorFeed
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_GameSession
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.NetworkRequestProvider
import com.calbeza.orchestrator.services.ServiceMessageType
import com.google.gson.Gson
import app.comms.ServiceCallback
import app.core2.HoldOffProvider
import app.crash.StartupErrorHandler

/**
 * Gaming session update feed (gaming services POST .../api/updatesession): tells the server which
 * session event the user answered, by name and id, in a JSON body.
 */
class SessionUpdate {
    object SessionUpdateMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_POST_SESSION_UPDATE_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_POST_SESSION_UPDATE_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_POST_SESSION_UPDATE_NAK
        val SUCCESS_EVENT = UIEventMessageType.GAME_SESSION_UPDATE_API
        val NETWORK_REQUEST_FAILURE = UIEventMessageType.NETWORK_REQUEST_FAILURE_GAMING_SESSION_UPDATE_API
    }

    companion object {
        fun sendRequestMessage(eventName: String?, eventId: Int) {
            val holdOffProvider = HoldOffProvider.getInstance()
            // A second answer given while one update is in flight is dropped, not queued, so its
            // event name and id never reach the server.
            if (!holdOffProvider.isHeldOff(SessionUpdateMessages.REQUEST.toString())) {
                val bundle = Bundle()
                // eventName may be null; in that case the body carries only what Gson writes for
                // SessionUpdateRequestData with a null name.
                bundle.putString(NetworkRequestProvider.CONTENT_BODY, Gson().toJson(SessionUpdateRequestData(eventName, eventId)))
                bundle.putString(NetworkRequestProvider.CONTENT_TYPE, "application/json")
                holdOffProvider.addInTransitHoldOff(SessionUpdateMessages.REQUEST.toString())
                DataObject.sendRequestMessage(SessionUpdateMessages.REQUEST, bundle)
            }
        }

        fun performDownload(downloadStatus: ServiceCallback, bundle: Bundle) {
            DownloadTask.executeDownloadRequestGamingServices(SessionUpdateMessages.REQUEST, SessionUpdateCallback(downloadStatus), bundle)
        }

        private class SessionUpdateCallback(private val downloadStatus: ServiceCallback) : DownloadFeedCallback<SessionUpdateData, ErrorFeed>() {
            override fun onSuccess(response: SessionUpdateData?) {
                // A null response still acknowledges, with an empty Bundle.
                downloadStatus.success(SessionUpdateMessages.SUCCESS_ACK, response?.dataPayload ?: Bundle())
            }

            override fun onFailure(error: ErrorFeed?) {
                // A null error gives a nak with a null payload.
                downloadStatus.failure(SessionUpdateMessages.FAILURE_NAK, error?.dataPayload)
            }
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(SessionUpdateMessages.REQUEST.toString())
            // If the bundle has no "DataObject" entry, the UI event is still posted, carrying
            // null.
            UIEventMessage_GameSession<Any?>(
                SessionUpdateMessages.SUCCESS_EVENT,
                dataBundle.getParcelable<Parcelable>("DataObject")?.let { Parcels.unwrap<Any>(it) }
            )
        }

        fun sentFailureEvent(dataBundle: Bundle?) {
            // Clearing the hold-off on failure lets the same answer be sent again.
            HoldOffProvider.getInstance().removeHoldOff(SessionUpdateMessages.REQUEST.toString())
            StartupErrorHandler().handleRequestError(dataBundle, SessionUpdateMessages.NETWORK_REQUEST_FAILURE)
        }
    }
}
