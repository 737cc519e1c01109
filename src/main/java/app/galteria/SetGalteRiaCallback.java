/*
 * Turns the result of the set-alt-auth download into a ServiceCallback report. Success sends the
 * ACK type with the response's V2 payload. Failure sends the NAK type with the error feed's
 * payload, or null when no error feed arrived.
 */
package app.galteria;

import app.comms.ServiceCallback;

import com.calbeza.component.feeds.ErrorFeed;

import kotlin.jvm.internal.Intrinsics;

import net.melsatia.DownloadFeedCallback;

public final class SetGalteRiaCallback extends DownloadFeedCallback<SetGalteRiaRequest, ErrorFeed> {
    public final ServiceCallback downloadStatus;

    public SetGalteRiaCallback(ServiceCallback downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    @Override // net.melsatia.DownloadFeedCallback
    public void onSuccess(SetGalteRiaRequest response) {
        // A null success response fails this check and throws before anything is reported.
        Intrinsics.checkNotNullParameter(response, "response");
        this.downloadStatus.success(SetGalteRiaRequest.SetGalteRiaMessages.INSTANCE.getSUCCESS_ACK(), response.getDataPayloadV2());
    }

    @Override // net.melsatia.DownloadFeedCallback
    public void onFailure(ErrorFeed response) {
        // A missing error feed still produces the NAK, just with a null payload.
        this.downloadStatus.failure(SetGalteRiaRequest.SetGalteRiaMessages.INSTANCE.getFAILURE_NAK(), response == null ? null : response.getDataPayload());
    }
}
