/*
 * Carries a caller's SuccessResultReceiver through the withholding tax request and reports the
 * outcome back to it. sendRequestMessage puts the receiver into the request bundle, and
 * performDownload takes it out and hands it to a WithholdingTaxCallback. The callback places it in
 * the result bundle, which sendSuccessEvent or sendFailureEvent reads to call onComplete with true
 * or false. No hold-off is set, so each call to sendRequestMessage passes a request on to
 * DataObject.
 */
package app.galteria;

import android.os.Bundle;

import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.interfaces.ResultReceiverWithSuccess;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.feeds.WithholdingTaxFeedData;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.comms.ServiceCallback;
import app.navigation.SuccessResultReceiver;

public final class WithholdingTaxFeed extends WithholdingTaxFeedData {

    public static final WithholdingTaxFeed INSTANCE = new WithholdingTaxFeed();

    private WithholdingTaxFeed() {
        super();
    }

    public final void sendRequestMessage(@NotNull final SuccessResultReceiver receiver) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(WithholdingTaxMessages.RESULT_RECEIVER_KEY, receiver);
        DataObject.Companion.sendRequestMessage(WithholdingTaxFeed.WithholdingTaxMessages.INSTANCE.getREQUEST(), bundle);
    }


    public final void performDownload(@NotNull ServiceCallback downloadStatus, @NotNull Bundle bundle) {
        // Reads the receiver as ResultReceiverWithSuccess; Bundle.getParcelable returns null when
        // the key is missing, and that null is then carried into the callback.
        ResultReceiverWithSuccess resultReceiver = bundle.getParcelable(WithholdingTaxFeed.WithholdingTaxMessages.RESULT_RECEIVER_KEY);
        DownloadTask.executeDownloadRequest(WithholdingTaxFeed.WithholdingTaxMessages.INSTANCE.getREQUEST(),
                new WithholdingTaxCallback(resultReceiver, downloadStatus));
    }

    public final void sendSuccessEvent(@NotNull final Bundle bundle) {
        // Reads back the receiver that WithholdingTaxCallback placed; onComplete gets the whole
        // bundle, receiver entry included, and with no receiver present nothing happens.
        SuccessResultReceiver resultReceiver = bundle.getParcelable(WithholdingTaxFeed.WithholdingTaxMessages.RESULT_RECEIVER_KEY);
        if (resultReceiver != null) {
            resultReceiver.onComplete(true, bundle);
        }
    }

    public final void sendFailureEvent(@Nullable final Bundle bundle) {
        // A null bundle is accepted here and does nothing, since no receiver can be found in it.
        if (bundle != null) {
            SuccessResultReceiver resultReceiver = bundle.getParcelable(WithholdingTaxFeed.WithholdingTaxMessages.RESULT_RECEIVER_KEY);
            if (resultReceiver != null) {
                resultReceiver.onComplete(false, bundle);
            }
        }
    }

    /**
     * Holds the receiver key and the message types; RESULT_RECEIVER_KEY is the same string that
     * ZeroLossLimitSetMessages uses.
     */
    public static final class WithholdingTaxMessages {
        public static final String RESULT_RECEIVER_KEY = "RESULT_RECEIVER_KEY";
        public static final WithholdingTaxMessages INSTANCE = new WithholdingTaxMessages();

        private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_WITHHOLDING_TAX_REQ;
        private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_WITHHOLDING_TAX_ACK;
        private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_WITHHOLDING_TAX_NAK;

        private static final UIEventMessageType SUCCESS_EVENT = UIEventMessageType.WITHHOLDING_TAX_API;
        private static final UIEventMessageType NETWORK_REQUEST_FAILURE = UIEventMessageType.NETWORK_REQUEST_FAILURE_WITHHOLDING_TAX_API;

        private WithholdingTaxMessages () {}

        public final ServiceMessageType getREQUEST() {
            return REQUEST;
        }

        public final ServiceMessageType getSUCCESS_ACK() {
            return SUCCESS_ACK;
        }

        public final UIEventMessageType getSUCCESS_EVENT() {
            return SUCCESS_EVENT;
        }

        public final UIEventMessageType getNETWORK_REQUEST_FAILURE() {
            return NETWORK_REQUEST_FAILURE;
        }

        public final ServiceMessageType getFAILURE_NAK() {
            return FAILURE_NAK;
        }

    }

}
