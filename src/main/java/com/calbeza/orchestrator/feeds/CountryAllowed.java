/*
 * Requests the country-allowed check with a bounded retry loop and reports the outcome as a UI
 * event. sendRequestMessage cancels any pending download of the request type and posts a request
 * carrying a retry count. performDownload answers with ACK, or with NAK plus the parameters and
 * any error payload. downloadFailureEvent either resends with a higher count or raises the failure
 * event. Every download outcome clears the shared static inFlightRequest flag.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Bundle;

import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;
import com.calbeza.notabene.Parcels;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_CountryAllowed;
import com.google.gson.annotations.SerializedName;

import app.comms.ServiceCallback;
import app.config.FeedResponseBase;
import net.melsatia.ResultCallback2;

@Parcel
public class CountryAllowed extends FeedResponseBase {
    public static class MessageTypes {
        public static final String FAILURE_RESPONSE = "FAILURE_REPONSE";
        public static final String RETRY_COUNT = "RETRY_COUNT";
        /**
         * Allows three requests in all. A failure at count 0 becomes 1 and resends, count 1
         * becomes 2 and resends, and a failure at count 2 becomes 3, which is not below this
         * limit, so the failure event is sent instead.
         */
        public static final int MAXIMUM_RETRIES = 3;
        public static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_COUNTRY_ALLOWED_REQ;
        public static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_COUNTRY_ALLOWED_ACK;
        public static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_COUNTRY_ALLOWED_NAK;


        public static final UIEventMessageType SUCCESS_EVENT = UIEventMessageType.COUNTRY_ALLOWED_API;
        public static final UIEventMessageType FAILURE_EVENT = UIEventMessageType.COUNTRY_ALLOWED_API_FAILURE;

    }

    public static boolean inFlightRequest = false;
    public boolean timeout = false;
    /**
     * Gson reads and writes this field under the annotated key instead of its Java name; the same
     * holds for performantDomain.
     */
    @SerializedName("R")
    public boolean countryAllowed;
    @SerializedName("PD")
    public String performantDomain;

    public static void sendRequestMessage(final Bundle bundle) {

        final Bundle data = new Bundle();
        // A null bundle starts a new sequence at retry count 0. Otherwise the given bundle's
        // entries are copied, so its retry count and any earlier failure payload carry over.
        if (bundle == null) {
            data.putInt(MessageTypes.RETRY_COUNT, 0);
        } else {
            data.putAll(bundle);
        }
        ServiceMessageType requestMessageType = MessageTypes.REQUEST;

        // Any pending download of this type is cancelled and the flag cleared before the in-flight
        // check. A new message goes out only while the flag is clear.
        DownloadTask.cancelDownloadRequest(requestMessageType);
        inFlightRequest = false;

        if (!inFlightRequest) {
            inFlightRequest = true;
            DataObject.Companion.sendRequestMessage(requestMessageType, data);
        }
    }

    public static void performDownload(final ServiceCallback downloadStatus, final Bundle parameters) {
        DownloadTask.executeDownloadRequest(MessageTypes.REQUEST, new ResultCallback2<CountryAllowed>() {
            @Override
            public void onSuccess(CountryAllowed responseObj) {
                inFlightRequest = false;
                downloadStatus.success(MessageTypes.SUCCESS_ACK, responseObj.getDataPayload());
            }

            @Override
            public void onFailure(CountryAllowed errorFeed) {
                inFlightRequest = false;
                // The error payload goes into the caller's parameter bundle itself, not a copy,
                // and is stored under FAILURE_RESPONSE, where downloadFailureEvent reads it.
                Bundle bundle = parameters;
                if (errorFeed != null) {
                    bundle.putBundle(MessageTypes.FAILURE_RESPONSE, errorFeed.getDataPayload());
                }
                downloadStatus.failure(MessageTypes.FAILURE_NAK, bundle);
            }

            @Override
            public void onCancelled() {
                inFlightRequest = false;
            }
        });
    }

    public static void downloadFailureEvent(ServiceCallback downloadStatus, Bundle params) {
        // A missing RETRY_COUNT reads as 0, so a bundle without one is treated as the first
        // attempt and gets count 1.
        int retryCount = params.getInt(MessageTypes.RETRY_COUNT) + 1;
        if (retryCount < MessageTypes.MAXIMUM_RETRIES) {
            params.putInt(MessageTypes.RETRY_COUNT, retryCount);
            sendRequestMessage(params);
        } else {
            // Only the saved error payload is passed on, so a failure without one reaches the UI
            // with a null CountryAllowed.
            sendFailureEvent(params.getBundle(MessageTypes.FAILURE_RESPONSE));
        }
    }

    public static void sendFailureEvent(Bundle data) {
        CountryAllowed countryAllowed = null;
        if (data != null) {
            if (data.containsKey("DataObject")) {
                countryAllowed = Parcels.unwrap(data.getParcelable("DataObject"));
            }
        }
        new UIEventMessage_CountryAllowed<>(MessageTypes.FAILURE_EVENT, countryAllowed);
    }

    public static void cancelAllCurrentRequests() {
        DownloadTask.cancelDownloadRequest(MessageTypes.REQUEST);
    }

    public static void sendSuccessEvent(final Bundle bundle) {
        // Unlike sendFailureEvent, this expects a bundle holding the wrapped feed under
        // "DataObject" and does not check it for null first.
        CountryAllowed countryAllowed = Parcels.unwrap(bundle.getParcelable("DataObject"));
        new UIEventMessage_CountryAllowed<>(MessageTypes.SUCCESS_EVENT, countryAllowed);
    }

    public String getPerformantDomain() {
        return performantDomain;
    }

    public boolean isCountryAllowed() {
        return countryAllowed;
    }
}
