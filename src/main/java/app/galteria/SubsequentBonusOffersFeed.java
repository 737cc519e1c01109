/*
 * Runs the request cycle for unclaimed subsequent bonus offers through one shared instance.
 * sendRequestMessage sets an in-transit hold-off and sends a bundle with the optional game id and
 * token. performDownload starts the download with a SubsequentBonusOffersCallback and Gson type
 * adapters. sendSuccessEvent and sendFailureEvent clear the hold-off and emit a received-offers UI
 * event. The hold-off key is the request type's string form alone, so only one request can be
 * outstanding at a time, whatever game id or token it carries.
 */
package app.galteria;

import android.os.Bundle;

import com.calbeza.component.components.offers.PromotionType;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_SubsequentBonusOffersReceived;
import com.google.gson.TypeAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;

import app.comms.ServiceCallback;
import app.core2.HoldOffProvider;
import offers2.PromotionTypeAdapter;

/**
 * Use this class to send the request and handle the callback for unclaimed subsequent bonus offers
 */

public final class SubsequentBonusOffersFeed extends offers2.OfferListResponse {

    public static final SubsequentBonusOffersFeed INSTANCE = new SubsequentBonusOffersFeed();

    private SubsequentBonusOffersFeed() {
        super();
    }

    public final void sendRequestMessage(@Nullable Integer regulatedGameId, @Nullable String gameToken) {
        HoldOffProvider holdOffProvider = HoldOffProvider.getInstance();
        if (!holdOffProvider.isHeldOff(SubsequentBonusOffersMessages.INSTANCE.getREQUEST().toString())) {
            HoldOffProvider.getInstance().addInTransitHoldOff(SubsequentBonusOffersMessages.INSTANCE.getREQUEST().toString());
            Bundle bundle = new Bundle();
            // Each value is optional and is left out of the bundle when null; the id is sent as
            // text, so 42 becomes "42".
            if (regulatedGameId != null) {
                bundle.putString("REGULATED_GAME_ID", regulatedGameId.toString());
            }
            if (gameToken != null) {
                bundle.putString("GAME_TOKEN", gameToken);
            }
            DataObject.Companion.sendRequestMessage(SubsequentBonusOffersMessages.INSTANCE.getREQUEST(), bundle);
        }
    }

    public final void performDownload(@Nullable Bundle jsonBundle, @NotNull ServiceCallback downloadStatus) {
        // The bundle may be null and is passed to DownloadTask unchanged, together with the Gson
        // adapter map from SubsequentBonusOffersTypeAdapters.
        SubsequentBonusOffersTypeAdapters customTypeAdapters = new SubsequentBonusOffersTypeAdapters();
        DownloadTask.executeDownloadRequest(SubsequentBonusOffersMessages.INSTANCE.getREQUEST(), new SubsequentBonusOffersCallback(downloadStatus), jsonBundle, customTypeAdapters.getCustomTypeAdapters());
    }

    public final void sendSuccessEvent(@Nullable Bundle jsonBundle) {
        // Clears the key set in sendRequestMessage, which allows the next request to be sent.
        HoldOffProvider.getInstance().removeHoldOff(SubsequentBonusOffersMessages.INSTANCE.getREQUEST().toString());
        new UIEventMessage_SubsequentBonusOffersReceived(jsonBundle);
    }

    public final void sendFailureEvent(@Nullable Bundle jsonBundle) {
        HoldOffProvider.getInstance().removeHoldOff(SubsequentBonusOffersMessages.INSTANCE.getREQUEST().toString());
        // Failures are reported through the same event as successes
        sendSuccessEvent(jsonBundle);
    }


    /**
     * Supplies a map from type to Gson adapter. It holds a single entry that has PromotionType
     * values handled by PromotionTypeAdapter, and a new map is built on each call.
     */
    public static final class SubsequentBonusOffersTypeAdapters implements DownloadTask.CustomTypeAdapterProvider {

        @Override
        public Map<Class<?>, TypeAdapter<?>> getCustomTypeAdapters() {
            Map<Class<?>, TypeAdapter<?>> gsonBuilderAdapter = new HashMap<>();
            gsonBuilderAdapter.put(PromotionType.class, new PromotionTypeAdapter());
            return gsonBuilderAdapter;
        }
    }

    /**
     * Holds the request, ACK and NAK message types for this feed; the callback reads ACK and NAK
     * from here.
     */
    public static final class SubsequentBonusOffersMessages {

        public static final SubsequentBonusOffersMessages INSTANCE = new SubsequentBonusOffersMessages();

        private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_UNCLAIMED_SUBSEQUENT_BONUS_OFFERS_REQ;
        private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_UNCLAIMED_SUBSEQUENT_BONUS_OFFERS_ACK;
        private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_UNCLAIMED_SUBSEQUENT_BONUS_OFFERS_NAK;

        private SubsequentBonusOffersMessages () {}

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
}
