/*
 * Holds the prisatia list feed and the static steps that carry it through the service layer. The
 * feed is a list of JackpotElement and a list of PrisatiaOfSliderDictionary, which Gson fills from
 * the JSON keys A and JS. sendRequestMessage posts REQUEST with no payload, and performDownload
 * fetches the list and reports the outcome to the ServiceCallback. sendSuccessEvent then unwraps
 * the Bundle's DataObject into a UIEventMessage_Prisatia.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Bundle;

import app.comms.ServiceCallback;
import app.config.FeedResponseBase;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;
import com.calbeza.notabene.Parcels;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_Prisatia;
import com.google.gson.annotations.SerializedName;

import net.melsatia.ResultCallback2;

import java.util.List;

@Parcel
public class Prisatia extends FeedResponseBase {

    public static class PrisatiaMessageTypes {
        public static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_PRISATIA_LIST_REQ;
        public static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_PRISATIA_LIST_ACK;
        public static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_PRISATIA_LIST_NAK;

        /**
         * Unlike the three service types above, this field is not final. Other code can reassign
         * it and so change the event type that sendSuccessEvent uses.
         */
        public static UIEventMessageType SUCCESS_EVENT = UIEventMessageType.PRISATIA_FEED_API;
    }

    /**
     * Starts the prisatia list request. The outcome goes to downloadStatus as SUCCESS_ACK with the
     * feed payload, or as FAILURE_NAK with no payload.
     */
    public static void performDownload(final ServiceCallback downloadStatus) {
        // No request Bundle is passed, unlike Mars and NotInterestedInOfferActionFeed, so the
        // download runs without arguments.
        DownloadTask.executeDownloadRequest(PrisatiaMessageTypes.REQUEST, new ResultCallback2<Prisatia>() {
            @Override
            public void onFailure(Prisatia data) {
                downloadStatus.failure(PrisatiaMessageTypes.FAILURE_NAK);
            }

            @Override
            public void onSuccess(Prisatia data) {
                downloadStatus.success(PrisatiaMessageTypes.SUCCESS_ACK, data.getDataPayload());
            }

            @Override
            public void onCancelled() {
            }
        });
    }

    public static void sendSuccessEvent(Bundle dataBundle) {
        // Expects the Parcelable stored under the key DataObject. The wrapped Prisatia is
        // unwrapped and passed with SUCCESS_EVENT to the new UI event message.
        new UIEventMessage_Prisatia<>(PrisatiaMessageTypes.SUCCESS_EVENT, Parcels.unwrap(dataBundle.getParcelable("DataObject")));
    }

    public static void sendRequestMessage() {
        DataObject.Companion.sendRequestMessage(Prisatia.PrisatiaMessageTypes.REQUEST);
    }



    /**
     * Both lists stay null when the JSON lacks their key. The getters return them unchanged, so
     * callers must allow for null.
     */
    @SerializedName("A") public List<JackpotElement> jackpotElements;
    @SerializedName("JS") public List<PrisatiaOfSliderDictionary> prisatiaOfSlidersDictionaryList;

    /**
     * Returns jackpotElements despite its name.
     */
    public List<JackpotElement> getPrisaTia(){
        return jackpotElements;
    }

    public List<PrisatiaOfSliderDictionary> getPrisatiaOfSlidersDictionaryList() {
        return prisatiaOfSlidersDictionaryList;
    }
}
