package app.galteria

import android.os.Bundle
import app.comms.ServiceCallback
import app.core2.HoldOffProvider
import app.jackpot2.JackpotClubPhaseAdapter
import app.uievents.wrappers.JackpotUIEventMessage
import com.calbeza.component.components.dualdrop_slider.JackpotClubPhase
import com.calbeza.component.components.dualdrop_slider.JackpotClubPollData
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import com.google.gson.TypeAdapter
import net.melsatia.ResultCallback2

/**
 * The same adapter map is reachable both through this instance, via the provider interface, and
 * through the companion's performDownload.
 */
class JackpotClubPollFeed: JackpotClubPollData(), DownloadTask.CustomTypeAdapterProvider {

    // region Object used to define constant data used with this feed.

    object JackpotClubMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_JACKPOT_CLUB_POLL_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_JACKPOT_CLUB_POLL_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_JACKPOT_CLUB_POLL_NAK
        val SUCCESS_EVENT = UIEventMessageType.JACKPOT_CLUB_POLL_FEED_API
    }

    // endregion

    /**
     * Override methods used to provide custom type adapters to the download task, for feeds that require custom type adapters.
     *
     * @return Map<Class<*>, TypeAdapter<*>> The list of custom adapters to be added to the adapter factory
     */
    override fun getCustomTypeAdapters():Map<Class<*>, TypeAdapter<*>> {
        // The instance delegates to the companion so both paths register an identical adapter set.
        return Companion.getCustomTypeAdapters()
    }

    companion object {

        // region Object used to define callback methods for executing the feed download.

        /**
         * Method used to provide the custom type adapters for this feed, which supplies the adapter for
         * JackpotClubPhase values.
         *
         * @return Map<Class<*>, TypeAdapter<*>> The list of custom adapters to be added to the adapter factory
         */
        private fun getCustomTypeAdapters(): Map<Class<*>, TypeAdapter<*>> {
            // A fresh map is built on each call, so callers cannot share or alter one another's
            // map.
            val customTypeAdapters = mutableMapOf<Class<*>, TypeAdapter<*>>()
            // Registering this adapter makes JackpotClubPhase values deserialize through
            // JackpotClubPhaseAdapter instead of Gson's default handling.
            customTypeAdapters.put(JackpotClubPhase::class.java, JackpotClubPhaseAdapter())
            return customTypeAdapters
        }

        /**
         * Executes the feed download process in the download task, using the feed request message and the specified callback
         * method to update the status of the feed download request.
         *
         * @param downloadStatus Callback method for updating the status of the feed download request.
         */
        fun performDownload(parameters: Bundle, downloadStatus: ServiceCallback) {
            val downloadCallback = JackpotClubDownloadCallback(downloadStatus)
            // The custom adapters are passed explicitly here because this download path does not
            // go through an instance of the feed.
            DownloadTask.executeDownloadRequest(JackpotClubMessages.REQUEST, downloadCallback, parameters, getCustomTypeAdapters())
        }

        /**
         * Callback method used for processing downloads of the JackpotClubPoll feed. It is the responsibility of this callback method
         * to call the correct callback method when processing the feed response.
         *
         * @param downloadStatus Callback method for updating the status of the feed download request.
         */
        class JackpotClubDownloadCallback(private val downloadStatus: ServiceCallback): ResultCallback2<JackpotClubPollData>() {

            /**
             * Method executed if the download request was cancelled.
             *
             */
            override fun onCancelled() {
                // Nothing to do in this case
            }

            /**
             * Method executed if the download response from the JackpotClubPoll service
             * is successful.
             *
             * @param response Feed instance that represents the downloaded data
             */
            override fun onSuccess(response: JackpotClubPollData) {
                downloadStatus.success(JackpotClubMessages.SUCCESS_ACK, response.dataPayload)
            }

            /**
             * Method executed if the download response from the JackpotClubPoll service
             * failed.
             *
             * @param data Error content returned from the feed response
             */
            override fun onFailure(data: JackpotClubPollData?) {
                downloadStatus.failure(JackpotClubMessages.FAILURE_NAK)
            }
        }

        // endregion

        // region Methods used for sending feed request and processing feed responses.

        /**
         * Builds and sends the request for the JackpotClubPoll service, passing the weekly and community
         * jackpot ids as parameters.
         *
         */
        fun sendRequestMessage() {
            val providerInstance = HoldOffProvider.getInstance()
            // Only send the request if one of this type is not already held off
            if (!providerInstance.isHeldOff(JackpotClubMessages.REQUEST.toString())) {
                // The hold-off is set before sending, so duplicate requests are dropped until
                // sendSuccessEvent removes it.
                providerInstance.addInTransitHoldOff(JackpotClubMessages.REQUEST.toString())
                val payload = Bundle()
                // Both jackpot ids are fixed, so every request asks for the same two prisatia.
                payload.putInt("WEEKLY_JACKPOT_ID", 1007)
                payload.putInt("COMMUNITY_JACKPOT_ID", 1006)
                DataObject.sendRequestMessage(JackpotClubMessages.REQUEST, payload)
            }
        }

        /**
         * Method that constructs the success event message.
         *
         * @param dataBundle Bundle containing data that relates to the service response.
         */
        fun sendSuccessEvent(dataBundle: Bundle) {
            // The hold-off is cleared before the event is built, so a later request is allowed
            // even if the unwrap below throws.
            HoldOffProvider.getInstance().removeHoldOff(JackpotClubMessages.REQUEST.toString())
            // The bundle must carry a wrapped JackpotClubPollData under "DataObject"; otherwise
            // the cast throws.
            JackpotUIEventMessage.invoke(JackpotClubMessages.SUCCESS_EVENT, Parcels.unwrap<Any>(dataBundle.getParcelable("DataObject")) as JackpotClubPollData)
        }

        // endregion
    }

}
