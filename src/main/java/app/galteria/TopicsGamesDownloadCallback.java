/*
 * Turns one topic's download results into ServiceCallback calls and stamps the topic's
 * URL-friendly name into the payload. The failure and success handlers need that name to rebuild
 * the topic's hold-off key; cancellation reports nothing.
 */
package app.galteria;

import android.os.Bundle;

import app.comms.ServiceCallback;
import net.melsatia.ResultCallback2;

public final class TopicsGamesDownloadCallback extends ResultCallback2<TopicsGamesData> {
    public final ServiceCallback downloadStatus;
    public final String topicsURLFriendlyName;

    public TopicsGamesDownloadCallback(String urlFriendlyName, ServiceCallback downloadStatus) {
        this.topicsURLFriendlyName = urlFriendlyName;
        this.downloadStatus = downloadStatus;
    }


    @Override
    public void onCancelled() {
    }

    @Override
    public void onFailure(final TopicsGamesData response) {
        Bundle dataPayload = response == null ? null : response.getDataPayload();
        // A fresh bundle is used when there is no payload, so a failure always carries the name
        // and downloadFailure's key check passes.
        if (dataPayload == null) {
            dataPayload = new Bundle();
        }
        dataPayload.putString(TopicsGamesData.TopicsGamesMessages.URL_FRIENDLY_NAME, this.topicsURLFriendlyName);
        this.downloadStatus.failure(TopicsGamesData.TopicsGamesMessages.INSTANCE.getFAILURE_NAK(), dataPayload);
    }

    @Override
    public void onSuccess(final TopicsGamesData response) {
        Bundle dataPayload = response == null ? null : response.getDataPayload();
        // A null payload is passed on as null, without the name.
        if (dataPayload != null) {
            dataPayload.putString(TopicsGamesData.TopicsGamesMessages.URL_FRIENDLY_NAME, this.topicsURLFriendlyName);
        }
        this.downloadStatus.success(TopicsGamesData.TopicsGamesMessages.INSTANCE.getSUCCESS_ACK(), dataPayload);
    }
}
