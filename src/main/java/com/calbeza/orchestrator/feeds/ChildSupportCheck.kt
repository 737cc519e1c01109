/*
 * Carries the child support check response and holds the static steps for fetching it. Gson fills
 * checkInterval from the JSON key interval and displayMessage from displaymodal.
 * sendRequestMessage posts the REQUEST type. performDownload runs the download for that type and
 * answers with SUCCESS_ACK plus the response payload, or with FAILURE_NAK. sendSuccessEvent
 * unwraps the parcelled result from a bundle into a CHILDSUPPORT_CHECKED UI message, and
 * ChildSupportMessageTypes holds the message types these steps share.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import net.melsatia.DownloadFeedCallback
import app.comms.ServiceCallback
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.feeds.ErrorFeed
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_ChildSupport
import com.calbeza.notabene.Parcel
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import com.google.gson.annotations.SerializedName
import app.config.FeedResponseBase

@Parcel
class ChildSupportCheck : FeedResponseBase() {

    @JvmField
    @SerializedName("interval")
    var checkInterval: Int = 0

    @JvmField
    @SerializedName("displaymodal")
    var displayMessage:Boolean = false

    object ChildSupportMessageTypes {

        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_CHILDSUPPORT_CHECK_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_CHILDSUPPORT_CHECK_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_CHILDSUPPORT_CHECK_NAK
        var SUCCESS_EVENT = UIEventMessageType.CHILDSUPPORT_CHECKED
    }


    companion object {

        //region Helpers to complete a download
        @JvmStatic
        fun performDownload(downloadStatus: ServiceCallback) {
            DownloadTask.executeDownloadRequestGamingServices(ChildSupportMessageTypes.REQUEST, object : DownloadFeedCallback<ChildSupportCheck, ErrorFeed>() {
                // The error feed is not passed on, so the callback learns only the NAK type.
                override fun onFailure(feed: ErrorFeed?) {
                    downloadStatus.failure(ChildSupportMessageTypes.FAILURE_NAK)
                }

                override fun onSuccess(response: ChildSupportCheck) {
                    downloadStatus.success(ChildSupportMessageTypes.SUCCESS_ACK, response.dataPayload)
                }
            })
        }

        @JvmStatic
        fun sendRequestMessage() {
            DataObject.sendRequestMessage(ChildSupportMessageTypes.REQUEST)
        }

        @JvmStatic
        fun sendSuccessEvent(dataBundle: Bundle) {
            // Expects the bundle's "DataObject" entry to wrap a ChildSupportCheck, and a missing
            // entry or any other type fails the cast.
            UIEventMessage_ChildSupport(ChildSupportMessageTypes.SUCCESS_EVENT, Parcels.unwrap<Any>(dataBundle.getParcelable("DataObject")) as ChildSupportCheck)
        }
    }
}
