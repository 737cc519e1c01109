/*
 * Starts a gaming session around one hold-off keyed by the REQUEST message's name.
 * sendRequestMessage serializes the chosen limits to JSON, sets the in-transit hold-off and posts
 * the request with the body and content type in a Bundle. performDownload sends that bundle to
 * gaming services and reports to the ServiceCallback, sending an ack with the StartSessionData
 * payload or a nak with the SessionStartError payload. sendSuccessEvent or sendFailureEvent then
 * clears the hold-off and passes the result on, to a UI game-session event or to
 * StartupErrorHandler.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import android.os.Parcelable
import net.melsatia.DownloadFeedCallback
import com.calbeza.component.components.slots.SessionStartError
import com.calbeza.component.components.slots.SessionStartRequestData
import com.calbeza.component.components.slots.StartSessionData
import com.calbeza.component.feeds.DataObject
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
 * Gaming session start feed (gaming services POST .../api/startsession): starts a slots session
 * with the limits the user chose, in a JSON body.
 */
class SessionStart {
    /**
     * SUCCESS_EVENT is the UI type the success event carries, and NETWORK_REQUEST_FAILURE is the
     * type handed to the error handler on failure.
     */
    object SessionStartMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_POST_SESSION_START_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_POST_SESSION_START_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_POST_SESSION_START_NAK
        val SUCCESS_EVENT = UIEventMessageType.GAME_SESSION_START_API
        val NETWORK_REQUEST_FAILURE = UIEventMessageType.NETWORK_REQUEST_FAILURE_GAMING_SESSION_START_API
    }

    companion object {
        /**
         * The transfer amount travels as text, e.g. 20.0 as "20.0".
         */
        fun sendRequestMessage(sessionDurationMins: Int, activityReminderIntervalMins: Int, transferAmount: Double, coolOffDurationMins: Int) {
            val holdOffProvider = HoldOffProvider.getInstance()
            // While a start request is in flight, a new call is dropped together with its limits;
            // it is not queued.
            if (!holdOffProvider.isHeldOff(SessionStartMessages.REQUEST.toString())) {
                val requestData = SessionStartRequestData(sessionDurationMins, activityReminderIntervalMins, transferAmount.toString(), coolOffDurationMins)
                val bundle = Bundle()
                // The body and content type travel under NetworkRequestProvider's keys in the same
                // bundle that performDownload later receives.
                bundle.putString(NetworkRequestProvider.CONTENT_BODY, Gson().toJson(requestData))
                bundle.putString(NetworkRequestProvider.CONTENT_TYPE, "application/json")
                // The hold-off is set only after the body is built and just before posting, so the
                // in-flight window starts with the send.
                holdOffProvider.addInTransitHoldOff(SessionStartMessages.REQUEST.toString())
                DataObject.sendRequestMessage(SessionStartMessages.REQUEST, bundle)
            }
        }

        fun performDownload(downloadStatus: ServiceCallback, bundle: Bundle) {
            DownloadTask.executeDownloadRequestGamingServices(SessionStartMessages.REQUEST, SessionStartCallback(downloadStatus), bundle)
        }

        private class SessionStartCallback(private val downloadStatus: ServiceCallback) : DownloadFeedCallback<StartSessionData, SessionStartError>() {
            override fun onSuccess(response: StartSessionData?) {
                // A null response still acknowledges, with an empty Bundle as its payload.
                downloadStatus.success(SessionStartMessages.SUCCESS_ACK, response?.dataPayload ?: Bundle())
            }

            override fun onFailure(error: SessionStartError?) {
                // A null error gives a nak whose payload is null.
                downloadStatus.failure(SessionStartMessages.FAILURE_NAK, error?.dataPayload)
            }
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(SessionStartMessages.REQUEST.toString())
            // The unwrapped feed becomes the event's data; if the bundle has no "DataObject"
            // entry, the event is still posted, carrying null.
            UIEventMessage_GameSession<Any?>(
                SessionStartMessages.SUCCESS_EVENT,
                dataBundle.getParcelable<Parcelable>("DataObject")?.let { Parcels.unwrap<Any>(it) }
            )
        }

        fun sendFailureEvent(dataBundle: Bundle?) {
            // Failure also clears the hold-off, so the user can try to start a session again.
            HoldOffProvider.getInstance().removeHoldOff(SessionStartMessages.REQUEST.toString())
            StartupErrorHandler().handleRequestError(dataBundle, SessionStartMessages.NETWORK_REQUEST_FAILURE)
        }
    }
}
