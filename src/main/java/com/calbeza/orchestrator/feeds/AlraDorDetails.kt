package com.calbeza.orchestrator.feeds

import android.os.Bundle
import android.os.Parcelable
import net.melsatia.DownloadFeedCallback
import com.calbeza.component.components.reality_check_dialog.AlraDorData
import com.calbeza.component.components.reality_check_dialog.UIEventMessage_AlraDorUpdate
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.feeds.ErrorFeed
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import app.comms.ServiceCallback
import app.core2.HoldOffProvider

/**
 * Parcelable reality check details feed. It is also the response type the download callback
 * receives.
 */
@Parcel
class AlraDorDetails : AlraDorData() {
    object MessageTypes {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_REALITY_CHECK_DETAILS_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_REALITY_CHECK_DETAILS_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_REALITY_CHECK_DETAILS_NAK
        /**
         * There is no failure event. A failed request only removes the hold-off, and no UI event
         * is sent.
         */
        val SUCCESS_EVENT = UIEventMessageType.REALITY_CHECK_DETAILS_API
    }

    companion object {
        /**
         * Send the network request
         */
        fun sendRequestMessage() {
            //checks the message isn't being held off
            if (!HoldOffProvider.getInstance().isHeldOff(MessageTypes.REQUEST.toString())) {
                // The hold-off is added before sending, so repeat calls are dropped until the
                // success or failure handler removes it.
                HoldOffProvider.getInstance().addInTransitHoldOff(MessageTypes.REQUEST.toString())
                DataObject.sendRequestMessage(MessageTypes.REQUEST)
            }
        }

        /**
         * Call back from the ack, move the message data and send success/failure message
         */
        fun performDownload(downloadStatus: ServiceCallback, bundle: Bundle) {
            // The ack bundle goes to the gaming services download unchanged.
            DownloadTask.executeDownloadRequestGamingServices(MessageTypes.REQUEST, AlraDorDetailsDownloadCallback(downloadStatus),bundle)
        }


        private class AlraDorDetailsDownloadCallback(val downloadStatus: ServiceCallback) : DownloadFeedCallback<AlraDorDetails, ErrorFeed>() {
            override fun onSuccess(response: AlraDorDetails) {
                downloadStatus.success(MessageTypes.SUCCESS_ACK, response.dataPayload)
            }

            override fun onFailure(response: ErrorFeed?) {
                // The ErrorFeed is discarded, so the nak carries no data.
                downloadStatus.failure(MessageTypes.FAILURE_NAK)
            }
        }

        /**
         * Send the reply to registered components
         */
        fun sendSuccessEvent(dataBundle: Bundle) {
            //Release the hold off so the request can be sent again
            HoldOffProvider.getInstance().removeHoldOff(MessageTypes.REQUEST.toString())
            // The payload under "DataObject" must unwrap to a AlraDorData, or this cast
            // throws.
            val result = Parcels.unwrap<Any>(dataBundle.getParcelable<Parcelable>("DataObject")) as AlraDorData
            //Send the UI Event message so any registered components can react with updated data
            UIEventMessage_AlraDorUpdate(MessageTypes.SUCCESS_EVENT, result)
        }

        /**
         * Release the hold off after a failed request
         */
        fun sendFailureEvent(dataBundle: Bundle) {
            //Release the hold off so the request can be sent again
            HoldOffProvider.getInstance().removeHoldOff(MessageTypes.REQUEST.toString())
        }

    }
}
