/*
 * Singleton feed that loads the My Offers tab. sendRequestMessage posts a request with no body
 * under REQUEST. performDownload runs that request with the caller's bundle and with Gson adapters
 * for the link enums, and MyOffersCallback reports the outcome to the ServiceCallback.
 * sendSuccessEvent and sendFailureEvent both raise the same MY_OFFERS_TAB_DATA_FEED_UPDATED UI
 * event, with the converted bundle on success and null on failure.
 */
package app.galteria;

import android.os.Bundle;

import com.calbeza.component.enums.LinkPosition;
import com.calbeza.component.enums.LinkSource;
import com.calbeza.component.enums.LinkType;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.google.gson.TypeAdapter;

import java.util.HashMap;
import java.util.Map;

import app.comms.ServiceCallback;
import app.config.MenuLink;
import net.melsatia.ResultCallback2;
import offers.OffersTabDictionary;
import offers.ParcelableUiEvent;

public final class MyOffersFeed extends OffersTabDictionary {
    public static final MyOffersFeed INSTANCE;

    public static final class MyOffersMessages {
        public static final MyOffersMessages INSTANCE = new MyOffersMessages();
        private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_MY_OFFERS_REQ;
        private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_MY_OFFERS_ACK;
        private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_MY_OFFERS_NAK;
        private static final UIEventMessageType SUCCESS_EVENT = UIEventMessageType.MY_OFFERS_TAB_DATA_FEED_UPDATED;

        private MyOffersMessages() {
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

        public final UIEventMessageType getSUCCESS_EVENT() {
            return SUCCESS_EVENT;
        }
    }

    /**
     * Supplies the Gson adapters used to decode the LinkType, LinkPosition and LinkSource values
     * in the response, building a new map on each call.
     */
    public static final class MyOffersTypeAdapters implements DownloadTask.CustomTypeAdapterProvider {
        @Override
        public Map<Class<?>, TypeAdapter<?>> getCustomTypeAdapters() {
            // The map is keyed by class, so each enum is decoded by its MenuLink adapter instead
            // of Gson's default enum handling.
            Map types = new HashMap<>();
            types.put(LinkType.class, new MenuLink.LinkTypeAdapter());
            types.put(LinkPosition.class, new MenuLink.LinkPositionAdapter());
            types.put(LinkSource.class, new MenuLink.LinkSourceAdapter());
            return types;
        }
    }

    /**
     * Routes the outcome of one tab download to the ServiceCallback given to performDownload.
     */
    public static final class MyOffersCallback extends ResultCallback2<OffersTabDictionary> {
        public final ServiceCallback downloadStatus;

        public MyOffersCallback(ServiceCallback downloadStatus) {
            super();
            this.downloadStatus = downloadStatus;
        }

        @Override
        public void onSuccess(OffersTabDictionary result) {
            Bundle bundle = result.getDataPayload();
            downloadStatus.success(MyOffersMessages.INSTANCE.getSUCCESS_ACK(), bundle);
        }

        @Override
        public void onFailure(OffersTabDictionary result) {
            if (result == null) {
                downloadStatus.success(MyOffersMessages.INSTANCE.getSUCCESS_ACK(), null);
            } else {
                downloadStatus.failure(MyOffersMessages.INSTANCE.getFAILURE_NAK(), result.getDataPayload());
            }
        }

        @Override
        public void onCancelled() {
        }
    }

    static {
        MyOffersFeed myOffersFeed = new MyOffersFeed();
        INSTANCE = myOffersFeed;
    }

    private MyOffersFeed() {
        super(null, null, null, 7, null);
    }

    public final void sendRequestMessage() {
        // No bundle is passed, because the offers request carries no body of its own.
        DataObject.Companion.sendRequestMessage(MyOffersMessages.INSTANCE.getREQUEST());
    }

    public final void performDownload(Bundle dataBundle, ServiceCallback downloadStatus) {
        // The caller's bundle goes to the download together with a freshly built adapter map.
        DownloadTask.executeDownloadRequest(MyOffersMessages.INSTANCE.getREQUEST(), new MyOffersCallback(downloadStatus), dataBundle, new MyOffersTypeAdapters().getCustomTypeAdapters());
    }

    public final void sendSuccessEvent(Bundle dataBundle) {
        // A null bundle gives a null payload without any conversion. Otherwise
        // DataObject.fromBundle turns the bundle into the event data.
        ParcelableUiEvent.Companion.invoke(MyOffersMessages.INSTANCE.getSUCCESS_EVENT(), dataBundle != null ? DataObject.Companion.fromBundle(dataBundle) : null);
    }

    public final void sendFailureEvent() {
        // Failure reuses the success event type with null data, so listeners of that one type
        // receive both outcomes.
        ParcelableUiEvent.Companion.invoke(MyOffersMessages.INSTANCE.getSUCCESS_EVENT(), null);
    }
}
