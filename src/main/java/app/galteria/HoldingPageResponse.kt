package app.galteria

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.feeds.ErrorFeed
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import com.google.gson.annotations.SerializedName
import app.comms.ServiceCallback
import app.config.FeedDataBase
import app.core2.HoldOffProvider
import app.uievents.wrappers.AppStatusUIEventMessage
import com.calbeza.component.feeds.DataObject
import net.melsatia.DownloadFeedCallback

/**
 * Object to handle downloading of the Holding Page feed.
 *
 * @property responseCode ResponseCode Integer
 * @property details Details String
 * @property apps List of Apps Package Url
 */
class HoldingPageResponse(@SerializedName(value = "response_code") var responseCode: Int? = null,
                          @SerializedName(value = "details") var details: String? = null,
                          @SerializedName(value = "apps") var apps: MutableList<PackageUrl>? = null
): FeedDataBase(), Parcelable {

    // region Object used to define constant data used with this feed.

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HoldingPageResponse> = ResponseCreator()
        const val UPDATE_APP_VERSION = 1
        const val SHOW_HOLDING_PAGE = 2

        /**
         * Executes the feed download process in the download task using the holding page feed request message and the specified callback
         * method to update the status of the feed download request.
         *
         * @param downloadStatus Callback method for updating the status of the feed download request.
         */
        fun performDownload(downloadStatus: ServiceCallback) {
            val downloadCallback = HoldingPageDownloadCallback(downloadStatus)
            DownloadTask.executeDownloadRequestGamingServices(HoldingPageMessages.REQUEST, downloadCallback)
        }

        /**
         * Class object for the holding page feed download callback.
         *
         * @property downloadStatus Callback method for updating the status of the feed download request.
         */
        class HoldingPageDownloadCallback(private val downloadStatus: ServiceCallback): DownloadFeedCallback<HoldingPageResponse, ErrorFeed>() {
            /**
             * Processes the successful response from the Feed download task by notifying the service manager of the success.
             *
             * @param response The response from the feed download task
             */
            override fun onSuccess(response: HoldingPageResponse) {
                // Only the payload travels with the ACK to the service manager.
                downloadStatus.success(HoldingPageMessages.SUCCESS_ACK, response.dataPayload)
            }

            /**
             * Processes a failure from the feed download by notifying the service manager of the failure.
             *
             * @param feed The failure response from the Feed download task
             */
            override fun onFailure(feed: ErrorFeed) {
                downloadStatus.failure(HoldingPageMessages.FAILURE_NAK)
            }
        }

        /**
         * Builds and sends the request for the holding page feed.
         */
        fun sendRequestMessage() {
            val providerInstance = HoldOffProvider.getInstance()
            // Only send the request if one of this type is not already held off
            if (!providerInstance.isHeldOff(HoldingPageMessages.REQUEST.toString())) {
                // The hold-off is marked before sending, so repeat calls are ignored until a
                // response clears it.
                providerInstance.addInTransitHoldOff(HoldingPageMessages.REQUEST.toString())
                DataObject.sendRequestMessage(HoldingPageMessages.REQUEST)
            }

        }

        /**
         * Method that constructs the success event message.
         *
         * @param dataBundle Bundle containing data that relates to the service response.
         */
        fun sendSuccessEvent(dataBundle: Bundle) {
            // getParcelable yields null when no "DataObject" entry exists. The nullable cast
            // passes that null on to the event instead of throwing.
            val data = dataBundle.getParcelable("DataObject") as HoldingPageResponse?
            HoldOffProvider.getInstance().removeHoldOff(HoldingPageMessages.REQUEST.toString())
            AppStatusUIEventMessage.invoke(HoldingPageMessages.SUCCESS_EVENT, data)
        }

        /**
         * Method that constructs the failure event message.
         */
        fun sendFailureEvent() {
            // Clearing the hold-off on failure allows the request to be sent again.
            HoldOffProvider.getInstance().removeHoldOff(HoldingPageMessages.REQUEST.toString())
            AppStatusUIEventMessage.invoke<Any>(HoldingPageMessages.FAILURE_EVENT)
        }

    }

    // endregion

    // region Object used to define constant data used with this feed.

    object HoldingPageMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_HOLDING_PAGE_REQ_V2
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_HOLDING_PAGE_ACK_V2
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_HOLDING_PAGE_NAK_V2
        val SUCCESS_EVENT = UIEventMessageType.HOLDING_PAGE_API
        val FAILURE_EVENT = UIEventMessageType.HOLDING_PAGE_API_FAILURE
    }

    // endregion

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of writeToParcel(android.os.Parcel, int), the
     * return value of this method must include the
     * #CONTENTS_FILE_DESCRIPTOR bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or #PARCELABLE_WRITE_RETURN_VALUE.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int is written as a flag (0 = null, 1 = present), followed by the value only
        // when present.
        if (responseCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(responseCode!!)
        }
        dest.writeString(details)
        // A null list writes only the 0 flag. An empty list writes 1 then size 0 and reads back as
        // an empty list, so null and empty stay distinct.
        if (apps == null) {
            dest.writeInt(0)
        } else {
            // Presence flag and list size precede the items
            dest.writeInt(1)
            // The count must precede the items because the reader uses it to know how many
            // PackageUrl entries follow. For two apps the stream is 1, 2, item, item.
            dest.writeInt(apps!!.size)
            val iterator = apps!!.iterator()
            while (iterator.hasNext()) {
                // Each PackageUrl writes itself inline with no per-item flag, so the list must not
                // contain nulls.
                iterator.next().writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Creator that rebuilds instances from a Parcel.
     */
    private class ResponseCreator: Parcelable.Creator<HoldingPageResponse> {

        /**
         * Convert from a Parcel to a data object.
         */
        override fun createFromParcel(parcel: Parcel): HoldingPageResponse {
            // Reads must mirror writeToParcel exactly: flag then responseCode, details, then flag,
            // count and items.
            val responseCode = if (parcel.readInt() == 0) null else parcel.readInt()
            val details = parcel.readString()
            // The range 0..n-1 runs n times and is empty when n is 0, so a zero count yields an
            // empty ArrayList. PackageUrl.CREATOR must consume exactly what
            // PackageUrl.writeToParcel wrote, or the following items misalign.
            val apps = if (parcel.readInt() == 0) null else (0..parcel.readInt()-1).mapTo(ArrayList()) { PackageUrl.CREATOR.createFromParcel(parcel) }
            return HoldingPageResponse(responseCode, details, apps)
        }

        /**
         * Create the array as a convenience method for returning non-null array objects.
         */
        override fun newArray(size: Int): Array<HoldingPageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
