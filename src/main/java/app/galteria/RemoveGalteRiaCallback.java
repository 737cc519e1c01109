/*
 * Reports the outcome of the remove-alt-auth download to a ServiceCallback. Success sends only the
 * ACK type, with no data from the response. Failure sends the NAK type with the error feed's
 * payload, or null when no error feed arrived.
 */
package app.galteria;

import app.comms.ServiceCallback;

import com.calbeza.component.feeds.ErrorFeed;

import net.melsatia.DownloadFeedCallback;

public final class RemoveGalteRiaCallback extends DownloadFeedCallback<RemoveGalteRiaRequest, ErrorFeed> {
    public final ServiceCallback downloadStatus;

    public RemoveGalteRiaCallback(ServiceCallback downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    @Override // net.melsatia.DownloadFeedCallback
    public void onSuccess(RemoveGalteRiaRequest response) {
        // The response object is not read, so success carries no payload.
        this.downloadStatus.success(RemoveGalteRiaRequest.RemoveGalteRiaMessages.INSTANCE.getSUCCESS_ACK());
    }

    @Override // net.melsatia.DownloadFeedCallback
    public void onFailure(ErrorFeed response) {
        this.downloadStatus.failure(RemoveGalteRiaRequest.RemoveGalteRiaMessages.INSTANCE.getFAILURE_NAK(), response == null ? null : response.getDataPayload());
    }
}
