/*
 * Runs the win/loss fetch through one request cycle, guarded by a named hold-off in the shared
 * HoldOffProvider. sendRequestMessage sets the hold-off and posts the request. performDownload
 * then runs the network call, and its callback reports an ack or nak to the ServiceCallback.
 * sendSuccessEvent or sendFailureEvent clears the hold-off and either builds a UI event from the
 * unwrapped data or passes the bundle to SessionErrorHandler. While the hold-off is set,
 * sendRequestMessage sends nothing.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.components.reality_check_dialog.AlraDorWinLossData
import com.calbeza.component.components.reality_check_dialog.UIEventMessage_AlraDorUpdate
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import app.comms.ServiceCallback
import app.core2.HoldOffProvider
import app.crash.SessionErrorHandler

@Parcel
class AlraDorWinLoss : AlraDorWinLossData() {

    /**
     * Pairs the request with its ack and nak service types and the UI event type built on success;
     * REQUEST.toString() is also the hold-off key.
     */
    object AlraDorWinLossMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_REALITY_CHECK_WIN_LOSS_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_REALITY_CHECK_WIN_LOSS_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_REALITY_CHECK_WIN_LOSS_NAK
        val SUCCESS_EVENT = UIEventMessageType.REALITY_CHECK_WIN_LOSS_API
    }

    companion object {

        fun performDownload(
            downloadStatus: ServiceCallback,
            bundle: Bundle
        ) {

            // The callback wraps downloadStatus, so the download result reaches the caller as
            // SUCCESS_ACK or FAILURE_NAK.
            DownloadTask.executeDownloadRequestGamingServices(
                AlraDorWinLossMessages.REQUEST,
                AlraDorWinLossCallback(downloadStatus),
                bundle
            )
        }

        fun sendFailureEvent(dataBundle: Bundle) {
            // The hold-off is cleared before error handling so a later request can go out; null is
            // passed where SessionEnd passes its failure event type.
            HoldOffProvider.getInstance().removeHoldOff(AlraDorWinLossMessages.REQUEST.toString())
            SessionErrorHandler.handleRequestError(dataBundle, null)
        }

        fun sendRequestMessage() {
            val holdOffProvider = HoldOffProvider.getInstance()
            // Only one request may be in transit at a time
            if (!holdOffProvider.isHeldOff(AlraDorWinLossMessages.REQUEST.toString())) {

                // The hold-off is set before posting, so a call made while this request is in
                // transit finds it held off and returns.
                holdOffProvider.addInTransitHoldOff(AlraDorWinLossMessages.REQUEST.toString())
                DataObject.sendRequestMessage(
                    AlraDorWinLossMessages.REQUEST
                )
            }
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            // Releasing the hold-off lets the next request go out. The "DataObject" entry must
            // unwrap to AlraDorWinLossData, because the hard cast throws on anything else,
            // null included.
            HoldOffProvider.getInstance().removeHoldOff(AlraDorWinLossMessages.REQUEST.toString())
            UIEventMessage_AlraDorUpdate(
                AlraDorWinLossMessages.SUCCESS_EVENT,
                Parcels.unwrap<Any?>(dataBundle.getParcelable("DataObject")) as AlraDorWinLossData
            )
        }
    }
}
