/*
 * Defines the child-support accept feed and the static entry points that drive it.
 * sendRequestMessage posts the request message type. performDownload runs the download and routes
 * its result through AcceptDownloadCallback as an ACK or NAK. sendSuccessEvent raises the UI event
 * with the given bundle. Each static method forwards to the one Actions instance held in
 * Companion, and every message type comes from the MessageTypes singleton.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Bundle;

import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_ChildSupport;
import com.calbeza.notabene.Parcel;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;

import app.comms.ServiceCallback;
import app.config.FeedResponseBase;

@Parcel
public final class ChildSupportAccept extends FeedResponseBase {
    public static final Actions Companion = new Actions();

    // Request Static Functions

    public static final void sendRequestMessage() {
        Companion.sendRequestMessage();
    }

    // Download Status Events.

    public static final void performDownload(ServiceCallback downloadStatus) {
        Companion.performDownload(downloadStatus);
    }

    // Success Events Message

    public static final void sendSuccessEvent(Bundle dataBundle) {
        Companion.sendSuccessEvent(dataBundle);
    }

    public static final class MessageTypes {
        public static final MessageTypes INSTANCE = new MessageTypes();
        private MessageTypes() {
            super();
        }

        private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_CHILDSUPPORT_ACCEPT_REQ;
        private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_CHILDSUPPORT_ACCEPT_ACK;
        private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_CHILDSUPPORT_ACCEPT_NAK;

        /**
         * Unlike the three service types, this field is neither final nor per-instance.
         * setSUCCESS_EVENT therefore changes the UI event type used by every later
         * sendSuccessEvent call.
         */
        private static UIEventMessageType SUCCESS_EVENT = UIEventMessageType.CHILDSUPPORT_ACCEPTED;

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

        public final void setSUCCESS_EVENT(UIEventMessageType type) {
            SUCCESS_EVENT = type;
        }
    }

    public static final class Actions {
        private Actions() {
        }

        /**
         * Download Status Events.
         */
        public final void performDownload(ServiceCallback downloadStatus) {
            // Uses the gaming-services download path rather than the executeDownloadRequest the
            // other feeds use. The callback keeps downloadStatus and reports only the ACK or NAK
            // type, with no payload.
            DownloadTask.executeDownloadRequestGamingServices(MessageTypes.INSTANCE.getREQUEST(), new AcceptDownloadCallback(downloadStatus));
        }

        /**
         * Sending a request event
         */
        public final void sendRequestMessage() {
            DataObject.Companion.sendRequestMessage(MessageTypes.INSTANCE.getREQUEST());
        }

        /**
         * Sending a success event.
         */
        public final void sendSuccessEvent(Bundle dataBundle) {
            // The message object is built and not kept, and the data bundle is handed over
            // unchanged.
            new UIEventMessage_ChildSupport(MessageTypes.INSTANCE.getSUCCESS_EVENT(), dataBundle);
        }
    }

}
