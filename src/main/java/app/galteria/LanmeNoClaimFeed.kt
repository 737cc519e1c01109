/*
 * Runs the request cycle for a free-spins claim tied to a banner type. sendRequestMessage sets an
 * in-transit hold-off keyed by REQUEST's string and sends the banner's int under "BANNER_TYPE".
 * performDownload executes the request with a caller-supplied parameters bundle and reports either
 * SUCCESS_ACK with the payload or FAILURE_NAK. sendSuccessEvent and sendFailureEvent both clear
 * the hold-off and raise the same CLAIM_API_EVENT type; they differ only in the data passed, an
 * unwrapped claim on success and the raw bundle on failure.
 */
package app.galteria

import android.os.Bundle
import android.os.Parcelable
import app.comms.ServiceCallback
import app.core2.HoldOffProvider
import com.calbeza.component.components.free_spins.BannerType
import com.calbeza.component.components.free_spins.LanmeNoClaim
import com.calbeza.component.components.free_spins.UIEventMessage_LanmeNoData
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import net.melsatia.ResultCallback2

/**
 * Free spins Claim response parameters
 *
 */
class LanmeNoClaimFeed : LanmeNoClaim() {

    companion object {

        /**
         * Passes the bundle itself, which may be null, instead of an unwrapped LanmeNoClaim.
         */
        fun sendFailureEvent(dataBundle: Bundle?) {
            HoldOffProvider.getInstance().removeHoldOff(LanmeNoClaimMessages.REQUEST.toString())
            UIEventMessage_LanmeNoData(LanmeNoClaimMessages.CLAIM_API_EVENT, dataBundle)
        }

        fun sendRequestMessage(bannerType: BannerType) {
            // While the key is held, the call returns without sending, and the banner type given
            // in that call is discarded.
            if (!HoldOffProvider.getInstance().isHeldOff(LanmeNoClaimMessages.REQUEST.toString())) {
                HoldOffProvider.getInstance().addInTransitHoldOff(LanmeNoClaimMessages.REQUEST.toString())
                // Send message
                val params = Bundle()
                // getType() turns the banner into the int carried under "BANNER_TYPE".
                params.putInt("BANNER_TYPE", bannerType.getType())
                DataObject.sendRequestMessage(LanmeNoClaimMessages.REQUEST, params)
            }
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(LanmeNoClaimMessages.REQUEST.toString())

            // The DataObject entry is unwrapped and cast to LanmeNoClaim; anything else, null
            // included, makes the cast throw.
            UIEventMessage_LanmeNoData(LanmeNoClaimMessages.CLAIM_API_EVENT,
                    Parcels.unwrap<Any>(dataBundle.getParcelable<Parcelable>("DataObject")) as LanmeNoClaim)
        }

        /**
         * The parameters bundle goes to DownloadTask unchanged.
         */
        fun performDownload(parameters: Bundle, downloadStatus: ServiceCallback) {
            val callback = object : ResultCallback2<LanmeNoClaim>() {

                override fun onSuccess(response: LanmeNoClaim) {
                    downloadStatus.success(LanmeNoClaimMessages.SUCCESS_ACK, response.getDataPayload())
                }

                // The claim argument is ignored; only FAILURE_NAK reaches downloadStatus.
                override fun onFailure(claim: LanmeNoClaim?) {
                    downloadStatus.failure(LanmeNoClaimMessages.FAILURE_NAK)
                }

                // Cancellation reports nothing, so downloadStatus receives neither an ack nor a
                // nak.
                override fun onCancelled() {}

            }
            DownloadTask.executeDownloadRequest(LanmeNoClaimMessages.REQUEST, callback, parameters)
        }

    }

    /**
     * Service message types for the claim exchange, plus the single UI event type used for both
     * outcomes.
     */
    object LanmeNoClaimMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_POST_LANMENO_CLAIM_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_POST_LANMENO_CLAIM_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_POST_LANMENO_CLAIM_NAK
        val CLAIM_API_EVENT = UIEventMessageType.LANMENO_CLAIM_API
    }

}
