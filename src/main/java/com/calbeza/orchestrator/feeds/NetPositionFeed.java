/*
 * Joins the net position data to the service layer. NetPositionFeed adds nothing to NetPosition
 * beyond Parcel support. Its work lives in the Companion object of NetPositionFeedActions, whose
 * methods request the data, download it through NetPositionFeedDownloadCallback, start and stop
 * polling, and turn the result Bundle into a UI event or an error call. Every message type they
 * use comes from the singleton NetPositionFeedMessageTypes, filled once in its static block.
 * sendRequestMessage is guarded by HoldOffProvider, so it sends nothing while the request type is
 * reported as held off.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Bundle;

import app.comms.ServiceCallback;
import app.core2.HoldOffProvider;
import app.crash.StartupErrorHandler;
import com.calbeza.component.components.net_position.NetPosition;
import com.calbeza.component.components.net_position.UIEventMessage_NetPositionData;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;
import com.calbeza.notabene.Parcels;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcel
public final class NetPositionFeed extends NetPosition {

    /**
     * Shared instance through which callers reach the actions. It is built through the marker
     * constructor because the no-argument one is private.
     */
    public static final NetPositionFeedActions Companion = new NetPositionFeedActions((DefaultConstructorMarker) null);

    public static final class NetPositionFeedActions {
        private NetPositionFeedActions() {
        }

        /**
         * The DefaultConstructorMarker argument is ignored. It only gives outside code a way to
         * reach the private constructor.
         */
        public NetPositionFeedActions(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * No request payload is passed to the download, unlike Mars. The outcome is reported
         * through NetPositionFeedDownloadCallback as SUCCESS_ACK or FAILURE_NAK.
         */
        public final void performDownload(ServiceCallback downloadStatus) {
            DownloadTask.executeDownloadRequest(NetPositionFeed.NetPositionFeedMessageTypes.INSTANCE
                    .getREQUEST(), new NetPositionFeedDownloadCallback(downloadStatus));
        }

        public final void sendFailureEvent(Bundle dataBundle) {
            StartupErrorHandler handler = new StartupErrorHandler();
            // Passes the net position failure event type along with the bundle, where Mars passes
            // null.
            handler.handleRequestError(dataBundle, NetPositionFeed.NetPositionFeedMessageTypes.INSTANCE
                    .getFAILURE_EVENT());
        }

        public final void sendRequestMessage() {
            HoldOffProvider instance = HoldOffProvider.getInstance();
            NetPositionFeed.NetPositionFeedMessageTypes holdOffMessage = NetPositionFeed.NetPositionFeedMessageTypes.INSTANCE;
            // The hold-off is keyed by the string form of the REQUEST type. The check and the add
            // must use the same key for the guard to match.
            if (!instance.isHeldOff(holdOffMessage.getREQUEST().toString())) {
                // Records the in-transit mark before the message is sent. Nothing in this class
                // clears it.
                instance.addInTransitHoldOff(holdOffMessage.getREQUEST().toString());
                DataObject.Companion.sendRequestMessage(holdOffMessage.getREQUEST());
            }

        }

        public final void sendSuccessEvent(Bundle dataBundle) {
            // Expects the Parcelable stored under the key DataObject. Its unwrapped object and
            // SUCCESS_EVENT go into a new UIEventMessage_NetPositionData that is not kept.
            new UIEventMessage_NetPositionData(NetPositionFeed.NetPositionFeedMessageTypes.INSTANCE
                    .getSUCCESS_EVENT(), Parcels.unwrap(dataBundle.getParcelable("DataObject")));
        }

        public final void startPolling() {
            // Polling start and stop go out as plain request messages with no payload. This class
            // does not track whether polling is running, so each call sends a message.
            DataObject.Companion.sendRequestMessage(NetPositionFeed.NetPositionFeedMessageTypes.INSTANCE.getSTART_POLLING_REQUEST());
        }

        public final void stopPolling() {
            DataObject.Companion.sendRequestMessage(NetPositionFeed.NetPositionFeedMessageTypes.INSTANCE.getSTOP_POLLING_REQUEST());
        }
    }

    /**
     * Singleton holder of the net position message types, exposed through getters on INSTANCE. The
     * values are fixed once, when the class is initialized.
     */
    public static final class NetPositionFeedMessageTypes {
        public static final NetPositionFeed.NetPositionFeedMessageTypes INSTANCE;
        private static final ServiceMessageType REQUEST;
        private static final ServiceMessageType SUCCESS_ACK;
        private static final ServiceMessageType FAILURE_NAK;
        private static final ServiceMessageType START_POLLING_REQUEST;
        private static final ServiceMessageType STOP_POLLING_REQUEST;
        private static final com.calbeza.component.uiEvents.UIEventMessageType SUCCESS_EVENT;
        private static final com.calbeza.component.uiEvents.UIEventMessageType FAILURE_EVENT;

        public final ServiceMessageType getREQUEST() {
            return REQUEST;
        }

        public final ServiceMessageType getSUCCESS_ACK() {
            return SUCCESS_ACK;
        }

        public final ServiceMessageType getFAILURE_NAK() {
            return FAILURE_NAK;
        }

        public final ServiceMessageType getSTART_POLLING_REQUEST() {
            return START_POLLING_REQUEST;
        }

        public final ServiceMessageType getSTOP_POLLING_REQUEST() {
            return STOP_POLLING_REQUEST;
        }

        public final com.calbeza.component.uiEvents.UIEventMessageType getSUCCESS_EVENT() {
            return SUCCESS_EVENT;
        }

        public final com.calbeza.component.uiEvents.UIEventMessageType getFAILURE_EVENT() {
            return FAILURE_EVENT;
        }

        private NetPositionFeedMessageTypes() {
        }

        static {
            // Java runs this static block once, before the class is first used. Code outside the
            // block therefore never sees these fields unset.
            NetPositionFeed.NetPositionFeedMessageTypes instance = new NetPositionFeed.NetPositionFeedMessageTypes();
            INSTANCE = instance;
            REQUEST = ServiceMessageType.SERVICE_EVENT_GET_NET_POSITION_REQ;
            SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_NET_POSITION_ACK;
            FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_NET_POSITION_NAK;
            START_POLLING_REQUEST = ServiceMessageType.SERVICE_EVENT_GET_NET_POSITION_POLL_START;
            STOP_POLLING_REQUEST = ServiceMessageType.SERVICE_EVENT_GET_NET_POSITION_POLL_STOP;
            SUCCESS_EVENT = UIEventMessageType.NET_POSITION_API;
            // FAILURE_EVENT is the type sendFailureEvent hands to StartupErrorHandler.
            FAILURE_EVENT = UIEventMessageType.NETWORK_REQUEST_FAILURE_NET_POSITION;
        }
    }
}
