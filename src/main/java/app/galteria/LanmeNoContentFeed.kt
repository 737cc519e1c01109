/*
 * Runs the request cycle for free-spins content. sendRequestMessage sets an in-transit hold-off
 * keyed by REQUEST's string and sends the request without parameters. performDownload executes it
 * with whatever bundle it is given and reports either SUCCESS_ACK with the payload or FAILURE_NAK
 * to the ServiceCallback. sendSuccessEvent and sendFailureEvent clear the hold-off and raise a UI
 * event. Because FAILURE_EVENT equals SUCCESS_EVENT, both outcomes raise LANMENO_CONTENT_API: a
 * success carries a LanmeNoContent, and a failure carries null.
 */
package app.galteria

import android.os.Bundle
import android.os.Parcelable
import app.comms.ServiceCallback
import app.core2.HoldOffProvider
import com.calbeza.component.components.free_spins.LanmeNoContent
import com.calbeza.component.components.free_spins.UIEventMessage_LanmeNoData
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import net.melsatia.ResultCallback2

/**
 * Free spins content response parameters
 *
 */
class LanmeNoContentFeed : LanmeNoContent() {


    companion object {

        /**
         * dataBundle is not read; the event always carries null, which is what separates a failure
         * from a success here.
         */
        fun sendFailureEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(LanmeNoContentMessages.REQUEST.toString())
            UIEventMessage_LanmeNoData(LanmeNoContentMessages.FAILURE_EVENT, null)
        }

        /**
         * No bundle is attached, so this request takes no banner type, unlike the claim, count and
         * eligibility requests.
         */
        fun sendRequestMessage() {
            if (!HoldOffProvider.getInstance().isHeldOff(LanmeNoContentMessages.REQUEST.toString())) {
                HoldOffProvider.getInstance().addInTransitHoldOff(LanmeNoContentMessages.REQUEST.toString())
                // Send message
                DataObject.sendRequestMessage(LanmeNoContentMessages.REQUEST)
            }
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(LanmeNoContentMessages.REQUEST.toString())
            // Unwraps the DataObject entry; a value that is not a LanmeNoContent makes the cast
            // throw.
            UIEventMessage_LanmeNoData(LanmeNoContentMessages.SUCCESS_EVENT,
                Parcels.unwrap<Any>(dataBundle.getParcelable<Parcelable>("DataObject")) as LanmeNoContent)
        }

        fun performDownload(parameters: Bundle, downloadStatus: ServiceCallback) {
            val callback = object : ResultCallback2<LanmeNoContent>() {

                // The payload from the response's base class is handed on under SUCCESS_ACK.
                override fun onSuccess(response: LanmeNoContent) {
                    downloadStatus.success(LanmeNoContentMessages.SUCCESS_ACK, response.getDataPayload())
                }

                // The content argument is ignored; any failure becomes FAILURE_NAK.
                override fun onFailure(content: LanmeNoContent?) {
                    downloadStatus.failure(LanmeNoContentMessages.FAILURE_NAK)
                }

                // Cancellation reports nothing to downloadStatus.
                override fun onCancelled() {}

            }
            DownloadTask.executeDownloadRequest(LanmeNoContentMessages.REQUEST, callback, parameters)
        }

    }

    /**
     * Service message types for the content exchange and the UI event it raises.
     */
    object LanmeNoContentMessages {
        val REQUEST = ServiceMessageType.LANMENO_CONTENT_REQ
        val SUCCESS_ACK = ServiceMessageType.LANMENO_CONTENT_ACK
        val FAILURE_NAK = ServiceMessageType.LANMENO_CONTENT_NAK
        val SUCCESS_EVENT = UIEventMessageType.LANMENO_CONTENT_API
        /**
         * An alias, not a separate type: failures arrive as LANMENO_CONTENT_API too.
         */
        val FAILURE_EVENT = SUCCESS_EVENT
    }

}
