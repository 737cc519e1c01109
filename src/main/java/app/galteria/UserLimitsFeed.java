/*
 * Requests the user limits and turns the result into a UI message, all through one shared
 * instance. sendRequestMessage sends the REQUEST type only if no HoldOffProvider hold for that
 * type's string is set, and it sets the hold first. sendSuccessEvent and sendFailureEvent clear
 * that hold and build a UserLimitsData UI message with SUCCESS_EVENT or FAILURE_EVENT from the
 * bundle's DataObject, unwrapped through Parcels. performDownload fetches for REQUEST without a
 * bundle and maps the result to SUCCESS_ACK or FAILURE_NAK on its ServiceCallback. MessageTypes
 * holds the five identifiers.
 */
package app.galteria;

import android.os.Bundle;

import com.calbeza.component.components.netherlands.UIEventMessage_UserLimitsData;
import com.calbeza.component.components.netherlands.UserLimitsData;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcels;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;

import net.melsatia.ResultCallback2;
import app.comms.ServiceCallback;
import app.core2.HoldOffProvider;
import kotlin.jvm.internal.Intrinsics;

public final class UserLimitsFeed extends UserLimitsData {
    /**
     * The constructor is private, so this static field holds the only instance.
     */
    public static final UserLimitsFeed INSTANCE;

    static {
        UserLimitsFeed userLimitsFeed = new UserLimitsFeed();
        INSTANCE = userLimitsFeed;
    }

    private UserLimitsFeed() {}

    public final void sendRequestMessage() {
        HoldOffProvider holdOffProvider = HoldOffProvider.getInstance();
        UserLimitsFeed.MessageTypes messageTypes = UserLimitsFeed.MessageTypes.INSTANCE;
        // Skip while a request of this type is still pending
        if (!holdOffProvider.isHeldOff(messageTypes.getREQUEST().toString())) {
            // The hold is keyed by the REQUEST string, which sendSuccessEvent and sendFailureEvent
            // remove. Within this class they are the only calls that clear it.
            holdOffProvider.addInTransitHoldOff(messageTypes.getREQUEST().toString());
            DataObject.Companion.sendRequestMessage(messageTypes.getREQUEST());
        }
    }

    public final void sendSuccessEvent(Bundle dataBundle) {
        // A null bundle throws here, while sendFailureEvent accepts null.
        Intrinsics.checkNotNullParameter(dataBundle, "dataBundle");
        HoldOffProvider.getInstance().removeHoldOff(UserLimitsFeed.MessageTypes.INSTANCE.getREQUEST().toString());
        // The DataObject entry is unwrapped through Parcels before being cast to UserLimitsData.
        new UIEventMessage_UserLimitsData<>(UserLimitsFeed.MessageTypes.INSTANCE.getSUCCESS_EVENT(), (UserLimitsData)Parcels.unwrap(dataBundle.getParcelable("DataObject")));
    }

    public final void sendFailureEvent(Bundle bundle) {
        HoldOffProvider.getInstance().removeHoldOff(MessageTypes.INSTANCE.getREQUEST().toString());
        // With a null bundle, null is passed to Parcels.unwrap instead of throwing.
        new UIEventMessage_UserLimitsData<>(MessageTypes.INSTANCE.getFAILURE_EVENT(), (UserLimitsData) Parcels.unwrap(bundle == null ? null : bundle.getParcelable("DataObject")));
    }

    public final void performDownload(final ServiceCallback downloadStatus) {
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        // Uses executeDownloadRequest without a bundle. ResultCallback2 hands a UserLimitsData to
        // both the success and the failure branch.
        DownloadTask.executeDownloadRequest(UserLimitsFeed.MessageTypes.INSTANCE.getREQUEST(), new ResultCallback2<UserLimitsData>() {
            @Override // net.melsatia.ResultCallback2
            public void onCancelled() {
            }

            @Override // net.melsatia.ResultCallback2
            public void onSuccess(UserLimitsData data) {
                ServiceCallback serviceCallback = downloadStatus;
                UserLimitsFeed.MessageTypes messageTypes = UserLimitsFeed.MessageTypes.INSTANCE;
                // A null result still reports SUCCESS_ACK, with a null payload.
                serviceCallback.success(messageTypes.getSUCCESS_ACK(), data == null ? null : data.getDataPayload());
            }

            @Override // net.melsatia.ResultCallback2
            public void onFailure(UserLimitsData data) {
                ServiceCallback serviceCallback = downloadStatus;
                UserLimitsFeed.MessageTypes messageTypes = UserLimitsFeed.MessageTypes.INSTANCE;
                // Failure takes its payload from the same UserLimitsData type as success, and null
                // data reports a null payload.
                serviceCallback.failure(messageTypes.getFAILURE_NAK(), data == null ? null : data.getDataPayload());
            }
        });
    }

    public final static class MessageTypes {
        public static final UserLimitsFeed.MessageTypes INSTANCE;
        private static final ServiceMessageType REQUEST;
        private static final ServiceMessageType SUCCESS_ACK;
        private static final ServiceMessageType FAILURE_NAK;
        private static final UIEventMessageType SUCCESS_EVENT;
        private static final UIEventMessageType FAILURE_EVENT;

        private MessageTypes() {}

        public final ServiceMessageType getREQUEST() {
            return REQUEST;
        }

        public final ServiceMessageType getSUCCESS_ACK() {
            return SUCCESS_ACK;
        }

        public final ServiceMessageType getFAILURE_NAK() {
            return FAILURE_NAK;
        }

        public final UIEventMessageType getSUCCESS_EVENT() {
            return SUCCESS_EVENT;
        }

        public final UIEventMessageType getFAILURE_EVENT() {
            return FAILURE_EVENT;
        }

        static {
            // Although this block sits after the getters, it runs at class initialisation, so
            // every field is set before any getter returns.
            UserLimitsFeed.MessageTypes messageTypes = new UserLimitsFeed.MessageTypes();
            INSTANCE = messageTypes;
            REQUEST = ServiceMessageType.SERVICE_EVENT_GET_USER_LIMITS_REQ;
            SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_USER_LIMITS_ACK;
            FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_USER_LIMITS_NAK;
            SUCCESS_EVENT = UIEventMessageType.USER_LIMIT_FEED_API;
            FAILURE_EVENT = UIEventMessageType.NETWORK_REQUEST_FAILURE_USER_LIMIT_API;
        }
    }
}
