/*
 * Drives the fetch of games home page content and its delivery to the UI. sendRequestMessage sets
 * a hold-off keyed on REQUEST.toString() and sends the request only when none is active.
 * performDownload reports ACK or NAK through the ServiceCallback, and cancelDownload aborts the
 * download by the same REQUEST type. sendSuccessEvent processes the result on a new thread. It
 * unwraps the page, moves its games list into the shared games dictionary, updates promotion
 * call-to-actions, clears the hold-off, then builds the UI event. sendFailureEvent clears the
 * hold-off and hands the bundle to StartupErrorHandler.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Bundle;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.feeds.GamesHomePageData;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;
import com.calbeza.notabene.Parcels;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_GamesHomePageContent;

import app.comms.ServiceCallback;
import app.core2.HoldOffProvider;
import app.crash.StartupErrorHandler;
import net.melsatia.ResultCallback2;

@Parcel
public class GamesHomePage extends GamesHomePageData {
    public static class GamesHomePageMessages {
        public static final ServiceMessageType REQUEST  = ServiceMessageType.SERVICE_EVENT_GET_GAMES_HOME_PAGE_CONTENT_REQ;
        public static final ServiceMessageType SUCCESS_ACK  = ServiceMessageType.SERVICE_EVENT_GET_GAMES_HOME_PAGE_CONTENT_ACK;
        public static final ServiceMessageType FAILURE_NAK  = ServiceMessageType.SERVICE_EVENT_GET_GAMES_HOME_PAGE_CONTENT_NAK;
        public static final UIEventMessageType NETWORK_REQUEST_FAILURE = UIEventMessageType.NETWORK_REQUEST_FAILURE_GAMES_HOMEPAGE;
        /**
         * Not used by any method in this class.
         */
        public static final String HFC_IDENTIFIER = "HP";
    }

    static public void sendRequestMessage() {
        if (!HoldOffProvider.getInstance().isHeldOff(GamesHomePageMessages.REQUEST.toString())) {
            HoldOffProvider.getInstance().addInTransitHoldOff(GamesHomePageMessages.REQUEST.toString());
            DataObject.Companion.sendRequestMessage(GamesHomePageMessages.REQUEST);
        }
    }

    /**
     * Cancels the pending download by its REQUEST type. The onCancelled handler in performDownload
     * then sends nothing to the ServiceCallback.
     */
    static public void cancelDownload(){
        DownloadTask.cancelDownloadRequest(GamesHomePageMessages.REQUEST);
    }

    public static void performDownload(final ServiceCallback downloadStatus) {
        DownloadTask.executeDownloadRequest(GamesHomePageMessages.REQUEST, new ResultCallback2<GamesHomePage>() {
            @Override
            public void onSuccess(GamesHomePage successObject) {
                downloadStatus.success(GamesHomePageMessages.SUCCESS_ACK, successObject.getDataPayload());
            }

            @Override
            public void onFailure(GamesHomePage failObject) {
                // A null failObject yields a NAK with a null payload instead of a call on null.
                downloadStatus.failure(GamesHomePageMessages.FAILURE_NAK, failObject != null ? failObject.getDataPayload() : null);
            }

            @Override
            public void onCancelled() {

            }
        });
    }

    static public void sendSuccessEvent(final Bundle dataBundle) {
        // Unwrapping and building the games map run on a separate thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                final GamesHomePage gamesHomePage = (GamesHomePage) Parcels.unwrap(dataBundle.getParcelable("DataObject"));
                // The conversion runs before the event is built. It moves gameDictionaryList into
                // the shared provider and nulls the field, so the object sent to the UI no longer
                // carries the list.
                gamesHomePage.convertGamesListToGamesTreeMap();
                gamesHomePage.updatePromotionCallToActions();
                // The hold-off is removed only after processing finishes, so a new request cannot
                // be sent while this one is still being built.
                HoldOffProvider.getInstance().removeHoldOff(GamesHomePageMessages.REQUEST.toString());
                new UIEventMessage_GamesHomePageContent<>(UIEventMessageType.GAMES_HOME_PAGE_CONTENT_API, gamesHomePage);
            }
        }).start();
    }

    /**
     * Hands the parsed games list to the shared games dictionary provider under the
     * GAMES_HOME_PAGE_CONTENT_API name, then nulls the field. After one call the games are
     * reachable only through the provider, and a second call passes null.
     */
    public void convertGamesListToGamesTreeMap() {
        AppDepComponent.getComponentDep().getGamesDictionaryProvider().
                updateGlobalTreemap(UIEventMessageType.GAMES_HOME_PAGE_CONTENT_API.toString(), gameDictionaryList);
        gameDictionaryList = null;
    }

    static public void sendFailureEvent(Bundle dataBundle) {
        // Failure clears the hold-off on the calling thread, unlike the success path, which clears
        // it on its worker thread.
        HoldOffProvider.getInstance().removeHoldOff(GamesHomePageMessages.REQUEST.toString());
        new StartupErrorHandler().handleRequestError(dataBundle, GamesHomePageMessages.NETWORK_REQUEST_FAILURE);
    }

}
