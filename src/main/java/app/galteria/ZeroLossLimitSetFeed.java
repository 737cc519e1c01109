/*
 * Passes a SuccessResultReceiver through the zero loss limit set request, then calls it back with
 * the outcome. sendRequestMessage puts the receiver into the request bundle, and performDownload
 * reads it back for a ZeroLossLimitSetCallback. It returns in the result bundle, where
 * sendSuccessEvent or sendFailureEvent find it and call onComplete with true or false. No hold-off
 * is kept, so repeated requests are not merged.
 */
package app.galteria;

import android.os.Bundle;

import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.interfaces.ResultReceiverWithSuccess;
import com.calbeza.orchestrator.feeds.ZeroLossLimitSetFeedData;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.comms.ServiceCallback;
import app.navigation.SuccessResultReceiver;

public final class ZeroLossLimitSetFeed extends ZeroLossLimitSetFeedData {

    public static final ZeroLossLimitSetFeed INSTANCE = new ZeroLossLimitSetFeed();

    private ZeroLossLimitSetFeed() {
        super();
    }

    public final void sendRequestMessage(@NotNull final SuccessResultReceiver receiver) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ZeroLossLimitSetMessages.RESULT_RECEIVER_KEY, receiver);
        DataObject.Companion.sendRequestMessage(ZeroLossLimitSetFeed.ZeroLossLimitSetMessages.INSTANCE.getREQUEST(), bundle);

    }

    public final void performDownload(@NotNull ServiceCallback downloadStatus, @NotNull Bundle bundle) {
        // A missing receiver key yields null here, and the callback then stores that null in the
        // result bundle.
        ResultReceiverWithSuccess resultReceiver = bundle.getParcelable(ZeroLossLimitSetFeed.ZeroLossLimitSetMessages.RESULT_RECEIVER_KEY);
        DownloadTask.executeDownloadRequest(ZeroLossLimitSetFeed.ZeroLossLimitSetMessages.INSTANCE.getREQUEST(),
                new ZeroLossLimitSetCallback(resultReceiver, downloadStatus));
    }

    public final void sendSuccessEvent(@NotNull final Bundle bundle) {
        // onComplete gets the whole result bundle, which still holds the receiver under
        // RESULT_RECEIVER_KEY; without a receiver nothing is reported.
        SuccessResultReceiver resultReceiver = bundle.getParcelable(ZeroLossLimitSetFeed.ZeroLossLimitSetMessages.RESULT_RECEIVER_KEY);
        if (resultReceiver != null) {
            resultReceiver.onComplete(true, bundle);
        }
    }

    public final void sendFailureEvent(@Nullable final Bundle bundle) {
        // Unlike sendSuccessEvent, this accepts a null bundle and then does nothing.
        if (bundle != null) {
            SuccessResultReceiver resultReceiver = bundle.getParcelable(ZeroLossLimitSetFeed.ZeroLossLimitSetMessages.RESULT_RECEIVER_KEY);
            if (resultReceiver != null) {
                resultReceiver.onComplete(false, bundle);
            }
        }
    }

    /**
     * Holds the receiver key and the request, ACK and NAK types that the feed and
     * ZeroLossLimitSetCallback share.
     */
    public static final class ZeroLossLimitSetMessages {
        public static final String RESULT_RECEIVER_KEY = "RESULT_RECEIVER_KEY";
        public static final ZeroLossLimitSetMessages INSTANCE = new ZeroLossLimitSetMessages();

        private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_USER_HAS_ZERO_LIMIT_SET_REQ;
        private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_USER_HAS_ZERO_LIMIT_SET_ACK;
        private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_USER_HAS_ZERO_LIMIT_SET_NAK;

        private ZeroLossLimitSetMessages () {}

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

}
