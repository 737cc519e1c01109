/*
 * Fetches the server's clock and time zone in three steps that share one hold-off, keyed by the
 * request message's name. sendRequestMessage sets that hold-off and posts the request, but only
 * when no request is already held off. performDownload runs the gaming-services download and
 * reports to the given ServiceCallback, sending an ack with the feed's data payload or a nak.
 * sendSuccessEvent then clears the hold-off, reads the feed back out of the bundle's "DataObject"
 * entry and posts a server-time UI event built from its two strings. The Parcelable half carries
 * those two strings across the bundle in a fixed order.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.components.server_time.ServerTimeDictionary;
import com.calbeza.component.components.server_time.UIEventMessage_ServerTimeUpdated;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.feeds.ErrorFeed;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;

import app.comms.ServiceCallback;
import app.config.FeedDataBase;
import app.core2.HoldOffProvider;
import net.melsatia.DownloadFeedCallback;

/**
 * Server time feed (gaming services POST .../api/servertime): the server's clock time ("HH:mm:ss")
 * and its time zone, which ServerTimeManager counts on from.
 */
public class ServerTime extends FeedDataBase implements Parcelable {

    /**
     * The request, ack and nak types for this feed; REQUEST's toString form also serves as the
     * hold-off key in every method below.
     */
    public static class ServerTimeMessages {
        public static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_SERVER_TIME_REQ;
        public static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_GET_SERVER_TIME_ACK;
        public static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_GET_SERVER_TIME_NAK;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, serverTime then timeZone; changing
     * one side without the other swaps the two strings.
     */
    public static final Parcelable.Creator<ServerTime> CREATOR = new Parcelable.Creator<ServerTime>() {
        @Override
        public ServerTime createFromParcel(Parcel in) {
            ServerTime serverTime = new ServerTime();
            serverTime.serverTime = in.readString();
            serverTime.timeZone = in.readString();
            return serverTime;
        }

        @Override
        public ServerTime[] newArray(int size) {
            return new ServerTime[size];
        }
    };

    private String serverTime;

    private String timeZone;

    public static void sendRequestMessage() {
        // The hold-off is set before the message goes out, so a second call that arrives after
        // this one is dropped rather than queued.
        if (!HoldOffProvider.getInstance().isHeldOff(ServerTimeMessages.REQUEST.toString())) {
            HoldOffProvider.getInstance().addInTransitHoldOff(ServerTimeMessages.REQUEST.toString());
            DataObject.Companion.sendRequestMessage(ServerTimeMessages.REQUEST);
        }
    }

    /**
     * A failure only releases the hold-off, so the next minute's request can go out.
     */
    public static void performDownload(final ServiceCallback downloadStatus) {
        // The typed feed reaches the callback already parsed, and only its Bundle payload travels
        // on through ServiceCallback.
        DownloadTask.executeDownloadRequestGamingServices(ServerTimeMessages.REQUEST, new DownloadFeedCallback<ServerTime, ErrorFeed>() {
            @Override
            public void onSuccess(ServerTime response) {
                // An empty answer still acknowledges, with an empty payload.
                downloadStatus.success(ServerTimeMessages.SUCCESS_ACK, response != null ? response.getDataPayload() : new Bundle());
            }

            @Override
            public void onFailure(ErrorFeed errorFeed) {
                // Unlike the success path, failure clears the hold-off right here rather than in a
                // later event method.
                HoldOffProvider.getInstance().removeHoldOff(ServerTimeMessages.REQUEST.toString());
                downloadStatus.failure(ServerTimeMessages.FAILURE_NAK);
            }
        });
    }

    public static void sendSuccessEvent(Bundle dataBundle) {
        // The hold-off is cleared before the bundle is read, so a bundle with no payload still
        // frees the next request.
        HoldOffProvider.getInstance().removeHoldOff(ServerTimeMessages.REQUEST.toString());
        ServerTime response = dataBundle.getParcelable("DataObject");
        // A bundle without a "DataObject" entry posts no UI event at all.
        if (response != null) {
            // Creating the message object is the only step; the object is not kept or returned.
            new UIEventMessage_ServerTimeUpdated(new ServerTimeDictionary(response.serverTime, response.timeZone));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Must stay in step with createFromParcel: serverTime first, then timeZone.
        out.writeString(serverTime);
        out.writeString(timeZone);
    }
}
