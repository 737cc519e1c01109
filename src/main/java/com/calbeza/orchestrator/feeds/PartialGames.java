/*
 * Holds the partial game list parsed from JSON and moves it through the request cycle: send,
 * download, then a success or failure event. A hold-off keyed on REQUEST's name lets only one
 * request be in flight. On success the ACK carries the feed's payload bundle, and sendSuccessEvent
 * takes the feed out under "DataObject" to build the content message. A failure goes to the
 * startup error handler. CREATOR reads the list, error dictionary and version back in the order
 * writeToParcel wrote them.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.components.search.PartialGameDictionary;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcels;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_PartialGamesContent;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.comms.ServiceCallback;
import app.config.ErrorDictionary;
import app.config.FeedResponseBase;
import app.core2.HoldOffProvider;
import app.crash.StartupErrorHandler;
import net.melsatia.ResultCallback2;

/**
 * Partial games feed (CSP Games/List): the short form of every game, as search lists them.
 */
public class PartialGames extends FeedResponseBase implements Parcelable {

    /**
     * Message types of the request cycle. REQUEST's name is also the hold-off key.
     */
    public static class PartialGamesMessages {
        public static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_PARTIAL_GAMES_CONTENT_REQ;
        public static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_PARTIAL_GAMES_CONTENT_ACK;
        public static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_PARTIAL_GAMES_CONTENT_NAK;
        public static final UIEventMessageType NETWORK_REQUEST_FAILURE = UIEventMessageType.NETWORK_REQUEST_FAILURE_PARTIAL_GAMES;
        public static final String HFC_IDENTIFIER = "PG";
    }

    public static final Parcelable.Creator<PartialGames> CREATOR = new Parcelable.Creator<PartialGames>() {
        @Override
        public PartialGames createFromParcel(Parcel in) {
            PartialGames partialGames = new PartialGames();
            // The list goes through Parcels.wrap and unwrap because a List isn't Parcelable
            // itself. It is read first because writeToParcel writes it first.
            partialGames.partialGameDictionariesList = Parcels.unwrap(in.readParcelable(PartialGames.class.getClassLoader()));
            // The loader lets readValue restore the error dictionary; a written null comes back
            // null.
            partialGames.setErrorDictionary((ErrorDictionary) in.readValue(PartialGames.class.getClassLoader()));
            partialGames.setVersion((Integer) in.readValue(PartialGames.class.getClassLoader()));
            return partialGames;
        }

        @Override
        public PartialGames[] newArray(int size) {
            return new PartialGames[size];
        }
    };

    /**
     * Gson fills this from JSON key "G" and leaves it null when the key is absent.
     */
    @SerializedName("G")
    private List<PartialGameDictionary> partialGameDictionariesList;

    public List<PartialGameDictionary> getPartialGameDictionariesList() {
        return partialGameDictionariesList;
    }

    /** The feed itself goes into the bundle: sendSuccessEvent reads it back. */
    @Override
    public Bundle getDataPayload() {
        return getDataPayloadV2();
    }

    /**
     * One request at a time: the hold-off is set before sending and cleared by the success or
     * failure event.
     */
    public static void sendRequestMessage() {
        if (!HoldOffProvider.getInstance().isHeldOff(PartialGamesMessages.REQUEST.toString())) {
            HoldOffProvider.getInstance().addInTransitHoldOff(PartialGamesMessages.REQUEST.toString());
            DataObject.Companion.sendRequestMessage(PartialGamesMessages.REQUEST);
        }
    }

    /**
     * Does not touch the hold-off; in this class, only sendSuccessEvent and sendFailureEvent clear
     * it.
     */
    public static void cancelDownload() {
        DownloadTask.cancelDownloadRequest(PartialGamesMessages.REQUEST);
    }

    public static void performDownload(final ServiceCallback downloadStatus) {
        DownloadTask.executeDownloadRequest(PartialGamesMessages.REQUEST, new ResultCallback2<PartialGames>() {
            @Override
            public void onSuccess(PartialGames partialGames) {
                // The success path calls getDataPayload on the feed without a null check. The
                // failure path below allows a null feed and then sends no payload.
                downloadStatus.success(PartialGamesMessages.SUCCESS_ACK, partialGames.getDataPayload());
            }

            @Override
            public void onFailure(PartialGames partialGames) {
                downloadStatus.failure(PartialGamesMessages.FAILURE_NAK, partialGames != null ? partialGames.getDataPayload() : null);
            }
        });
    }

    public static void sendSuccessEvent(Bundle dataBundle) {
        HoldOffProvider.getInstance().removeHoldOff(PartialGamesMessages.REQUEST.toString());
        // Reads the feed under the "DataObject" key. Unlike sendFailureEvent, this needs a
        // non-null bundle.
        PartialGames partialGames = dataBundle.getParcelable("DataObject");
        new UIEventMessage_PartialGamesContent<>(UIEventMessageType.PARTIAL_GAMES_CONTENT_API, partialGames);
    }

    public static void sendFailureEvent(Bundle dataBundle) {
        HoldOffProvider.getInstance().removeHoldOff(PartialGamesMessages.REQUEST.toString());
        // The bundle, possibly null, goes to StartupErrorHandler tagged with the partial-games
        // failure type.
        new StartupErrorHandler().handleRequestError(dataBundle, PartialGamesMessages.NETWORK_REQUEST_FAILURE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order here is CREATOR's read order: list, then error dictionary, then version.
        // Changing one side alone would misread the parcel.
        out.writeParcelable(Parcels.wrap(partialGameDictionariesList), flags);
        out.writeValue(getErrorDictionary());
        out.writeValue(getVersion());
    }
}
