/*
 * Returns the withholding tax download result to the ServiceCallback, tagged SUCCESS_ACK on
 * success and FAILURE_NAK on failure. The result receiver that the feed took from the request
 * bundle is put back into the outgoing bundle under RESULT_RECEIVER_KEY, so WithholdingTaxFeed's
 * event methods can find and notify it.
 */
package app.galteria;

import android.os.Bundle;

import com.calbeza.component.interfaces.ResultReceiverWithSuccess;
import com.calbeza.orchestrator.feeds.WithholdingTaxFeedData;

import app.comms.ServiceCallback;
import net.melsatia.ResultCallback2;

public final class WithholdingTaxCallback extends ResultCallback2<WithholdingTaxFeedData> {

    private final ResultReceiverWithSuccess resultReceiver;
    private final ServiceCallback downloadStatus;

    public WithholdingTaxCallback(ResultReceiverWithSuccess resultReceiver, ServiceCallback downloadStatus) {
        this.resultReceiver = resultReceiver;
        this.downloadStatus = downloadStatus;
    }

    @Override
    public void onSuccess(WithholdingTaxFeedData withholdingTaxFeedData) {

        // A null result or payload is replaced by an empty bundle, so the receiver is attached
        // even when no data came back.
        Bundle bundle = withholdingTaxFeedData != null ? withholdingTaxFeedData.getDataPayload() : null;
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putParcelable(WithholdingTaxFeed.WithholdingTaxMessages.RESULT_RECEIVER_KEY, resultReceiver);

        downloadStatus.success(WithholdingTaxFeed.WithholdingTaxMessages.INSTANCE.getSUCCESS_ACK(), bundle);

    }

    @Override
    public void onFailure(WithholdingTaxFeedData withholdingTaxFeedData) {

        // Builds the bundle exactly as onSuccess does; only the message type differs.
        Bundle bundle = withholdingTaxFeedData != null ? withholdingTaxFeedData.getDataPayload() : null;
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putParcelable(WithholdingTaxFeed.WithholdingTaxMessages.RESULT_RECEIVER_KEY, resultReceiver);
        downloadStatus.success(WithholdingTaxFeed.WithholdingTaxMessages.INSTANCE.getFAILURE_NAK(), bundle);
    }

    @Override
    public void onCancelled() {

    }

}
