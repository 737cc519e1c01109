/*
 * Holds the Mars feed response, which adds two URL strings to FeedResponseBase, and the static
 * steps that move it through the service layer. sendRequestMessage posts the REQUEST message with
 * a payload. performDownload runs the download and reports SUCCESS_ACK or FAILURE_NAK to the
 * ServiceCallback. sendSuccessEvent and sendFailureEvent then turn the resulting Bundle into a UI
 * event or an error handler call. Mars$$Parcelable carries the object across Parcels.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Bundle;

import app.comms.ServiceCallback;
import app.config.FeedResponseBase;
import app.crash.StartupErrorHandler;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;
import com.calbeza.notabene.Parcels;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_Mars;
import com.google.gson.annotations.SerializedName;

import net.melsatia.ResultCallback2;

@Parcel
public class Mars extends FeedResponseBase {

    /**
     * These message types tie the request, its two possible replies and the UI event to this feed.
     * Changing one changes which messages the service layer routes here.
     */
    public static class MarsMessageTypes {
        public static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_MARS_REQ;
        public static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_MARS_ACK;
        public static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_MARS_NAK;

        public static final UIEventMessageType SUCCESS_EVENT = UIEventMessageType.MARS_API;
    }

    public enum BundleKey {
        OFFER_ID
    }

    public static void performDownload(Bundle dataPayload, final ServiceCallback downloadStatus) {
        DownloadTask.executeDownloadRequest(MarsMessageTypes.REQUEST, new ResultCallback2<Mars>() {
            @Override
            public void onFailure(Mars data) {
                // A failed download may deliver no Mars object, in which case the failure is
                // reported with a null payload.
                downloadStatus.failure(MarsMessageTypes.FAILURE_NAK, data != null ? data.getDataPayload() : null);
            }

            @Override
            public void onSuccess(Mars data) {
                downloadStatus.success(MarsMessageTypes.SUCCESS_ACK, data.getDataPayload());
            }

            @Override
            public void onCancelled() {}
        }, dataPayload);
    }

    public static void sendFailureEvent(Bundle dataBundle) {
        StartupErrorHandler handler = new StartupErrorHandler();
        // The bundle goes to StartupErrorHandler with a null second argument, where
        // NetPositionFeed passes its own failure event type.
        handler.handleRequestError(dataBundle, null);
    }

    public static void sendSuccessEvent(Bundle dataBundle) {
        // Expects the Parcelable stored under the key DataObject and unwraps it back into its feed
        // object. Nothing is kept of the new UIEventMessage_Mars, so building it with
        // SUCCESS_EVENT is the whole of this method.
        new UIEventMessage_Mars<>(MarsMessageTypes.SUCCESS_EVENT, Parcels.unwrap(dataBundle.getParcelable("DataObject")));
    }

    public static void sendRequestMessage(Bundle payload) {
        DataObject.Companion.sendRequestMessage(MarsMessageTypes.REQUEST, payload);
    }


    /**
     * Gson maps the JSON keys appurl and weburl onto these fields. They are public, and
     * Mars$$Parcelable reads and writes them directly.
     */
    @SerializedName("appurl") public String appUrl;
    @SerializedName("weburl") public String webUrl;

    public String getAppUrl() {
        return appUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
