/*
 * Singleton that runs the unclaimed offers request. sendRequestMessage sets a hold-off keyed by
 * REQUEST.toString() and sends the request with an empty bundle. performDownload fetches with a
 * Gson adapter for PromotionType and reports through UnclaimedOffersDownloadCallback. Either
 * completion handler clears the hold-off and builds a UIEventMessage_PregameOffersReceived from
 * the bundle. Failure goes through sendSuccessEvent, so the UI gets the same message type in both
 * cases.
 */
package app.galteria;

import android.os.Bundle;

import app.comms.ServiceCallback;
import app.core2.HoldOffProvider;
import offers2.OfferListResponse;
import offers2.PromotionTypeAdapter;
import com.calbeza.component.components.offers.PromotionType;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_PregameOffersReceived;
import com.google.gson.TypeAdapter;

import java.util.HashMap;
import java.util.Map;

public final class UnclaimedOffersFeed extends OfferListResponse {
    public static final UnclaimedOffersFeed INSTANCE = new UnclaimedOffersFeed();

    public static final class UnclaimedOffersMessages {
        public static final UnclaimedOffersMessages INSTANCE = new UnclaimedOffersMessages();
        private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_MY_OFFERS_UNCLAIMED_REQ;
        private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_MY_OFFERS_UNCLAIMED_ACK;
        private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_MY_OFFERS_UNCLAIMED_NAK;

        private UnclaimedOffersMessages() {
        }

        public final ServiceMessageType getREQUEST() {
            return REQUEST;
        }

        public final ServiceMessageType getSUCCESS_ACK() {
            return SUCCESS_ACK;
        }

        public final ServiceMessageType getFAILURE_NAK() {
            return FAILURE_NAK;
        }
    }

    /**
     * Builds a new map on each call, registering PromotionTypeAdapter so Gson parses PromotionType
     * values with it.
     */
    public static final class UnclaimedOffersTypeAdapters implements DownloadTask.CustomTypeAdapterProvider {
        @Override
        public Map<Class<?>, TypeAdapter<?>> getCustomTypeAdapters() {
            Map map = new HashMap();
            map.put(PromotionType.class, new PromotionTypeAdapter());
            return map;
        }
    }

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private UnclaimedOffersFeed() {
        super(null, null, 3,null);
    }

    public final void sendRequestMessage() {
        // While the request is held off nothing is sent; the hold-off lasts until one of the event
        // methods below removes it.
        if (!HoldOffProvider.getInstance().isHeldOff(UnclaimedOffersFeed.UnclaimedOffersMessages.INSTANCE.getREQUEST().toString())) {
            HoldOffProvider.getInstance().addInTransitHoldOff(UnclaimedOffersFeed.UnclaimedOffersMessages.INSTANCE.getREQUEST().toString());
            DataObject.Companion.sendRequestMessage(UnclaimedOffersFeed.UnclaimedOffersMessages.INSTANCE.getREQUEST(), new Bundle());
        }
    }

    public final void performDownload(Bundle dataBundle, ServiceCallback downloadStatus) {
        // The incoming bundle and the adapter map are passed to the download together.
        DownloadTask.executeDownloadRequest(UnclaimedOffersFeed.UnclaimedOffersMessages.INSTANCE.getREQUEST(), new UnclaimedOffersDownloadCallback(downloadStatus), dataBundle, new UnclaimedOffersFeed.UnclaimedOffersTypeAdapters().getCustomTypeAdapters());
    }

    public final void sendFailureEvent(Bundle bundle) {
        HoldOffProvider.getInstance().removeHoldOff(UnclaimedOffersFeed.UnclaimedOffersMessages.INSTANCE.getREQUEST().toString());
        // Removing the hold-off a second time inside sendSuccessEvent has no further effect beyond
        // the first removal.
        sendSuccessEvent(bundle);
    }

    public final void sendSuccessEvent(Bundle bundle) {
        HoldOffProvider.getInstance().removeHoldOff(UnclaimedOffersFeed.UnclaimedOffersMessages.INSTANCE.getREQUEST().toString());

        // The message object is not kept, so anything it does happens in its constructor.
        new UIEventMessage_PregameOffersReceived(bundle);
    }


}
