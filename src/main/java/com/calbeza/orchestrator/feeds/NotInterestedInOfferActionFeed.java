/*
 * Sends the not-interested action for a pregame dialog offer. Callers pass an offer token to
 * sendRequestMessage(String), which wraps it in a Bundle under PROMO_TOKEN and posts the REQUEST
 * message. performDownload then runs the request with that payload and reports SUCCESS_ACK or
 * FAILURE_NAK to the ServiceCallback. The success and failure event hooks have empty bodies, so
 * neither outcome raises a UI event here.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Bundle;

import app.comms.ServiceCallback;
import app.config.FeedResponseBase;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.notabene.Parcel;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;

import net.melsatia.ResultCallback2;

@Parcel
public class NotInterestedInOfferActionFeed extends FeedResponseBase {

    public static class NotInterestedInOfferMessageTypes {
        public static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_PREGAME_DIALOG_OFFERS_ACTION_NOT_INTERESTED_REQ;
        public static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_PREGAME_DIALOG_OFFERS_ACTION_NOT_INTERESTED_ACK;
        public static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_PREGAME_DIALOG_OFFERS_ACTION_NOT_INTERESTED_NAK;
    }

    public static void performDownload(Bundle dataPayload, final ServiceCallback downloadStatus) {
        DownloadTask.executeDownloadRequest(NotInterestedInOfferMessageTypes.REQUEST, new ResultCallback2<NotInterestedInOfferActionFeed>() {
            @Override
            public void onFailure(NotInterestedInOfferActionFeed data) {
                // A failure with no response object is reported with a null payload.
                downloadStatus.failure(NotInterestedInOfferMessageTypes.FAILURE_NAK, data == null ? null : data.getDataPayload());
            }

            @Override
            public void onSuccess(NotInterestedInOfferActionFeed data) {
                downloadStatus.success(NotInterestedInOfferMessageTypes.SUCCESS_ACK, data.getDataPayload());
            }

            @Override
            public void onCancelled() {}
        }, dataPayload);
    }

    /**
     * A failed action raises no error event, unlike Mars and NetPositionFeed.
     */
    public static void sendFailureEvent(Bundle dataBundle) {
    }

    public static void sendSuccessEvent(Bundle dataBundle) {
    }


    /**
     * Private, so callers must go through the String overload, which builds the PROMO_TOKEN
     * bundle.
     */
    private static void sendRequestMessage(Bundle payload) {
        DataObject.Companion.sendRequestMessage(NotInterestedInOfferMessageTypes.REQUEST, payload);
    }

    public static void sendRequestMessage(String offerToken) {
        Bundle arguments = new Bundle();
        // A null token is stored as a null string under PROMO_TOKEN.
        arguments.putString("PROMO_TOKEN", offerToken);
        sendRequestMessage(arguments);
    }
}
