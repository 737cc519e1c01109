/*
 * Singleton feed that claims an offer. sendRequestMessage builds an OfferActionRequest from the
 * item when it is a MyOffer, and posts it as JSON under REQUEST. It also stores the item itself in
 * the Bundle under MY_OFFERS_CLAIM_ITEM. performDownload runs the gaming-services download with
 * that bundle, and ClaimDownloadCallback copies the stored item into the response payload before
 * reporting SUCCESS_ACK, or reports FAILURE_NAK with no payload. sendSuccessEvent rebuilds a
 * ClaimActionData around the item and raises the claim UI event, while sendFailureEvent creates a
 * members drop-down removal request.
 */
package app.galteria;

import android.os.Bundle;
import android.os.Parcelable;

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

public final class MyOffersClaimFeed extends FeedDataBase {
    public static final MyOffersClaimFeed INSTANCE;

    /**
     * Besides the three service message types, holds the UI event type raised once a claim
     * succeeds.
     */
    public static final class ClaimMessages {
        public static final ClaimMessages INSTANCE = new ClaimMessages();
        private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_POST_OFFER_CLAIM_REQ;
        private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_POST_OFFER_CLAIM_ACK;
        private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_POST_OFFER_CLAIM_NAK;
        private static final UIEventMessageType SUCCESS_EVENT = UIEventMessageType.MY_OFFERS_TAB_CLAIM_ACTION_DATA_FEED_UPDATED;

        private ClaimMessages() {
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
     * Keeps the request bundle so that onSuccess can attach the claimed item to whatever the
     * response payload holds.
     */
    public static final class ClaimDownloadCallback extends DownloadFeedCallback<ClaimActionData, ErrorFeed> {
        public final Bundle dataBundle;
        public final ServiceCallback downloadStatus;

        public ClaimDownloadCallback(Bundle dataBundle, ServiceCallback downloadStatus) {
            super();
            this.dataBundle = dataBundle;
            this.downloadStatus = downloadStatus;
        }

        @Override
        public void onSuccess(ClaimActionData response) {
            Bundle bundle;
            if (response != null) {
                bundle = response.getDataPayload();
            } else {
                bundle = null;
            }
            // A missing response or payload gets a fresh Bundle, so the claimed item can still be
            // attached and success is still reported.
            if (bundle == null) {
                bundle = new Bundle();
            }
            // Carry the claimed item from the request over into the response payload.
            Parcelable claimItem = dataBundle.getParcelable("MY_OFFERS_CLAIM_ITEM");
            bundle.putParcelable("MY_OFFERS_CLAIM_ITEM", claimItem);
            downloadStatus.success(ClaimMessages.INSTANCE.getSUCCESS_ACK(), bundle);
        }

        @Override
        public void onFailure(ErrorFeed response) {
            // The error feed is dropped, and only the NAK type reaches the caller.
            downloadStatus.failure(ClaimMessages.INSTANCE.getFAILURE_NAK());
        }
    }

    static {
        MyOffersClaimFeed myOffersClaimFeed = new MyOffersClaimFeed();
        INSTANCE = myOffersClaimFeed;
    }

    private MyOffersClaimFeed() {
        super(null, null, 3, null);
    }

    public final void sendRequestMessage(PromotionItem requestDictionary) {
        Bundle bundle = new Bundle();
        // Any PromotionItem that is not a MyOffer yields a request whose four fields are all null.
        MyOffer myOffer = (MyOffer)(!(requestDictionary instanceof MyOffer) ? null : requestDictionary);
        OfferActionRequest requestData = new OfferActionRequest(myOffer != null ? myOffer.getOfferCategory() : null, myOffer != null ? Integer.valueOf(myOffer.getPromotionType()) : null, myOffer != null ? myOffer.getOfferId() : null, myOffer != null ? myOffer.getOfferToken() : null);
        bundle.putString("CONTENT_BODY", new Gson().toJson((Object)requestData));
        bundle.putString("CONTENT_TYPE", "application/json");
        // The original item rides along, not the trimmed request, so both the callback and
        // sendSuccessEvent can recover it from the bundle.
        bundle.putParcelable("MY_OFFERS_CLAIM_ITEM", requestDictionary);
        DataObject.Companion.sendRequestMessage(ClaimMessages.INSTANCE.getREQUEST(), bundle);
    }

    public final void performDownload(Bundle dataBundle, ServiceCallback downloadStatus) {
        DownloadTask.executeDownloadRequestGamingServices(ClaimMessages.INSTANCE.getREQUEST(), new ClaimDownloadCallback(dataBundle, downloadStatus), dataBundle);
    }

    public final void sendSuccessEvent(Bundle dataBundle) {
        ClaimActionData data = new ClaimActionData();
        // Reads back the item stored by sendRequestMessage, and the cast expects a PromotionItem
        // under that key.
        data.setRequestedDictionary((PromotionItem)dataBundle.getParcelable("MY_OFFERS_CLAIM_ITEM"));
        UIEventDataMessage.Companion.invoke(ClaimMessages.INSTANCE.getSUCCESS_EVENT(), data);
    }

    public final void sendFailureEvent() {
        // A failed claim raises no offers event, and only the drop-down removal request is
        // created.
        new UIEventMessage_MembersDropDown(UIEventMessageType.MEMBERS_DROPDOWN_REMOVAL_REQUEST);
    }
}
