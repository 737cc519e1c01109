/*
 * Turns download results into ServiceCallback calls. Success reports SUCCESS_ACK with the response
 * payload; failure reports FAILURE_NAK with the payload, or with null when there is no response.
 * Cancellation reports nothing.
 */
package app.galteria;

import android.os.Bundle;

import app.comms.ServiceCallback;
import net.melsatia.ResultCallback2;

public final class ChangelogDownloadCallback extends ResultCallback2<ChangelogData> {
    public final ServiceCallback downloadStatus;

    public ChangelogDownloadCallback(ServiceCallback downloadStatus) {
        this.downloadStatus = downloadStatus;
    }


    @Override
    public void onCancelled() {
    }

    @Override
    public void onFailure(final ChangelogData response) {
        ServiceCallback downloadStatus = this.downloadStatus;
        com.calbeza.orchestrator.services.ServiceMessageType failure_nak = ChangelogData.ChangelogMessages.INSTANCE.getFAILURE_NAK();
        Bundle data = null;
        if (response != null) {
            data = response.getDataPayload();
        }
        downloadStatus.failure(failure_nak, data);
    }

    @Override
    public void onSuccess(final ChangelogData response) {
        // Unlike onFailure, this assumes response is non-null.
        this.downloadStatus.success(ChangelogData.ChangelogMessages.INSTANCE.getSUCCESS_ACK(), response.getDataPayload());
    }
}
