/*
 * Runs the request cycle for free-spins eligibility tied to a banner type. sendRequestMessage sets
 * an in-transit hold-off keyed by REQUEST's string and sends the banner's int under "BANNER_TYPE".
 * performDownload executes the request with the given parameters and reports either SUCCESS_ACK
 * with the payload or FAILURE_NAK to the ServiceCallback. sendSuccessEvent removes the hold-off
 * and raises LANMENO_ELIGIBILITY_API carrying the unwrapped eligibility object.
 */
package app.galteria

import android.os.Bundle
import android.os.Parcelable
import app.comms.ServiceCallback
import app.core2.HoldOffProvider
import com.calbeza.component.components.free_spins.BannerType
import com.calbeza.component.components.free_spins.LanmeNoEligibility
import com.calbeza.component.components.free_spins.UIEventMessage_LanmeNoData
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import net.melsatia.ResultCallback2

/**
 * Free spins eligibility response parameters
 *
 */
class LanmeNoEligibilityFeed : LanmeNoEligibility() {

    companion object {

        fun sendRequestMessage(bannerType: BannerType) {
            // While the key is held, the call returns without sending, dropping this call's banner
            // type.
            if (!HoldOffProvider.getInstance().isHeldOff(LanmeNoEligibilityMessages.REQUEST.toString())) {
                HoldOffProvider.getInstance().addInTransitHoldOff(LanmeNoEligibilityMessages.REQUEST.toString())
                // Send message
                val bundle = Bundle()
                // getType() converts the banner to the int carried under "BANNER_TYPE".
                bundle.putInt("BANNER_TYPE", bannerType.getType())
                DataObject.sendRequestMessage(LanmeNoEligibilityMessages.REQUEST, bundle)
            }
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            // Clearing the hold-off first frees the key for the next request, even if the cast
            // below throws.
            HoldOffProvider.getInstance().removeHoldOff(LanmeNoEligibilityMessages.REQUEST.toString())

            // The DataObject entry must unwrap to a LanmeNoEligibility, or the cast throws.
            UIEventMessage_LanmeNoData(LanmeNoEligibilityMessages.SUCCESS_EVENT,
                    Parcels.unwrap<Any>(dataBundle.getParcelable<Parcelable>("DataObject")) as LanmeNoEligibility)
        }

        fun performDownload(parameters: Bundle, downloadStatus: ServiceCallback) {
            val callback = object : ResultCallback2<LanmeNoEligibility>() {

                // The base-class payload is passed on under SUCCESS_ACK.
                override fun onSuccess(response: LanmeNoEligibility) {
                    downloadStatus.success(LanmeNoEligibilityMessages.SUCCESS_ACK, response.getDataPayload())
                }

                // The eligibility argument is ignored; any failure becomes FAILURE_NAK.
                override fun onFailure(eligibility: LanmeNoEligibility?) {
                    downloadStatus.failure(LanmeNoEligibilityMessages.FAILURE_NAK)
                }

                // Cancellation reports nothing to downloadStatus.
                override fun onCancelled() {}

            }
            DownloadTask.executeDownloadRequest(LanmeNoEligibilityMessages.REQUEST, callback, parameters)
        }
    }

    /**
     * Internal, so these message types are visible only within this module.
     */
    internal object LanmeNoEligibilityMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_LANMENO_ELIGIBILITY_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_LANMENO_ELIGIBILITY_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_LANMENO_ELIGIBILITY_NAK
        val SUCCESS_EVENT = UIEventMessageType.LANMENO_ELIGIBILITY_API
    }
}
