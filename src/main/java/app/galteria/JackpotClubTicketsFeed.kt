/*
 * Requests jackpot club ticket data and turns the outcome into service acknowledgements and a UI
 * event. sendRequestMessage guards the request with a hold-off keyed by the REQUEST type's string,
 * then sends a bundle of two jackpot ids. performDownload runs the download and hands the result
 * to DownloadCallback, which reports an ack with the payload or a nak. sendSuccessEvent removes
 * the same hold-off key and posts the unwrapped data as a UI event, so a new request can go out
 * afterwards.
 */
package app.galteria

import android.os.Bundle
import app.core2.HoldOffProvider
import app.comms.ServiceCallback as DownloadStatus
import app.uievents.wrappers.JackpotUIEventMessage
import com.calbeza.component.components.dualdrop_slider.JackpotClubTicketsData
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import net.melsatia.ResultCallback2

class JackpotClubTicketsFeed : JackpotClubTicketsData() {

    companion object {

        /**
         * While the REQUEST key is held off, a call does nothing, so only one request is in flight
         * until sendSuccessEvent removes that key.
         */
        fun sendRequestMessage() {
            val holdOffProvider = HoldOffProvider.getInstance()

            if (!holdOffProvider.isHeldOff(MessageTypes.REQUEST.toString())) {
                // The hold-off is set before sending, so a second call made during the round trip
                // sees it and skips.
                holdOffProvider.addInTransitHoldOff(MessageTypes.REQUEST.toString())

                val dataBundle = Bundle().apply {
                    putInt("WEEKLY_JACKPOT_ID", 1007)
                    putInt("COMMUNITY_JACKPOT_ID", 1006)
                }

                DataObject.sendRequestMessage(MessageTypes.REQUEST, dataBundle)
            }
        }

        /**
         * Runs the REQUEST download with the caller's parameters and routes the outcome to
         * downloadStatus through a new DownloadCallback.
         */
        fun performDownload(parameters: Bundle, downloadStatus: DownloadStatus) {
            DownloadTask.executeDownloadRequest(
                    MessageTypes.REQUEST,
                    DownloadCallback(downloadStatus),
                    parameters
            )
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(MessageTypes.REQUEST.toString())

            // The hold-off is cleared before the unwrap, so it stays cleared even if the cast
            // fails; an unwrapped value that is not JackpotClubTicketsData, null included, makes
            // the cast throw.
            JackpotUIEventMessage(MessageTypes.SUCCESS_EVENT, (Parcels.unwrap<Any>(dataBundle.getParcelable("DataObject")) as JackpotClubTicketsData))
        }

        /**
         * Maps failure to FAILURE_NAK without data and success to SUCCESS_ACK with
         * response.dataPayload.
         */
        private class DownloadCallback(val downloadStatus: DownloadStatus) : ResultCallback2<JackpotClubTicketsData>() {

            override fun onFailure(data: JackpotClubTicketsData?) {
                downloadStatus.failure(MessageTypes.FAILURE_NAK)
            }

            /**
             * A cancelled download reports neither ack nor nak, so downloadStatus gets no call.
             */
            override fun onCancelled() {}

            override fun onSuccess(response: JackpotClubTicketsData) {
                downloadStatus.success(MessageTypes.SUCCESS_ACK, response.dataPayload)
            }
        }
    }

    /**
     * REQUEST's string doubles as the hold-off key in sendRequestMessage and sendSuccessEvent.
     */
    object MessageTypes {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_JACKPOT_CLUB_TICKETS_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_JACKPOT_CLUB_TICKETS_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_JACKPOT_CLUB_TICKETS_NAK

        val SUCCESS_EVENT = UIEventMessageType.JACKPOT_CLUB_TICKETS_FEED_API
    }

}
