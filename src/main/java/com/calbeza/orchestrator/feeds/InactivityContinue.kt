/*
 * Posts the inactivity continue request and turns its outcome into inactivity UI updates,
 * following the session check flow with its own message types. sendRequestMessage sets an
 * in-transit hold-off keyed by REQUEST.toString() before posting, and skips posting while that
 * hold-off exists. sendSuccessEvent and sendFailureEvent each clear it, which is the only shown
 * way for a later request to go out. performDownload passes the caller's bundle to the download
 * and answers the ServiceCallback with SUCCESS_ACK plus the payload, or with FAILURE_NAK.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import net.melsatia.DownloadFeedCallback
import app.comms.ServiceCallback
import app.core2.HoldOffProvider
import com.calbeza.component.components.inactivity_dialog.InactivitySessionData
import com.calbeza.component.components.inactivity_dialog.UIEventMessage_InactivityUpdate
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.feeds.ErrorFeed
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType

@Parcel
class InactivityContinue : InactivitySessionData() {

    object InactivityContinueMessageTypes {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_POST_INACTIVITY_CONTINUE_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_POST_INACTIVITY_CONTINUE_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_POST_INACTIVITY_CONTINUE_NAK
        val SUCCESS_EVENT = UIEventMessageType.INACTIVITY_CONTINUE_API
        val FAILURE_EVENT = UIEventMessageType.INACTIVITY_CONTINUE_FAIL
    }


    companion object {

        //region Helpers to complete a download
        fun performDownload(downloadStatus: ServiceCallback, bundle: Bundle) {
            DownloadTask.executeDownloadRequestGamingServices(InactivityContinueMessageTypes.REQUEST, object : DownloadFeedCallback<InactivityContinue, ErrorFeed>() {
                override fun onFailure(feed: ErrorFeed?) {
                    // The error feed is dropped, so only the NAK type reaches the callback.
                    downloadStatus.failure(InactivityContinueMessageTypes.FAILURE_NAK)
                }

                override fun onSuccess(response: InactivityContinue) {
                    downloadStatus.success(InactivityContinueMessageTypes.SUCCESS_ACK, response.dataPayload)
                }
            }, bundle)
        }

        fun sendRequestMessage() {
            val holdOffProvider = HoldOffProvider.getInstance()
            if (!holdOffProvider.isHeldOff(InactivityContinueMessageTypes.REQUEST.toString())) {
                // The hold-off is set before sending, so a repeat call made while this request is
                // pending finds it and returns without sending.
                holdOffProvider.addInTransitHoldOff(InactivityContinueMessageTypes.REQUEST.toString())
                DataObject.sendRequestMessage(InactivityContinueMessageTypes.REQUEST)
            }
        }
        fun sendSuccessEvent(dataBundle: Bundle)
        {
            // The hold-off is cleared first, so it is gone even if the unwrap below fails.
            HoldOffProvider.getInstance().removeHoldOff(InactivityContinueMessageTypes.REQUEST.toString())
            val data:InactivitySessionData = Parcels.unwrap<Any>(dataBundle.getParcelable("DataObject")) as InactivitySessionData
            // Only secondsUntilNextAlert and endTime reach the UI, packed by
            // createInactivityBundle.
            UIEventMessage_InactivityUpdate(InactivityContinueMessageTypes.SUCCESS_EVENT, UIEventMessage_InactivityUpdate.createInactivityBundle(data.secondsUntilNextAlert, data.endTime))
        }

        fun sendFailureEvent(bundle: Bundle?)
        {
            HoldOffProvider.getInstance().removeHoldOff(InactivityContinueMessageTypes.REQUEST.toString())
            UIEventMessage_InactivityUpdate(InactivityContinueMessageTypes.FAILURE_EVENT)
        }
    }
}
