/*
 * Cancels an offer. The chosen PromotionItem's offer fields go into a JSON POST body, and the item
 * itself travels in the bundle under MY_OFFERS_CANCEL_ITEM so it can be handed back to the UI
 * after the server answers. performDownload passes the same bundle to both the gaming-services
 * download and OfferCancelCallback. On success the callback copies only that item into a new
 * bundle for the ACK; on failure it sends a NAK with no bundle. sendSuccessEvent wraps the item in
 * ClaimActionData for the cancel event, and sendFailureEvent asks for the members drop-down to be
 * removed.
 */
package app.galteria;

import android.os.Bundle;

import com.calbeza.component.components.members_menu.UIEventMessage_MembersDropDown;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.feeds.ErrorFeed;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.google.gson.Gson;

import app.comms.ServiceCallback;
import app.config.FeedDataBase;
import app.uievents.wrappers.UIEventDataMessage;
import net.melsatia.DownloadFeedCallback;
import offers.ClaimActionData;
import offers.MyOffer;
import offers.PromotionItem;

/**
 * Cancels an offer and reports the cancelled item back to the UI.
 */
public final class OfferCancel extends FeedDataBase  {

    /**
     * Single shared instance; the constructor is private.
     */
    public static final OfferCancel INSTANCE = new OfferCancel();

    private OfferCancel() {
        super();
    }

    /*
     * Message types for SERVICE_EVENT_POST_OFFER_CANCEL_REQ
     * */
    public static final class OfferCancelMessages {
        public static final OfferCancelMessages INSTANCE = new OfferCancelMessages();
        private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_POST_OFFER_CANCEL_REQ;
        private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_POST_OFFER_CANCEL_ACK;
        private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_POST_OFFER_CANCEL_NAK;
        private static final UIEventMessageType SUCCESS_EVENT = UIEventMessageType.MY_OFFERS_TAB_CANCEL_ACTION_DATA_FEED_UPDATED;

        private OfferCancelMessages() {
        }

        public final ServiceMessageType getFAILURE_NAK() {
            return FAILURE_NAK;
        }

        public final ServiceMessageType getREQUEST() {
            return REQUEST;
        }

        public final ServiceMessageType getSUCCESS_ACK() {
            return SUCCESS_ACK;
        }

        public final UIEventMessageType getSUCCESS_EVENT() {
            return SUCCESS_EVENT;
        }
    }

    /**
     * Main method for requesting the download
     * - calls orchestrator DownloadTask
     *
     * @param dataBundle request bundle; its cancelled item is passed on to success()
     * @param downloadStatus receives success or failure of the download
     */
    public final void performDownload(Bundle dataBundle, ServiceCallback downloadStatus) {
        // The same bundle serves as the download input and is kept by the callback, so the
        // cancelled item it holds can be read back once the response arrives.
        DownloadTask.executeDownloadRequestGamingServices(OfferCancel.OfferCancelMessages.INSTANCE.getREQUEST(), new OfferCancel.OfferCancelCallback(dataBundle, downloadStatus), dataBundle);
    }

    public final void sendSuccessEvent(Bundle dataBundle) {
        UIEventMessageType messageType = OfferCancel.OfferCancelMessages.INSTANCE.getSUCCESS_EVENT();
        ClaimActionData actionData = new ClaimActionData();

        // If the bundle has no MY_OFFERS_CANCEL_ITEM entry, null is set as the requested
        // dictionary.
        actionData.setRequestedDictionary((PromotionItem) dataBundle.getParcelable("MY_OFFERS_CANCEL_ITEM"));

        UIEventDataMessage.Companion.invoke(messageType,actionData);
    }

    /**
     * method purpose:
     * - requests removal of the members drop down
     */
    public final void sendFailureEvent() {
        UIEventMessageType messageType = UIEventMessageType.MEMBERS_DROPDOWN_REMOVAL_REQUEST;

        // Builds the removal message; no data about the failed cancel is attached.
        new UIEventMessage_MembersDropDown(messageType);
    }

    /**
     * Main method for preparing the POST request body and sending the request
     * - the offer fields are only filled in when the item is a MyOffer
     * - the item itself is kept in the bundle under MY_OFFERS_CANCEL_ITEM
     ****************/
    public final void sendRequestMessage(PromotionItem requestDictionary) {
        Bundle dataBundle = new Bundle();
        // An item that is not a MyOffer leaves all four request fields null, but the request is
        // still sent.
        MyOffer myOffer = requestDictionary instanceof MyOffer ? (MyOffer)requestDictionary : null;
        OfferActionRequest data = new OfferActionRequest(
                myOffer == null ? null : myOffer.getOfferCategory(),
                myOffer == null ? null : myOffer.getPromotionType(),
                myOffer == null ? null : myOffer.getOfferId(),
                myOffer == null ? null : myOffer.getOfferToken()
        );
        String json = new Gson().toJson(data);

        dataBundle.putString("CONTENT_BODY", json);
        dataBundle.putString("CONTENT_TYPE", "application/json");
        // The full item is stored even when it is not a MyOffer, so the success event can return
        // exactly what the caller passed in.
        dataBundle.putParcelable("MY_OFFERS_CANCEL_ITEM", requestDictionary);

        ServiceMessageType messageType = OfferCancel.OfferCancelMessages.INSTANCE.getREQUEST();
        DataObject.Companion.sendRequestMessage(messageType,dataBundle);
    }

    private static final class OfferCancelCallback extends DownloadFeedCallback<FeedDataBase, ErrorFeed> {
        private final Bundle dataBundle;
        private final ServiceCallback downloadStatus;

        public OfferCancelCallback(Bundle dataBundle, ServiceCallback downloadStatus) {
            this.dataBundle = dataBundle;
            this.downloadStatus = downloadStatus;
        }

        @Override
        public void onSuccess(FeedDataBase response) {
            // The response feed is not read; the new bundle holds only the item copied from the
            // request bundle.
            Bundle bundle = new Bundle();
            bundle.putParcelable("MY_OFFERS_CANCEL_ITEM", dataBundle.getParcelable("MY_OFFERS_CANCEL_ITEM"));
            downloadStatus.success(OfferCancelMessages.INSTANCE.getSUCCESS_ACK(), bundle);
        }

        @Override
        public void onFailure(ErrorFeed failureResponse) {
            // The failure is reported with no bundle, so the error feed's contents are dropped
            // here.
            downloadStatus.failure(OfferCancelMessages.INSTANCE.getFAILURE_NAK());
        }


    }
}
