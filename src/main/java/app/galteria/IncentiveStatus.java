/*
 * Requests the incentive status for a game token through the service messaging layer and turns the
 * downloaded feed into a UI message. sendRequestMessage puts the token into a bundle under
 * GAME_TOKEN and sends REQUEST. performDownload runs the gaming-services download with the bundle
 * it is given, and IncentiveStatusCallback reports ACK with the feed payload or NAK with the error
 * payload to the ServiceCallback. sendSuccessEvent rebuilds the feed from a bundle and pairs it
 * with INCENTIVE_STATUS_FEED.
 */
package app.galteria;

import android.os.Bundle;

import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.feeds.ErrorFeed;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;

import app.casino.incentive.IncentiveStatusData;
import app.casino.incentive.IncentiveStatusMessage;
import app.comms.ServiceCallback;
import net.melsatia.DownloadFeedCallback;

/**
 * Requests the incentive status for a game token.
 */
public final class IncentiveStatus extends IncentiveStatusData {

    /**
     * Single shared instance; the private constructor keeps callers on it.
     */
    public static final IncentiveStatus INSTANCE = new IncentiveStatus();

    private IncentiveStatus() {
        super();
    }

    /**
     *  Message types for SERVICE_EVENT_GET_INCENTIVE_STATUS_REQ
     *
     * The game token is sent under GAME_TOKEN
     * */
    public static final class IncentiveStatusMessages {
        public static final IncentiveStatusMessages INSTANCE = new IncentiveStatusMessages();
        public static final String GAME_TOKEN = "GAME_TOKEN";

        private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_INCENTIVE_STATUS_REQ;
        private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_INCENTIVE_STATUS_ACK;
        private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_INCENTIVE_STATUS_NAK;
        private static final UIEventMessageType SUCCESS_EVENT = UIEventMessageType.INCENTIVE_STATUS_FEED;

        private IncentiveStatusMessages() {
        }

        public final ServiceMessageType getFAILURE_NAK() {
            return FAILURE_NAK;
        }

        public final ServiceMessageType getREQUEST() {
            return REQUEST;
        }

        public final ServiceMessageType getSUCCESS_ACK() {
            return SUCCESS_ACK;
        }

        public final UIEventMessageType getSUCCESS_EVENT() {
            return SUCCESS_EVENT;
        }
    }


    /**
     * Method responsible for requesting the download
     * - calls orchestrator DownloadTask
     ****************/
    public final void performDownload(ServiceCallback downloadStatus, Bundle dataBundle) {

        // The callback keeps only the ServiceCallback. The request bundle goes to the download
        // alone, so the success bundle holds just the response payload.
        DownloadTask.executeDownloadRequestGamingServices(IncentiveStatusMessages.INSTANCE.getREQUEST(), new IncentiveStatusCallback(downloadStatus), dataBundle);
    }


    /**
     * Method responsible for sending the request
     *
     * Required parameters
     * - game token String
     ****************/
    public final void sendRequestMessage(String gameToken) {
        Bundle bundle = new Bundle();

        // A null token is stored as null under GAME_TOKEN.
        bundle.putString(IncentiveStatusMessages.GAME_TOKEN, gameToken);

        DataObject.Companion.sendRequestMessage(IncentiveStatusMessages.INSTANCE.getREQUEST(), bundle);
    }

    /**
     * Posts the success UI event with the feed read from the bundle
     */
    public final void sendSuccessEvent(Bundle dataBundle) {
        UIEventMessageType messageType = IncentiveStatusMessages.INSTANCE.getSUCCESS_EVENT();
        // The cast throws ClassCastException if the bundle rebuilds into a feed type other than
        // IncentiveStatusData.
        IncentiveStatusData dataObject = (IncentiveStatusData) DataObject.Companion.fromBundle(dataBundle);
        // Builds the message from the event type and the feed; nothing is returned to the caller.
        new IncentiveStatusMessage(messageType, dataObject);
    }

    public final void sentFailureEvent(Bundle dataBundle) {
        // no failure event is sent
    }


    public static final class IncentiveStatusCallback extends DownloadFeedCallback<IncentiveStatusData, ErrorFeed> {
        private final ServiceCallback downloadStatus;

        public IncentiveStatusCallback(ServiceCallback downloadStatus) {
            this.downloadStatus = downloadStatus;
        }

        @Override
        public void onSuccess(IncentiveStatusData response) {
            downloadStatus.success(IncentiveStatusMessages.INSTANCE.getSUCCESS_ACK(), response.getDataPayload());
        }

        @Override
        public void onFailure(ErrorFeed failureResponse) {
            // A null error feed passes a null bundle to failure.
            downloadStatus.failure(IncentiveStatusMessages.INSTANCE.getFAILURE_NAK(), failureResponse == null ? null : failureResponse.getDataPayload());
        }
    }


}
