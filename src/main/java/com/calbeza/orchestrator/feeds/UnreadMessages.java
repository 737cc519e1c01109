/*
 * Fetches the logged-in user's unread message count. sendRequestMessage posts the request once and
 * sets an in-transit hold-off keyed by the request's name. performDownload runs the standard
 * download, not the gaming-services one, and reports the feed's payload as an ack or a nak; on
 * failure the callback receives the feed itself, which may be null. sendSuccessEvent or
 * sendFailureEvent clears the hold-off and either posts an unread-messages UI event or passes the
 * bundle to StartupErrorHandler. Gson fills the three fields from the short keys, and the
 * Parcelable methods carry the same three fields across the bundle.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.components.members_menu.UIEventMessage_UnreadMessages;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.google.gson.annotations.SerializedName;

import app.comms.ServiceCallback;
import app.config.ErrorDictionary;
import app.config.FeedDataBase;
import app.core2.HoldOffProvider;
import app.crash.StartupErrorHandler;
import net.melsatia.ResultCallback2;

/**
 * Unread members messages feed (CSP MembersMessages/UnreadCount): how many messages the logged-in
 * user has not read.
 */
public class UnreadMessages extends FeedDataBase implements Parcelable {

    /**
     * REQUEST's toString form doubles as the hold-off key in each static method below.
     */
    public static class UnreadMessagesMessages {
        public static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_UNREAD_MESSAGES_REQ;
        public static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_UNREAD_MESSAGES_ACK;
        public static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_UNREAD_MESSAGES_NAK;
    }

    public static final Parcelable.Creator<UnreadMessages> CREATOR = new Parcelable.Creator<UnreadMessages>() {
        @Override
        public UnreadMessages createFromParcel(Parcel in) {
            UnreadMessages unreadMessages = new UnreadMessages();
            // Reads in writeToParcel's order: the count as a plain int, then the error dictionary
            // and version through readValue, so either can come back as null.
            unreadMessages.unreadMessagesCount = in.readInt();
            unreadMessages.errorDictionary = (ErrorDictionary) in.readValue(UnreadMessages.class.getClassLoader());
            unreadMessages.version = (Integer) in.readValue(UnreadMessages.class.getClassLoader());
            return unreadMessages;
        }

        @Override
        public UnreadMessages[] newArray(int size) {
            return new UnreadMessages[size];
        }
    };

    /**
     * Gson fills the count from "UC"; when that key is absent the int keeps its default of 0.
     */
    @SerializedName("UC")
    private int unreadMessagesCount;

    /**
     * Comes from "E", and is null when the response carries no error.
     */
    @SerializedName("E")
    private ErrorDictionary errorDictionary;

    /**
     * Comes from "V"; it is boxed, so a missing version stays null rather than 0.
     */
    @SerializedName("V")
    private Integer version;

    public int getUnreadMessagesCount() {
        return unreadMessagesCount;
    }

    @Override
    public ErrorDictionary getErrorDictionary() {
        return errorDictionary;
    }

    @Override
    public Integer getVersion() {
        return version;
    }

    public static void sendRequestMessage() {
        // While a request is in flight, further calls do nothing until an event method clears the
        // hold-off.
        if (!HoldOffProvider.getInstance().isHeldOff(UnreadMessagesMessages.REQUEST.toString())) {
            HoldOffProvider.getInstance().addInTransitHoldOff(UnreadMessagesMessages.REQUEST.toString());
            DataObject.Companion.sendRequestMessage(UnreadMessagesMessages.REQUEST);
        }
    }

    public static void performDownload(final ServiceCallback downloadStatus) {
        DownloadTask.executeDownloadRequest(UnreadMessagesMessages.REQUEST, new ResultCallback2<UnreadMessages>() {
            @Override
            public void onSuccess(UnreadMessages unreadMessages) {
                downloadStatus.success(UnreadMessagesMessages.SUCCESS_ACK, unreadMessages.getDataPayload());
            }

            @Override
            public void onFailure(UnreadMessages unreadMessages) {
                // A null feed on failure gives a nak with a null payload.
                downloadStatus.failure(UnreadMessagesMessages.FAILURE_NAK, unreadMessages != null ? unreadMessages.getDataPayload() : null);
            }
        });
    }

    public static void sendSuccessEvent(Bundle dataBundle) {
        HoldOffProvider.getInstance().removeHoldOff(UnreadMessagesMessages.REQUEST.toString());
        // A missing "DataObject" entry yields null, and the UI event below is then posted with
        // null data.
        UnreadMessages unreadMessages = dataBundle.getParcelable("DataObject");
        new UIEventMessage_UnreadMessages<>(UIEventMessageType.UNREAD_MESSAGES_API, unreadMessages);
    }

    /**
     * Only an error that the feed itself carries is reported; a plain network failure is not.
     */
    public static void sendFailureEvent(Bundle dataBundle) {
        // Cleared first, so the next request can go out whatever the error handler does with the
        // bundle.
        HoldOffProvider.getInstance().removeHoldOff(UnreadMessagesMessages.REQUEST.toString());
        new StartupErrorHandler().handleRequestError(dataBundle, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Must stay in createFromParcel's order: count, error dictionary, version.
        out.writeInt(unreadMessagesCount);
        out.writeValue(errorDictionary);
        out.writeValue(version);
    }
}
