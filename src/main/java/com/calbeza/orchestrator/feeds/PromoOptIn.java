/*
 * Opts into an offer through the request cycle and carries the server's answer back as a
 * parcelable feed. sendRequestMessage puts the offer id in a bundle under OFFER_ID and sends it
 * only when no hold-off is set. performDownload hands that bundle to the download task and reports
 * ACK or NAK with the feed's payload. The success and failure events clear the hold-off and create
 * a UIEventMessage_OptIn with the feed read from the bundle, or null. The status, error dictionary
 * and version come from Gson keys and pass through a Parcel in a fixed order.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.enums.OptInStatus;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_OptIn;
import com.google.gson.annotations.SerializedName;

import app.comms.ServiceCallback;
import app.config.ErrorDictionary;
import app.config.FeedDataBase;
import app.core2.HoldOffProvider;
import net.melsatia.ResultCallback2;

/**
 * Promotion opt-in feed (CSP POST Optin/Optin?offerId=): opts the logged-in user into an offer and
 * answers with an OptInStatus name.
 */
public class PromoOptIn extends FeedDataBase implements Parcelable {

    /**
     * Bundle key for the offer id in the request bundle.
     */
    public static final String OFFER_ID = "OFFER_ID";

    public static class PromoOptInMessages {
        public static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_PROMO_OPTIN_REQ;
        public static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_PROMO_OPTIN_ACK;
        public static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_PROMO_OPTIN_NAK;
        public static final UIEventMessageType SUCCESS_EVENT = UIEventMessageType.PROMO_OPTIN_API;
    }

    public static final Parcelable.Creator<PromoOptIn> CREATOR = new Parcelable.Creator<PromoOptIn>() {
        @Override
        public PromoOptIn createFromParcel(Parcel in) {
            PromoOptIn promoOptIn = new PromoOptIn();
            // Read order matches writeToParcel: status, error dictionary, version. readString
            // restores a null status as null.
            promoOptIn.status = in.readString();
            promoOptIn.errorDictionary = (ErrorDictionary) in.readValue(PromoOptIn.class.getClassLoader());
            promoOptIn.version = (Integer) in.readValue(PromoOptIn.class.getClassLoader());
            return promoOptIn;
        }

        @Override
        public PromoOptIn[] newArray(int size) {
            return new PromoOptIn[size];
        }
    };

    /**
     * Raw status name from JSON key "S"; getOptInStatus maps it to the enum.
     */
    @SerializedName("S")
    private String status;

    /**
     * Gson fills E and V here, and the overrides below return these fields.
     */
    @SerializedName("E")
    private ErrorDictionary errorDictionary;

    @SerializedName("V")
    private Integer version;

    /**
     * None when the answer names no known status.
     */
    public OptInStatus getOptInStatus() {
        return OptInStatus.getByName(status);
    }

    @Override
    public ErrorDictionary getErrorDictionary() {
        return errorDictionary;
    }

    @Override
    public Integer getVersion() {
        return version;
    }

    public static void sendRequestMessage(String offerId) {
        // A call made while a request is in transit is dropped, offer id included. A different
        // offer sent meanwhile is not queued.
        if (!HoldOffProvider.getInstance().isHeldOff(PromoOptInMessages.REQUEST.toString())) {
            HoldOffProvider.getInstance().addInTransitHoldOff(PromoOptInMessages.REQUEST.toString());
            Bundle bundle = new Bundle();
            bundle.putString(OFFER_ID, offerId);
            DataObject.Companion.sendRequestMessage(PromoOptInMessages.REQUEST, bundle);
        }
    }

    public static void performDownload(Bundle bundle, final ServiceCallback downloadStatus) {
        DownloadTask.executeDownloadRequest(PromoOptInMessages.REQUEST, new ResultCallback2<PromoOptIn>() {
            @Override
            public void onSuccess(PromoOptIn promoOptIn) {
                // The success path uses the feed without a null check; only the failure side
                // checks for null.
                downloadStatus.success(PromoOptInMessages.SUCCESS_ACK, promoOptIn.getDataPayload());
            }

            @Override
            public void onFailure(PromoOptIn promoOptIn) {
                downloadStatus.failure(PromoOptInMessages.FAILURE_NAK, promoOptIn != null ? promoOptIn.getDataPayload() : null);
            }
        }, bundle);
    }

    public static void sendSuccessEvent(Bundle dataBundle) {
        HoldOffProvider.getInstance().removeHoldOff(PromoOptInMessages.REQUEST.toString());
        // Needs a non-null bundle holding the feed under "DataObject".
        PromoOptIn promoOptIn = dataBundle.getParcelable("DataObject");
        new UIEventMessage_OptIn<>(PromoOptInMessages.SUCCESS_EVENT, promoOptIn);
    }

    /**
     * The answer carries the failed feed when the server sent one, else no data: either way the
     * opt-in did not succeed.
     */
    public static void sendFailureEvent(Bundle dataBundle) {
        // The hold-off is cleared before the message is created, exactly as on success.
        HoldOffProvider.getInstance().removeHoldOff(PromoOptInMessages.REQUEST.toString());
        PromoOptIn promoOptIn = dataBundle != null ? (PromoOptIn) dataBundle.getParcelable("DataObject") : null;
        new UIEventMessage_OptIn<>(PromoOptInMessages.SUCCESS_EVENT, promoOptIn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Must stay in the same order as CREATOR's reads.
        out.writeString(status);
        out.writeValue(errorDictionary);
        out.writeValue(version);
    }
}
