/*
 * Runs the offers-tab feed request as a guarded cycle. sendRequestMessage marks the request type
 * as in transit and posts it. performDownload fetches the feed and reports an ack or a nak to the
 * service callback. sendSuccessEvent or sendFailureEvent then clears the mark and publishes a UI
 * event. All three use the request type's string form as the hold-off key, so no new request goes
 * out until one of the event methods removes it.
 */
package app.galteria

import android.os.Bundle
import app.comms.ServiceCallback
import app.core2.HoldOffProvider
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.feeds.ErrorFeed
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import net.melsatia.DownloadFeedCallback
import offers.NullableOffersTabDictionary
import offers.ParcelableUiEvent

object OffersFeedRequest : NullableOffersTabDictionary() {
    /**
     * Pairs the service messages used between request and download with the UI events that the
     * outcome is published as.
     */
    object OffersMessageTypes {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_OFFERS_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_OFFERS_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_OFFERS_NAK

        val SUCCESS_EVENT = UIEventMessageType.MY_OFFERS_TAB_DATA_FEED_UPDATED
        val FAILURE_EVENT = UIEventMessageType.MY_OFFERS_TAB_DATA_FEED_NOT_UPDATED
    }

    fun performDownload(downloadStatus: ServiceCallback, dataBundle: Bundle) {
        DownloadTask.executeDownloadRequestGamingServices(
            OffersMessageTypes.REQUEST,
            object : DownloadFeedCallback<NullableOffersTabDictionary, ErrorFeed>() {
                override fun onFailure(feed: ErrorFeed?) {
                    // When the error feed is null, the nak carries a null payload.
                    downloadStatus.failure(OffersMessageTypes.FAILURE_NAK, feed?.getDataPayload())
                }

                override fun onSuccess(response: NullableOffersTabDictionary) {
                    downloadStatus.success(OffersMessageTypes.SUCCESS_ACK, response.getDataPayload())
                }
            },
            dataBundle
        )
    }

    fun sendFailureEvent() {
        // Clears the in-transit mark before notifying, so a listener reacting to the failure can
        // send a new request straight away.
        HoldOffProvider.getInstance().removeHoldOff(OffersMessageTypes.REQUEST.toString())
        ParcelableUiEvent.invoke(OffersMessageTypes.FAILURE_EVENT, null)
    }

    fun sendRequestMessage() {
        // Only send when no request of this type is already in transit
        if (!HoldOffProvider.getInstance().isHeldOff(OffersMessageTypes.REQUEST.toString())) {
            HoldOffProvider.getInstance().addInTransitHoldOff(OffersMessageTypes.REQUEST.toString())
            DataObject.sendRequestMessage(OffersMessageTypes.REQUEST)
        }
    }

    fun sendSuccessEvent(dataBundle: Bundle) {
        HoldOffProvider.getInstance().removeHoldOff(OffersMessageTypes.REQUEST.toString())
        ParcelableUiEvent.invoke(
            OffersMessageTypes.SUCCESS_EVENT,
            DataObject.fromBundle<DataObject>(dataBundle)
        )
        // A second event with no payload follows the data event, for listeners of the
        // available-count feed.
        ParcelableUiEvent.invoke<Any>(UIEventMessageType.MY_OFFERS_TAB_AVAILABLE_COUNT_FEED_UPDATED)
    }
}
