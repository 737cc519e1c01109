/*
 * Runs a claim request for one offers item through the service message pipeline in three steps.
 * sendRequestMessage() packs the item into a bundle and sends the request. performDownload() runs
 * the download and answers with either the ACK type or the NAK type. sendSuccessEvent() or
 * sendFailureEvent() then turns that answer into a UI event. The item travels inside the bundle
 * the whole way, so the answer can be linked to the item that was claimed.
 */
package app.galteria;

import android.os.Bundle;

import com.calbeza.component.components.members_menu.UIEventMessage_MembersDropDown;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;

import app.comms.ServiceCallback;
import app.uievents.wrappers.UIEventDataMessage;
import net.melsatia.ResultCallback2;
import offers.OffersResponse;
import offers.PromotionItem;

/**
 * Legacy (CSP) claim of one My Offers item, used when the offers service is off: the request goes
 * to the item's claim destination, and the answer (the item in its new state) comes back to the UI
 * with the item it was asked for, as the OffersResponse that MyOffersPresenter reads.
 */
public final class MyOffersActionFeed {

    /**
     * This is the only instance, because the constructor is private.
     */
    public static final MyOffersActionFeed INSTANCE = new MyOffersActionFeed();

    private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_MY_OFFERS_CLAIM_ACTION_REQ;
    private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_MY_OFFERS_CLAIM_ACTION_ACK;
    private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_MY_OFFERS_CLAIM_ACTION_NAK;
    /**
     * The same key is used in the request bundle and the success bundle; both places must keep it
     * the same.
     */
    private static final String CLAIM_ITEM_KEY = "MY_OFFERS_CLAIM_ITEM";
    private static final String RESPONSE_KEY = "MY_OFFERS_CLAIM_RESPONSE";

    private MyOffersActionFeed() {
    }

    /**
     * NetworkRequestProvider builds the URL from PROMOTION_TYPE and DESTINATION_LINK.
     */
    public void sendRequestMessage(PromotionItem requestDictionary) {
        Bundle bundle = new Bundle();
        bundle.putInt("PROMOTION_TYPE", requestDictionary.getPromotionType());
        bundle.putString("DESTINATION_LINK", requestDictionary.getClaimButtonDestination());
        // The whole item is packed into the bundle so that it can be attached to the answer later.
        bundle.putParcelable(CLAIM_ITEM_KEY, requestDictionary);
        DataObject.Companion.sendRequestMessage(REQUEST, bundle);
    }

    public void performDownload(final Bundle dataBundle, final ServiceCallback downloadStatus) {
        DownloadTask.executeDownloadRequest(REQUEST, new ResultCallback2<OffersResponse>() {
            @Override
            public void onSuccess(OffersResponse response) {
                Bundle bundle = new Bundle();
                // The item is copied from the request bundle, because the response alone does not
                // say which item was claimed.
                bundle.putParcelable(CLAIM_ITEM_KEY, dataBundle.getParcelable(CLAIM_ITEM_KEY));
                bundle.putParcelable(RESPONSE_KEY, response);
                downloadStatus.success(SUCCESS_ACK, bundle);
            }

            @Override
            public void onFailure(OffersResponse response) {
                // On failure the response body is dropped; only the NAK type is reported.
                downloadStatus.failure(FAILURE_NAK);
            }
        }, dataBundle);
    }

    public void sendSuccessEvent(Bundle dataBundle) {
        // This expects the bundle built in onSuccess. A bundle without RESPONSE_KEY gives a null
        // response, and the next line then fails.
        OffersResponse response = dataBundle.getParcelable(RESPONSE_KEY);
        response.setRequestedDictionary((PromotionItem) dataBundle.getParcelable(CLAIM_ITEM_KEY));
        UIEventDataMessage.Companion.invoke(UIEventMessageType.MY_OFFERS_TAB_CLAIM_ACTION_DATA_FEED_UPDATED, response);
    }

    public void sendFailureEvent() {
        // A failed claim shows no error text; it only sends a members dropdown removal request.
        new UIEventMessage_MembersDropDown(UIEventMessageType.MEMBERS_DROPDOWN_REMOVAL_REQUEST);
    }
}
