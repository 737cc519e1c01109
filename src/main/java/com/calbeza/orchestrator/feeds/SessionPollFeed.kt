/*
 * Gathers the service message types used by the session poll feature, plus helpers that start a
 * download, switch polling on or off and report results. performDownload starts a gaming-services
 * download tagged with REQUEST, and SessionPollDownloadCallback turns its outcome into an ACK or
 * NAK on the caller's ServiceCallback. sendSuccessEvent and sentFailureEvent then finish the
 * request: both clear the hold-off keyed by REQUEST's string. The success path then builds a
 * game-session UI message from the unwrapped poll data, and the failure path passes the bundle to
 * the session error handler.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import android.os.Parcelable
import net.melsatia.DownloadFeedCallback
import com.calbeza.component.components.slots.session_poll.SessionPollData
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.feeds.ErrorFeed
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_GameSession
import com.calbeza.notabene.Parcel
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import app.comms.ServiceCallback
import app.core2.HoldOffProvider
import app.crash.SessionErrorHandler

@Parcel
class SessionPollFeed : SessionPollData() {

    object MessageTypes {

        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_SESSION_POLL_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_SESSION_POLL_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_SESSION_POLL_NAK
        val START_POLLING_REQUEST = ServiceMessageType.SERVICE_EVENT_GET_SESSION_POLL_START
        val STOP_POLLING_REQUEST = ServiceMessageType.SERVICE_EVENT_GET_SESSION_POLL_STOP

        val SUCCESS_EVENT = UIEventMessageType.GAME_SESSION_POLL_API
        val NETWORK_REQUEST_FAILURE = UIEventMessageType.NETWORK_REQUEST_FAILURE_GAMING_SESSION_POLL_API
    }

    companion object {

        fun performDownload(downloadStatus: ServiceCallback) {

            // The callback is built fresh on each call and keeps the caller's ServiceCallback, so
            // each download reports to its own caller.
            DownloadTask.executeDownloadRequestGamingServices(MessageTypes.REQUEST,
                    SessionPollDownloadCallback(downloadStatus)
            )
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            // The same key is removed on the failure path, so the hold-off for REQUEST is cleared
            // whatever the result.
            HoldOffProvider.getInstance().removeHoldOff(MessageTypes.REQUEST.toString())
            // The poll data arrives wrapped as a parcel under the "DataObject" key
            UIEventMessage_GameSession(
                    MessageTypes.SUCCESS_EVENT,
                    Parcels.unwrap<Any>(dataBundle.getParcelable<Parcelable>("DataObject")) as SessionPollData)
        }

        fun stopPolling() {
            // Only sends STOP_POLLING_REQUEST; the poll cycle itself is not handled here.
            DataObject.sendRequestMessage(MessageTypes.STOP_POLLING_REQUEST)
        }

        fun startPolling() {
            DataObject.sendRequestMessage(MessageTypes.START_POLLING_REQUEST)
        }

        fun sentFailureEvent(bundle: Bundle?) {
            HoldOffProvider.getInstance().removeHoldOff(MessageTypes.REQUEST.toString())
            SessionErrorHandler.handleRequestError(bundle, MessageTypes.NETWORK_REQUEST_FAILURE)
        }


        /**
         * Relays the download result to the ServiceCallback as an ACK with the feed's payload or a
         * NAK with the error's payload.
         */
        class SessionPollDownloadCallback(private val downloadStatus: ServiceCallback) : DownloadFeedCallback<SessionPollFeed, ErrorFeed>() {

            override fun onFailure(errorFeed: ErrorFeed?) {
                // A null ErrorFeed is passed on as a null payload rather than skipped, so the
                // caller still gets its NAK.
                downloadStatus.failure(MessageTypes.FAILURE_NAK, errorFeed?.dataPayload)
            }

            override fun onSuccess(feed: SessionPollFeed?) {
                // A null feed likewise yields an ACK with a null payload.
                downloadStatus.success(MessageTypes.SUCCESS_ACK, feed?.dataPayload)
            }
        }
    }
}
