/*
 * Runs the rooms poll feed request. sendRequestMessage posts the request, performDownload fetches
 * RoomsData and acks or naks the service callback, and the success or failure handler builds a
 * rooms UI event message from the bundle. No hold-off is set or checked here, so every call to
 * sendRequestMessage posts a request.
 */
package app.galteria

import android.os.Bundle
import app.comms.ServiceCallback
import com.calbeza.component.components.rooms.RoomsData
import com.calbeza.component.components.rooms.UIEventMessage_RoomsData
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.feeds.ErrorFeed
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import net.melsatia.DownloadFeedCallback

object RoomsPollFeed : RoomsData() {
    object RoomsPollMessageTypes {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_ROOMS_POLL_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_ROOMS_POLL_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_ROOMS_POLL_NAK

        val SUCCESS_EVENT = UIEventMessageType.ROOMS_FEED_API
    }

    fun sendRequestMessage() {
        DataObject.sendRequestMessage(RoomsPollMessageTypes.REQUEST)
    }

    fun sendSuccessEvent(dataBundle: Bundle) {
        // Requires a RoomsData parcel under "DataObject". If the entry is missing or holds another
        // type, the cast throws.
        UIEventMessage_RoomsData(
            RoomsPollMessageTypes.SUCCESS_EVENT,
            Parcels.unwrap<Any>(dataBundle.getParcelable("DataObject")) as RoomsData
        )
    }

    fun sentFailureEvent(dataBundle: Bundle) {
        // The bundle only carries an error feed when the server returned one
        val errorCode = if (dataBundle.containsKey("DataObject")) {
            (Parcels.unwrap<Any>(dataBundle.getParcelable("DataObject")) as ErrorFeed).errorCode
        } else ""
        // The failure event carries only the error code, not the whole error feed.
        UIEventMessage_RoomsData(UIEventMessageType.ROOMS_FEED_API_FAILURE, errorCode)
    }

    fun performDownload(downloadStatus: ServiceCallback) {
        DownloadTask.executeDownloadRequestGamingServices(
            RoomsPollMessageTypes.REQUEST,
            object : DownloadFeedCallback<RoomsData, ErrorFeed>() {
                override fun onFailure(feed: ErrorFeed?) {
                    // When the error feed is null, the nak carries a null payload.
                    downloadStatus.failure(RoomsPollMessageTypes.FAILURE_NAK, feed?.getDataPayload())
                }

                override fun onSuccess(response: RoomsData) {
                    // The response is non-null here, so its payload is passed on without a check.
                    downloadStatus.success(RoomsPollMessageTypes.SUCCESS_ACK, response.getDataPayload())
                }
            }
        )
    }
}
