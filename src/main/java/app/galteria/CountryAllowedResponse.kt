/*
 * Carries the result of a country-allowed check, a boolean and an optional domain string, and
 * drives the request cycle that fetches it. sendRequestMessage places an in-transit hold-off keyed
 * by the REQUEST message's string before it sends anything. performDownload runs the
 * gaming-services download and reports either SUCCESS_ACK with the response payload or FAILURE_NAK
 * to the ServiceCallback. sendSuccessEvent and sendFailureEvent then raise the matching UI events.
 * The object can also cross process boundaries as a Parcelable, writing and reading its two fields
 * in a fixed order.
 */
package app.galteria

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.comms.ServiceCallback
import app.config.FeedDataBase
import app.core2.HoldOffProvider
import app.uievents.wrappers.UIEventMessageWrapper
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.feeds.ErrorFeed
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import com.google.gson.annotations.SerializedName
import net.melsatia.DownloadFeedCallback

/**
 * Country allowed response parameters called via gaming services
 */
class CountryAllowedResponse(
    @SerializedName("result")
    var isCountryAllowed: Boolean = false,
    @SerializedName("performant_domain")
    var performantDomain: String? = null
) : FeedDataBase(), Parcelable {

    companion object {

        /**
         * Clears the hold-off first, so a later sendRequestMessage can send again, and then raises
         * FAILURE_EVENT with no data attached.
         */
        fun sendFailureEvent() {
            HoldOffProvider.getInstance().removeHoldOff(CountryAllowedMessages.REQUEST.toString())
            UIEventMessageWrapper.invoke<Any>(CountryAllowedMessages.FAILURE_EVENT)
        }

        fun sendRequestMessage() {
            // The key is the REQUEST type's toString(). While that key is held, the call does
            // nothing, so repeated calls send at most one request until the hold-off is removed.
            if (!HoldOffProvider.getInstance().isHeldOff(CountryAllowedMessages.REQUEST.toString())) {
                HoldOffProvider.getInstance().addInTransitHoldOff(CountryAllowedMessages.REQUEST.toString())
                // Send message
                DataObject.sendRequestMessage(CountryAllowedMessages.REQUEST);
            }
        }

        /**
         * Builds a SUCCESS_EVENT wrapper around the Parcelable stored under "DataObject". If the
         * bundle has no such entry, getParcelable returns null and null is passed on.
         */
        fun sendSuccessEvent(dataBundle: Bundle) {
            UIEventMessageWrapper(CountryAllowedMessages.SUCCESS_EVENT,
                dataBundle.getParcelable<Parcelable>("DataObject"))
        }

        fun performDownload(downloadStatus: ServiceCallback) {
            val callback = object : DownloadFeedCallback<CountryAllowedResponse, ErrorFeed>() {

                override fun onSuccess(response: CountryAllowedResponse) {
                    // The payload comes from the response's base class and is handed to the
                    // callback under SUCCESS_ACK.
                    downloadStatus.success(CountryAllowedMessages.SUCCESS_ACK, response.getDataPayload())
                }

                override fun onFailure(feed: ErrorFeed?) {
                    // The ErrorFeed itself is not forwarded; every failure, including one with a
                    // null feed, is reported only as FAILURE_NAK.
                    downloadStatus.failure(CountryAllowedMessages.FAILURE_NAK)
                }

            }
            DownloadTask.executeDownloadRequestGamingServices(CountryAllowedMessages.REQUEST, callback)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CountryAllowedResponse> = object : Parcelable.Creator<CountryAllowedResponse> {
            override fun createFromParcel(parcel: Parcel): CountryAllowedResponse {
                // Reads in the order writeToParcel writes: first an int, where any nonzero value
                // means allowed, then the nullable domain string.
                return CountryAllowedResponse(parcel.readInt()!=0,parcel.readString())
            }

            override fun newArray(size: Int): Array<CountryAllowedResponse?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The boolean is stored as 1 or 0. createFromParcel depends on this order and encoding, so
        // both must change together.
        out.writeInt(if (isCountryAllowed) 1 else 0)
        out.writeString(performantDomain)
    }

    /**
     * Groups the V2 service message types for the request, ack and nak with the two UI event types
     * this exchange can raise.
     */
    object CountryAllowedMessages {
        val REQUEST: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_COUNTRY_ALLOWED_REQ_V2
        val SUCCESS_ACK: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_COUNTRY_ALLOWED_ACK_V2
        val FAILURE_NAK: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_COUNTRY_ALLOWED_NAK_V2
        val SUCCESS_EVENT: UIEventMessageType = UIEventMessageType.COUNTRY_ALLOWED_API
        val FAILURE_EVENT: UIEventMessageType = UIEventMessageType.COUNTRY_ALLOWED_API_FAILURE
    }
}
