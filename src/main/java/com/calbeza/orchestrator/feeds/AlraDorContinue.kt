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
 * Parcelable reality check continue feed. It is also the response type the download callback
 * receives.
 */
@Parcel
class AlraDorContinue : AlraDorData() {
    object MessageTypes {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_POST_REALITY_CHECK_CONTINUE_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_POST_REALITY_CHECK_CONTINUE_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_POST_REALITY_CHECK_CONTINUE_NAK
        val SUCCESS_EVENT = UIEventMessageType.REALITY_CHECK_CONTINUE_API
        val FAILURE_EVENT = UIEventMessageType.REALITY_CHECK_CONTINUE_FAIL
    }

    companion object {
        /**
         * Send the network request
         */
        fun sendRequestMessage() {
            //checks the message isn't being held off
            if (!HoldOffProvider.getInstance().isHeldOff(MessageTypes.REQUEST.toString())) {
                // The hold-off is added before sending, so repeat calls are dropped until
                // sendSuccessEvent or sendFailureEvent removes it.
                HoldOffProvider.getInstance().addInTransitHoldOff(MessageTypes.REQUEST.toString())
                DataObject.sendRequestMessage(MessageTypes.REQUEST)
            }
        }

        /**
         * Call back from the ack, move the message data and send success/failure message
         */
        fun performDownload(downloadStatus: ServiceCallback, bundle: Bundle) {
            // The ack bundle goes to the gaming services download unchanged, because this request
            // adds no parameters of its own.
            DownloadTask.executeDownloadRequestGamingServices(MessageTypes.REQUEST, AlraDorContinueDownloadCallback(downloadStatus),bundle)
        }


        private class AlraDorContinueDownloadCallback(val downloadStatus: ServiceCallback) : DownloadFeedCallback<AlraDorContinue, ErrorFeed>() {
            override fun onSuccess(response: AlraDorContinue) {
                // Only the response's dataPayload is passed on. sendSuccessEvent expects it to
                // hold the parcel under "DataObject".
                downloadStatus.success(MessageTypes.SUCCESS_ACK, response.dataPayload)
            }

            override fun onFailure(response: ErrorFeed?) {
                // The ErrorFeed is discarded, so the nak carries no data and the failure event
                // gets no error details.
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
         * Send the reply to registered components
         */
        fun sendFailureEvent(dataBundle: Bundle) {
            //Release the hold off so the request can be sent again
            HoldOffProvider.getInstance().removeHoldOff(MessageTypes.REQUEST.toString())
            //Send the UI Event message so any registered components can react with updated data
            UIEventMessage_AlraDorUpdate(MessageTypes.FAILURE_EVENT, dataBundle)
        }

    }
}
