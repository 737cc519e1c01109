/*
 * Runs the pregame my-offers lookup for one game through a single shared instance.
 * sendRequestMessage posts REQUEST with the game id and game token, and guards it with a hold-off
 * keyed on REQUEST's string form. performDownload fetches with a Gson adapter for PromotionType
 * and a MyOffersGameCallback that reports ACK or NAK. sendSuccessEvent and sendFailureEvent remove
 * the hold-off and both emit the pregame offers-received event, so listeners get that one event
 * whatever the outcome.
 */
package app.galteria;

import android.os.Bundle;

import app.comms.ServiceCallback;
import app.core2.HoldOffProvider;

import com.calbeza.component.components.offers.PromotionType;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_PregameOffersReceived;
import com.google.gson.TypeAdapter;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import offers2.OfferListResponse;
import offers2.PromotionTypeAdapter;

public final class MyOffersGameRequest extends OfferListResponse {
    /**
     * The constructor is private, so every caller goes through this one instance.
     */
    public static final MyOffersGameRequest INSTANCE = new MyOffersGameRequest();

    private MyOffersGameRequest() {
        super(null, null, 3, null);
    }

    public static final class MyOffersGameMessages {
        public static final MyOffersGameMessages INSTANCE = new MyOffersGameMessages();
        private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_MY_OFFERS_GAME_NAK;
        private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_MY_OFFERS_GAME_REQ;
        private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_MY_OFFERS_GAME_ACK;

        private MyOffersGameMessages() {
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
     * Supplies the custom Gson adapters for the download. Only PromotionType is mapped, to
     * PromotionTypeAdapter.
     */
    public static final class OffersTypeAdapters implements DownloadTask.CustomTypeAdapterProvider {
        public OffersTypeAdapters() {
        }

        @Override // com.calbeza.orchestrator.network.DownloadTask.CustomTypeAdapterProvider
        public Map<Class<?>, TypeAdapter<?>> getCustomTypeAdapters() {
            // A new map is built on each call, so one caller's changes do not reach later calls.
            Map<Class<?>, TypeAdapter<?>>  map = new HashMap<>();
            map.put(PromotionType.class, new PromotionTypeAdapter());
            return map;
        }
    }

    public final void sendRequestMessage(int gameID, String gameToken) {
        // If REQUEST is already held off the call is ignored. Otherwise the hold-off is set before
        // sending, and only the success or failure step here removes it.
        if (!HoldOffProvider.getInstance().isHeldOff(MyOffersGameMessages.INSTANCE.getREQUEST().toString())) {
            HoldOffProvider.getInstance().addInTransitHoldOff(MyOffersGameMessages.INSTANCE.getREQUEST().toString());
            Bundle bundle = new Bundle();
            // The int id is sent as text, so 42 becomes "42".
            bundle.putString("REGULATED_GAME_ID", String.valueOf(gameID));
            bundle.putString("GAME_TOKEN", gameToken);
            DataObject.Companion.sendRequestMessage(MyOffersGameMessages.INSTANCE.getREQUEST(), bundle);
        }
    }

    public final void performDownload(Bundle bundle, ServiceCallback downloadStatus) {
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        // The adapter map is built fresh for every download and handed to DownloadTask with the
        // bundle.
        Map<Class<?>, TypeAdapter<?>> typeAdapters = new OffersTypeAdapters().getCustomTypeAdapters();
        DownloadTask.executeDownloadRequest(MyOffersGameMessages.INSTANCE.getREQUEST(), new MyOffersGameCallback(downloadStatus), bundle, typeAdapters);
    }

    public final void sendSuccessEvent(Bundle dataBundle) {
        HoldOffProvider.getInstance().removeHoldOff(MyOffersGameMessages.INSTANCE.getREQUEST().toString());
        // Only the constructor is called; the event object is not kept.
        new UIEventMessage_PregameOffersReceived(dataBundle);
    }

    // A failed lookup is delivered through the same offers-received event.
    public final void sendFailureEvent(Bundle dataBundle) {
        // sendSuccessEvent removes the same hold-off again before emitting the event.
        HoldOffProvider.getInstance().removeHoldOff(MyOffersGameMessages.INSTANCE.getREQUEST().toString());
        sendSuccessEvent(dataBundle);
    }
}
