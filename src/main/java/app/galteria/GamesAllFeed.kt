package app.galteria

import android.os.Bundle
import com.calbeza.component.components.games_all.GamesAllData
import com.calbeza.component.components.games_all.UIEventMessage_GamesAllDataFeed
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import app.comms.ServiceCallback
import app.core2.HoldOffProvider
import net.melsatia.ResultCallback2

/**
 * Object for the GamesAll feed, which is used to download all available games.
 *
 */
object GamesAllFeed: GamesAllData() {

    // region Object used to define constant data used with this feed.

    object GamesAllMessages {
        const val HFC_IDENTIFIER = "GA"
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_GAMES_ALL_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_GAMES_ALL_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_GAMES_ALL_NAK
        val SUCCESS_EVENT = UIEventMessageType.GAMES_ALL_FEED_API
    }

    // endregion

    // region Object used to define callback methods for executing the feed download.

    /**
     * Executes the feed download process in the download task, using the feed request message and the specified callback
     * method to update the status of the feed download request.
     *
     * @param downloadStatus Callback method for updating the status of the feed download request.
     */
    fun performDownload(parameters: Bundle, downloadStatus: ServiceCallback) {
        // The wrapper turns the typed download result into ACK or NAK calls on the service
        // callback.
        val downloadCallback = GamesAllDownloadCallback(downloadStatus)
        DownloadTask.executeDownloadRequest(GamesAllMessages.REQUEST, downloadCallback, parameters)
    }

    /**
     * Callback method used for processing downloads of the GamesAll feed. It is the responsibility of this callback method
     * to call the correct callback method when processing the feed response.
     *
     * @param downloadStatus Callback method for updating the status of the feed download request.
     */
    class GamesAllDownloadCallback(private val downloadStatus: ServiceCallback): ResultCallback2<GamesAllData>() {

        /**
         * Method executed if the download request was cancelled.
         *
         */
        override fun onCancelled() {
            // Nothing to do in this case
        }

        /**
         * Method executed if the download response from the GamesAll service
         * is successful.
         *
         * @param response Feed instance that represents the downloaded data
         */
        override fun onSuccess(response: GamesAllData) {
            // Only the payload is handed on with the ACK; the GamesAllData wrapper itself stays
            // here.
            downloadStatus.success(GamesAllMessages.SUCCESS_ACK, response.dataPayload)
        }

        /**
         * Method executed if the download response from the GamesAll service
         * failed.
         *
         * @param data Error content returned from the feed response
         */
        override fun onFailure(data: GamesAllData?) {
            // A failure carries no payload to the service layer, only the NAK type.
            downloadStatus.failure(GamesAllMessages.FAILURE_NAK)
        }
    }

    // endregion

    // region Methods used for sending feed request and processing feed responses.

    /**
     * Builds and sends the request for the GamesAll service. This request does not take in any mandatory
     * parameters and no parameters are required.
     *
     */
    fun sendRequestMessage() {
        val providerInstance = HoldOffProvider.getInstance()
        // Only send the request if one of this type is not already held off
        if (!providerInstance.isHeldOff(GamesAllMessages.REQUEST.toString())) {
            // The hold-off is set before sending, so further calls are dropped while this request
            // is in flight. The hold-off stays set until sendSuccessEvent or sendFailureEvent
            // removes it.
            providerInstance.addInTransitHoldOff(GamesAllMessages.REQUEST.toString())
            DataObject.sendRequestMessage(GamesAllMessages.REQUEST)
        }
    }

    /**
     * Method that constructs the success event message.
     *
     * @param dataBundle Bundle containing data that relates to the service response.
     */
    fun sendSuccessEvent(dataBundle: Bundle) {
        val providerInstance = HoldOffProvider.getInstance()
        // Clearing the hold-off first lets the next sendRequestMessage go out, even if building
        // the event below throws.
        providerInstance.removeHoldOff(GamesAllMessages.REQUEST.toString())
        // The bundle must hold a wrapped GamesAllData under "DataObject"; otherwise the cast
        // throws.
        UIEventMessage_GamesAllDataFeed(GamesAllMessages.SUCCESS_EVENT, Parcels.unwrap<Any>(dataBundle.getParcelable("DataObject")) as GamesAllData)
    }

    /**
     * Method that constructs the failure event message.
     *
     * @param dataBundle Bundle containing data that relates to the service response.
     */
    fun sendFailureEvent(dataBundle: Bundle) {
        HoldOffProvider.getInstance().removeHoldOff(GamesAllMessages.REQUEST.toString())
        UIEventMessage_GamesAllDataFeed(GamesAllMessages.SUCCESS_EVENT, GamesAllData())
    }

    // endregion

}
