/*
 * Handles claiming an offer. sendRequestMessage packs the promotion token and type into a bundle
 * and posts the claim request. performDownload runs the request with the given parameters and
 * reports ACK or NAK along with the feed's payload. sendSuccessEvent and sendFailureEvent both end
 * in sendCallbackEvent, which turns whatever feed the bundle holds into one true or false claimed
 * result for the UI.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Bundle;

import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.components.offers.PromotionType;
import com.calbeza.component.components.offers.UIEventMessage_OfferCtaClaimedCallback;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;

import app.comms.ServiceCallback;
import app.config.ErrorDictionary;
import app.config.FeedResponseBase;
import net.melsatia.ResultCallback2;

@Parcel
public class ClaimOfferActionFeed extends FeedResponseBase {

    public static void performDownload(Bundle params, final ServiceCallback downloadStatus) {
        DownloadTask.executeDownloadRequest(MessageTypes.REQUEST, new ResultCallback2<ClaimOfferActionFeed>() {
            @Override
            public void onSuccess(ClaimOfferActionFeed responseObj) {
                downloadStatus.success(MessageTypes.SUCCESS_ACK, responseObj.getDataPayload());
            }

            @Override
            public void onFailure(ClaimOfferActionFeed errorFeed) {
               // A null error feed still reports the NAK, just with a null payload, so the caller
               // hears of every failure.
               downloadStatus.failure(MessageTypes.FAILURE_NAK, errorFeed == null ? null : errorFeed.getDataPayload());
            }

            @Override
            public void onCancelled() {

            }
        }, params);
    }

    public static void sendFailureEvent(Bundle data) {
        sendCallbackEvent(data);
    }

    private static void sendCallbackEvent(Bundle data) {
        // result stays false unless the bundle decodes to a feed whose error dictionary has error
        // code 0. A null bundle, a null feed or a missing dictionary all count as a failed claim;
        // for example, code 0 gives true and code 5 gives false.
        boolean result = false;
        if (data != null) {
            FeedResponseBase feed = (FeedResponseBase) DataObject.Companion.fromBundle(data);
            if (feed != null && feed.getErrorDictionary() != null) {
                ErrorDictionary errorDictionary = feed.getErrorDictionary();
                result = errorDictionary.getErrorCode() == 0;
            }
        }

        new UIEventMessage_OfferCtaClaimedCallback(UIEventMessageType.OFFER_CLAIMED_CALLBACK, result);
    }

    private static void sendRequestMessage(Bundle data) {
        DataObject.Companion.sendRequestMessage(MessageTypes.REQUEST, data);
    }

    public static void sendRequestMessage(String promotionToken, PromotionType promotionType) {
        Bundle bundle = new Bundle();
        bundle.putString("PROMO_TOKEN", promotionToken);
        // The promotion type is stored as the integer from getType. promotionType must not be
        // null, or this line throws.
        bundle.putInt("PROMOTION_TYPE", promotionType.getType());
        sendRequestMessage(bundle);
    }

    public static void sendSuccessEvent(Bundle data) {
        sendCallbackEvent(data);
    }

    public static class MessageTypes {
        public static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_PREGAME_DIALOG_OFFERS_ACTION_CLAIM_REQ;
        public static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_PREGAME_DIALOG_OFFERS_ACTION_CLAIM_ACK;
        public static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENTPREGAME_DIALOG_OFFERS_ACTION_CLAIM_NAK;

    }
}
