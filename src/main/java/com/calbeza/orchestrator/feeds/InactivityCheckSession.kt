/*
 * Checks whether the current session is still valid and reports the result as inactivity UI
 * updates. A hold-off keyed by the REQUEST type's string form blocks duplicate requests.
 * sendRequestMessage adds that hold-off before posting and does nothing while it is present.
 * sendSuccessEvent and sendFailureEvent each remove it, so another request goes out only after one
 * of them runs. performDownload maps the download outcome to the ACK or NAK type, and the class
 * reuses secondsUntilNextAlert and endTime from InactivitySessionData without fields of its own.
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
class InactivityCheckSession : InactivitySessionData() {

    object InactivityCheckSessionMessageTypes {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_CHECK_SESSION_IS_VALID_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_CHECK_SESSION_IS_VALID_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_CHECK_SESSION_IS_VALID_NAK
        val SUCCESS_EVENT = UIEventMessageType.INACTIVITY_CHECK_SESSION_API
        val FAILURE_EVENT = UIEventMessageType.INACTIVITY_CHECK_SESSION_FAIL
    }


    companion object {

        //region Helpers to complete a download
        fun performDownload(downloadStatus: ServiceCallback, bundle: Bundle) {
            // Unlike the child support fetch, the caller's bundle is passed through to the
            // download.
            DownloadTask.executeDownloadRequestGamingServices(InactivityCheckSessionMessageTypes.REQUEST, object : DownloadFeedCallback<InactivityCheckSession, ErrorFeed>() {
                override fun onFailure(feed: ErrorFeed?) {
                    downloadStatus.failure(InactivityCheckSessionMessageTypes.FAILURE_NAK)
                }

                override fun onSuccess(response: InactivityCheckSession) {
                    downloadStatus.success(InactivityCheckSessionMessageTypes.SUCCESS_ACK, response.dataPayload)
                }
            }, bundle)
        }

        fun sendRequestMessage() {
            val holdOffProvider = HoldOffProvider.getInstance()
            // While a hold-off is set, the send is skipped. For example, a second call made before
            // any success or failure event leaves only one request in flight.
            if (!holdOffProvider.isHeldOff(InactivityCheckSessionMessageTypes.REQUEST.toString())) {
                holdOffProvider.addInTransitHoldOff(InactivityCheckSessionMessageTypes.REQUEST.toString())
                DataObject.sendRequestMessage(InactivityCheckSessionMessageTypes.REQUEST)
            }
        }
        fun sendSuccessEvent(dataBundle: Bundle)
        {
            HoldOffProvider.getInstance().removeHoldOff(InactivityCheckSessionMessageTypes.REQUEST.toString())
            // The cast is to the base type, so any InactivitySessionData wrapped under
            // "DataObject" is accepted.
            val data:InactivitySessionData = Parcels.unwrap<Any>(dataBundle.getParcelable("DataObject")) as InactivitySessionData
            UIEventMessage_InactivityUpdate(InactivityCheckSessionMessageTypes.SUCCESS_EVENT, UIEventMessage_InactivityUpdate.createInactivityBundle(data.secondsUntilNextAlert, data.endTime))
        }

        fun sendFailureEvent(bundle: Bundle?)
        {
            // The bundle is unused, because the failure message carries no data.
            HoldOffProvider.getInstance().removeHoldOff(InactivityCheckSessionMessageTypes.REQUEST.toString())
            UIEventMessage_InactivityUpdate(InactivityCheckSessionMessageTypes.FAILURE_EVENT)
        }
    }
}
