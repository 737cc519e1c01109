/*
 * Runs the request cycle for a free-spins count tied to a banner type. sendRequestMessage sets an
 * in-transit hold-off keyed by REQUEST's string and sends the banner's int under "BANNER_TYPE".
 * performDownload executes the request with the given parameters and reports either SUCCESS_ACK
 * with the payload or FAILURE_NAK. sendSuccessEvent clears the hold-off and raises
 * LANMENO_COUNT_API carrying the unwrapped count.
 */
package app.galteria

import android.os.Bundle
import android.os.Parcelable
import app.comms.ServiceCallback
import app.core2.HoldOffProvider
import com.calbeza.component.components.free_spins.BannerType
import com.calbeza.component.components.free_spins.LanmeNoCount
import com.calbeza.component.components.free_spins.UIEventMessage_LanmeNoData
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import net.melsatia.ResultCallback2

/**
 * Free spins count response parameters
 *
 */
class LanmeNoCountFeed : LanmeNoCount() {

    companion object {

        fun sendRequestMessage(bannerType: BannerType) {
            // If the key is already held, nothing is sent and the banner type from this call is
            // lost.
            if (!HoldOffProvider.getInstance().isHeldOff(LanmeNoCountMessages.REQUEST.toString())) {
                HoldOffProvider.getInstance().addInTransitHoldOff(LanmeNoCountMessages.REQUEST.toString())
                // Send message
                val bundle = Bundle()
                // getType() supplies the int stored under "BANNER_TYPE".
                bundle.putInt("BANNER_TYPE", bannerType.getType())
                DataObject.sendRequestMessage(LanmeNoCountMessages.REQUEST, bundle)
            }
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            // Removing the hold-off here lets the next sendRequestMessage go out.
            HoldOffProvider.getInstance().removeHoldOff(LanmeNoCountMessages.REQUEST.toString())

            // The DataObject entry must unwrap to a LanmeNoCount, or the cast throws.
            UIEventMessage_LanmeNoData(LanmeNoCountMessages.SUCCESS_EVENT,
                    Parcels.unwrap<Any>(dataBundle.getParcelable<Parcelable>("DataObject")) as LanmeNoCount)
        }

        fun performDownload(parameters: Bundle, downloadStatus: ServiceCallback) {
            val callback = object : ResultCallback2<LanmeNoCount>() {

                // The base-class payload is forwarded under SUCCESS_ACK.
                override fun onSuccess(response: LanmeNoCount) {
                    downloadStatus.success(LanmeNoCountMessages.SUCCESS_ACK, response.getDataPayload())
                }

                // The count argument is ignored; only FAILURE_NAK is reported.
                override fun onFailure(count: LanmeNoCount?) {
                    downloadStatus.failure(LanmeNoCountMessages.FAILURE_NAK)
                }

                // Cancellation reports nothing to downloadStatus.
                override fun onCancelled() {}

            }
            DownloadTask.executeDownloadRequest(LanmeNoCountMessages.REQUEST, callback, parameters)
        }
    }

    /**
     * Service message types for the count exchange and the UI event raised on success.
     */
    object LanmeNoCountMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_LANMENO_COUNT_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_LANMENO_COUNT_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_LANMENO_COUNT_NAK
        val SUCCESS_EVENT = UIEventMessageType.LANMENO_COUNT_API
    }
}
