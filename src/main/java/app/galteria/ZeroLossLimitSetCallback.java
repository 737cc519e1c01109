/*
 * Returns the zero loss limit set download result to the ServiceCallback, tagged SUCCESS_ACK on
 * success and FAILURE_NAK on failure. Before passing it on, it stores the result receiver taken
 * from the request in the outgoing bundle under RESULT_RECEIVER_KEY. That is where
 * ZeroLossLimitSetFeed's event methods look for it.
 */
package app.galteria;

import android.os.Bundle;

import com.calbeza.component.interfaces.ResultReceiverWithSuccess;
import com.calbeza.orchestrator.feeds.ZeroLossLimitSetFeedData;

import app.comms.ServiceCallback;
import net.melsatia.ResultCallback2;

public final class ZeroLossLimitSetCallback extends ResultCallback2<ZeroLossLimitSetFeedData> {

    private final ResultReceiverWithSuccess resultReceiver;
    private final ServiceCallback downloadStatus;

    public ZeroLossLimitSetCallback(ResultReceiverWithSuccess resultReceiver, ServiceCallback downloadStatus) {
        this.resultReceiver = resultReceiver;
        this.downloadStatus = downloadStatus;
    }

    @Override
    public void onSuccess(ZeroLossLimitSetFeedData zeroLossLimitSetFeedData) {

        // An empty bundle stands in when there is no result or payload, so the receiver is always
        // attached.
        Bundle bundle = zeroLossLimitSetFeedData != null ? zeroLossLimitSetFeedData.getDataPayload() : null;
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putParcelable(ZeroLossLimitSetFeed.ZeroLossLimitSetMessages.RESULT_RECEIVER_KEY, resultReceiver);

        downloadStatus.success(ZeroLossLimitSetFeed.ZeroLossLimitSetMessages.INSTANCE.getSUCCESS_ACK(), bundle);

    }

    @Override
    public void onFailure(ZeroLossLimitSetFeedData zeroLossLimitSetFeedData) {

        // Same bundle handling as onSuccess, so the receiver also travels with the FAILURE_NAK
        // message.
        Bundle bundle = zeroLossLimitSetFeedData != null ? zeroLossLimitSetFeedData.getDataPayload() : null;
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putParcelable(ZeroLossLimitSetFeed.ZeroLossLimitSetMessages.RESULT_RECEIVER_KEY, resultReceiver);
        downloadStatus.success(ZeroLossLimitSetFeed.ZeroLossLimitSetMessages.INSTANCE.getFAILURE_NAK(), bundle);
    }

    @Override
    public void onCancelled() {

    }

}
