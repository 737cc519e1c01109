/*
 * Drives the game detail request cycle through one shared instance. sendRequestMessage records an
 * in-transit hold-off keyed by request type plus game token, then sends a bundle holding the token
 * and request source. performDownload reads those two values back and starts the download with a
 * GameDetailCallback, which returns the result bundle restamped with them. sendSuccessEvent or
 * sendFailureEvent then clears the same hold-off key. It either builds a game detail data event or
 * hands the bundle to the startup error handler. GameDetailMessages holds the bundle keys and the
 * request, ACK, NAK and UI failure types shared by these steps.
 */
package app.galteria;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.calbeza.component.enums.GameInfoRequestSource;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.feeds.GameDetailData;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_GameDetailDataObtained;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.comms.ServiceCallback;
import app.core2.HoldOffProvider;
import app.crash.StartupErrorHandler;

/**
 * Use this class to send requests, make calls and handle callbacks
 * regarding game detail info
 */

public final class GameDetailFeed extends GameDetailData {

    public static final GameDetailFeed INSTANCE = new GameDetailFeed();

    private GameDetailFeed() {
        super();
    }

    /**
     * Stamps the token and source onto a bundle, creating one when given null. The source is
     * stored as its enum ordinal, which fromBundle and performDownload turn back with
     * values()[...], so it round-trips only while the constant order is the same on both sides. A
     * null requestSource throws here.
     */
    final Bundle updateBundle(Bundle bundle, String gameToken, GameInfoRequestSource requestSource) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString(GameDetailMessages.GAME_TOKEN, gameToken);
        bundle.putInt(GameDetailMessages.REQUEST_SOURCE, requestSource.ordinal());
        return bundle;
    }

    public final GameDetailData fromBundle(@NonNull Bundle dataBundle) {
        GameDetailData data = (GameDetailData) DataObject.Companion.fromBundle(dataBundle);
        // Bundle.getInt returns 0 for a missing key, so a bundle without REQUEST_SOURCE decodes as
        // the first constant; an ordinal outside the array throws.
        GameInfoRequestSource requestSource = GameInfoRequestSource.values()[dataBundle.getInt(GameDetailMessages.REQUEST_SOURCE)];
        if (data != null) {
            data.gameInfoRequestSource = requestSource;
        }
        if (data != null) {
            data.setIsFromOffer(requestSource.isFromOffer());
        }
        return data;
    }

    public final void performDownload(@NotNull Bundle dataBundle, @NotNull ServiceCallback downloadStatus) {
        String gameToken = dataBundle.getString(GameDetailMessages.GAME_TOKEN);
        GameInfoRequestSource requestSource = GameInfoRequestSource.values()[dataBundle.getInt(GameDetailMessages.REQUEST_SOURCE)];
        DownloadTask.executeDownloadRequest(GameDetailMessages.INSTANCE.getREQUEST(), new GameDetailCallback(downloadStatus, gameToken, requestSource), dataBundle);
    }


    public final void sendSuccessEvent(@Nullable Bundle jsonBundle) {
        // Only bundles carrying the token are handled, since the hold-off key cannot be rebuilt
        // without it; bundles built by GameDetailCallback always have it.
        if (jsonBundle != null && jsonBundle.containsKey(GameDetailMessages.GAME_TOKEN)) {
            // Rebuilds the key used in sendRequestMessage, which is the request type's string form
            // followed by the token, so clearing it lets that token be requested again.
            String holdOffKey = GameDetailMessages.INSTANCE.getREQUEST() + jsonBundle.getString(GameDetailMessages.GAME_TOKEN);
            HoldOffProvider.getInstance().removeHoldOff(holdOffKey);
            new UIEventMessage_GameDetailDataObtained(UIEventMessageType.GAME_DETAIL_DATA_OBTAINED, fromBundle(jsonBundle));
        }
    }

    public final void sendFailureEvent(@Nullable Bundle jsonBundle) {
        if (jsonBundle != null && jsonBundle.containsKey(GameDetailMessages.GAME_TOKEN)) {
            String holdOffKey = GameDetailMessages.INSTANCE.getREQUEST() + jsonBundle.getString(GameDetailMessages.GAME_TOKEN);
            HoldOffProvider.getInstance().removeHoldOff(holdOffKey);
            new StartupErrorHandler().handleRequestError(jsonBundle, GameDetailMessages.INSTANCE.getNETWORK_REQUEST_FAILURE());
        }
    }

    public final void cancelDownload() {
        // The cancel is identified by request type alone; no token is passed.
        DownloadTask.cancelDownloadRequest(GameDetailMessages.INSTANCE.getREQUEST());
    }

    public final void sendRequestMessage(@NotNull String gameToken, @NotNull GameInfoRequestSource gameInfoRequestSource) {
        HoldOffProvider holdOffProvider = HoldOffProvider.getInstance();
        // While the key for this token is held off, a repeat request is dropped without sending;
        // different tokens use different keys and proceed independently.
        if (!holdOffProvider.isHeldOff(GameDetailMessages.INSTANCE.getREQUEST() + gameToken)) {
            holdOffProvider.addInTransitHoldOff(GameDetailMessages.INSTANCE.getREQUEST() + gameToken);
            DataObject.Companion.sendRequestMessage(GameDetailMessages.INSTANCE.getREQUEST(), updateBundle(null, gameToken, gameInfoRequestSource));
        }
    }


    public static final class GameDetailMessages {

        public static final String GAME_TOKEN = "GAME_TOKEN";
        public static final String REQUEST_SOURCE = "REQUEST_SOURCE";

        public static final GameDetailMessages INSTANCE = new GameDetailMessages();

        private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_GAME_DETAIL_CONTENT_REQ;
        private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_GAME_DETAIL_CONTENT_ACK;
        private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_GAME_DETAIL_CONTENT_NAK;

        private static final UIEventMessageType NETWORK_REQUEST_FAILURE = UIEventMessageType.NETWORK_REQUEST_FAILURE_GAME_DETAIL;

        private GameDetailMessages() {}

        public final ServiceMessageType getREQUEST() {
            return REQUEST;
        }

        public final ServiceMessageType getSUCCESS_ACK() {
            return SUCCESS_ACK;
        }

        public final ServiceMessageType getFAILURE_NAK() {
            return FAILURE_NAK;
        }

        public final UIEventMessageType getNETWORK_REQUEST_FAILURE() {
            return NETWORK_REQUEST_FAILURE;
        }

    }

}
