/*
 * Singleton feed for the account-limit notification-seen exchange. sendRequestMessage packs the
 * given ubiids into a JSON body and posts it under the seen REQUEST type. performDownload runs the
 * download for that same type, and NotificationSeenCallback turns the result into SUCCESS_ACK or
 * FAILURE_NAK on the caller's ServiceCallback, together with the result's payload.
 * NotificationSeenMessages supplies all three types, so the outgoing request and its replies are
 * defined in one place.
 */
package app.galteria;

import android.os.Bundle;

import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.google.gson.Gson;

import app.accountlimits.UbiidData;
import app.collect.IntArrayList;
import app.comms.ServiceCallback;
import app.config.FeedResponseBase;
import com.calbeza.component.feeds.DataObject;
import net.melsatia.ResultCallback2;

public final class AccountLimitNotificationSeenFeed extends FeedResponseBase {
    public static final AccountLimitNotificationSeenFeed INSTANCE;

    /**
     * Constants for the seen request and its two reply types, reachable only through the single
     * INSTANCE because the constructor is private.
     */
    public static final class NotificationSeenMessages {
        public static final NotificationSeenMessages INSTANCE = new NotificationSeenMessages();
        private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_ACCOUNT_LIMIT_NOTIFICATION_SEEN_REQ;
        private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_ACCOUNT_LIMIT_NOTIFICATION_SEEN_ACK;
        private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_ACCOUNT_LIMIT_NOTIFICATION_SEEN_NAK;

        private NotificationSeenMessages() {
        }

        public final ServiceMessageType getREQUEST() {
            return REQUEST;
        }

        public final ServiceMessageType getSUCCESS_ACK() {
            return SUCCESS_ACK;
        }

        public final ServiceMessageType getFAILURE_NAK() {
            return FAILURE_NAK;
        }
    }

    /**
     * Bridges one download to the ServiceCallback handed to performDownload, and a fresh instance
     * is made per download.
     */
    public static final class NotificationSeenCallback extends ResultCallback2<AccountLimitNotificationSeenFeed> {
        public final ServiceCallback downloadStatus;

        public NotificationSeenCallback(ServiceCallback downloadStatus) {
            super();
            this.downloadStatus = downloadStatus;
        }

        @Override
        public void onSuccess(AccountLimitNotificationSeenFeed result) {
            ServiceCallback status = downloadStatus;
            AccountLimitNotificationSeenFeed.NotificationSeenMessages messages = NotificationSeenMessages.INSTANCE;
            ServiceMessageType messageType = messages.getSUCCESS_ACK();
            // When the result is null, success is still reported, just without a payload.
            Bundle payload = result != null ? result.getDataPayload() : null;
            status.success(messageType, payload);
        }

        @Override
        public void onFailure(AccountLimitNotificationSeenFeed result) {
            ServiceCallback status = downloadStatus;
            AccountLimitNotificationSeenFeed.NotificationSeenMessages messages = NotificationSeenMessages.INSTANCE;
            ServiceMessageType messageType = messages.getFAILURE_NAK();
            // The same null check as onSuccess applies, so a missing result gives a failure with a
            // null payload.
            Bundle payload = result != null ? result.getDataPayload() : null;
            status.failure(messageType, payload);
        }

        @Override
        public void onCancelled() {
        }
    }

    static {
        AccountLimitNotificationSeenFeed accountLimitNotificationSeenFeed = new AccountLimitNotificationSeenFeed();
        INSTANCE = accountLimitNotificationSeenFeed;
    }

    private AccountLimitNotificationSeenFeed() {
        super(null, null, 3, null);
    }

    public final void performDownload(ServiceCallback downloadStatus, Bundle dataBundle) {
        DownloadTask.executeDownloadRequest(NotificationSeenMessages.INSTANCE.getREQUEST(), new NotificationSeenCallback(downloadStatus), dataBundle);
    }

    /**
     * The ubiids go into an IntArrayList on a UbiidData, and Gson serialises that into the request
     * body. The Bundle carries the body and its media type under the CONTENT_BODY and CONTENT_TYPE
     * keys.
     */
    public final void sendRequestMessage(int... ubiids) {
        Bundle bundle = new Bundle();
        UbiidData ubiidData = new UbiidData();
        ubiidData.setUbiidList(new IntArrayList(ubiids));
        bundle.putString("CONTENT_BODY", new Gson().toJson((Object)ubiidData));
        bundle.putString("CONTENT_TYPE", "application/json");
        // Uses the REQUEST type that performDownload also downloads against, keeping the posted
        // message and its download matched.
        DataObject.Companion.sendRequestMessage(NotificationSeenMessages.INSTANCE.getREQUEST(), bundle);
    }

    public final void sendSuccessEvent(Bundle dataBundle) {
    }

    public final void sendFailureEvent(Bundle dataBundle) {
    }
}
