/*
 * Holds a redirection lookup result and turns its response code into two yes/no checks. Its
 * companion runs the hold-off guarded request cycle: send the request, download a
 * RedirectionResponse and ack or nak the service callback, then clear the hold-off and raise a
 * success or failure UI event. The success event takes the response from the bundle's "DataObject"
 * entry.
 */
package app.galteria

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.comms.ServiceCallback
import app.config.FeedDataBase
import app.core2.HoldOffProvider
import app.uievents.wrappers.CallbackUIEventMessage
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.feeds.ErrorFeed
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import com.google.gson.annotations.SerializedName
import net.melsatia.DownloadFeedCallback

class RedirectionResponse(
    @SerializedName("response_code")
    var responseCode: Int? = null,
    @SerializedName("domain")
    var domain: String? = null,
    @SerializedName("country_code")
    var countryCode: String? = null,
) : FeedDataBase(), Parcelable {
    private class RedirectionResponseCreator : Parcelable.Creator<RedirectionResponse> {
        override fun createFromParcel(parcel: Parcel): RedirectionResponse {
            // Reads the code only when its presence flag is nonzero, which keeps domain and
            // countryCode aligned with what writeToParcel wrote.
            return RedirectionResponse(
              responseCode = if (parcel.readInt() == 0) null else parcel.readInt(),
              domain = parcel.readString(),
              countryCode = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RedirectionResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each code is written as a flag and then its value. For example, 4 becomes the ints 1 and 4,
     * while null becomes a single 0, and the two strings follow.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (responseCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(responseCode!!)
        }
        out.writeString(domain)
        out.writeString(countryCode)
    }


    /**
     * True only for code 3. A null code or any other value gives false.
     */
    fun getAuthenticationRequired(): Boolean {
        return responseCode == USER_NOT_AUTHENTICATED
    }

    /**
     * True only for code 4, so one response never reports both checks as true.
     */
    fun getShouldRedirect(): Boolean {
        return responseCode == REDIRECTION_REQUIRED
    }

    companion object {
        const val USER_NOT_AUTHENTICATED = 3
        const val REDIRECTION_REQUIRED = 4

        @JvmField val CREATOR: Parcelable.Creator<RedirectionResponse> =
            RedirectionResponseCreator()

        fun sendRequestMessage() {
            // Does nothing while the key is held off. Otherwise it sets the in-transit mark before
            // posting, so repeated calls in the meantime send nothing.
            if (!HoldOffProvider.getInstance().isHeldOff(RedirectionMessageTypes.REQUEST.toString())) {
                HoldOffProvider.getInstance().addInTransitHoldOff(RedirectionMessageTypes.REQUEST.toString())
                DataObject.sendRequestMessage(RedirectionMessageTypes.REQUEST)
            }
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            // Removes the hold-off first. The payload is the parcelable stored under "DataObject",
            // and it is null if that entry is absent.
            HoldOffProvider.getInstance().removeHoldOff(RedirectionMessageTypes.REQUEST.toString())
            CallbackUIEventMessage.invoke(
              RedirectionMessageTypes.SUCCESS_EVENT,
              dataBundle.getParcelable<RedirectionResponse>("DataObject")
            )
        }

        fun sendFailureEvent() {
            HoldOffProvider.getInstance().removeHoldOff(RedirectionMessageTypes.REQUEST.toString())
            CallbackUIEventMessage.invoke<Any>(RedirectionMessageTypes.FAILURE_EVENT)
        }

        fun performDownload(downloadStatus: ServiceCallback) {
            DownloadTask.executeDownloadRequestGamingServices(
                RedirectionMessageTypes.REQUEST,
                object : DownloadFeedCallback<RedirectionResponse, ErrorFeed>() {
                    override fun onFailure(feed: ErrorFeed?) {
                        // No error payload is forwarded, so the nak carries only its type.
                        downloadStatus.failure(RedirectionMessageTypes.FAILURE_NAK)
                    }

                    override fun onSuccess(response: RedirectionResponse?) {
                        // A null response forwards a null payload.
                        downloadStatus.success(
                            RedirectionMessageTypes.SUCCESS_ACK,
                            response?.getDataPayload()
                        )
                    }
                }
            )
        }
    }

    object RedirectionMessageTypes {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_REDIRECTION_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_REDIRECTION_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_REDIRECTION_NAK

        val SUCCESS_EVENT = UIEventMessageType.REDIRECTION_API
        val FAILURE_EVENT = UIEventMessageType.REDIRECTION_API_FAILURE
    }
}
