/*
 * Receives the outcome of the net position download started by NetPositionFeed's performDownload
 * and relays it to the stored ServiceCallback. Success maps to SUCCESS_ACK and failure to
 * FAILURE_NAK, each with the result's data payload. Cancellation is dropped.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Bundle;

import app.comms.ServiceCallback;
import com.calbeza.component.components.net_position.NetPosition;

import net.melsatia.ResultCallback2;

public final class NetPositionFeedDownloadCallback extends ResultCallback2<NetPosition> {
   public final ServiceCallback downloadStatus;

   public NetPositionFeedDownloadCallback(ServiceCallback downloadStatus) {
      this.downloadStatus = downloadStatus;
   }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onFailure(NetPosition data) {
        ServiceCallback status = this.downloadStatus;
        NetPositionFeed.NetPositionFeedMessageTypes messageTypes = NetPositionFeed.NetPositionFeedMessageTypes.INSTANCE;
        Bundle payload;
        // A failed download may deliver no object, in which case the failure carries a null
        // payload.
        if (data == null) {
            payload = null;
        } else {
            payload = data.getDataPayload();
        }

        status.failure(messageTypes.getFAILURE_NAK(), payload);
    }

    @Override
    public void onSuccess(NetPosition data) {
        ServiceCallback status = this.downloadStatus;
        NetPositionFeed.NetPositionFeedMessageTypes messageTypes = NetPositionFeed.NetPositionFeedMessageTypes.INSTANCE;
        Bundle payload;
        // A null result still reports success, with a null payload, so the receiver must accept a
        // success message that carries no Bundle.
        if (data == null) {
            payload = null;
        } else {
            payload = data.getDataPayload();
        }

        status.success(messageTypes.getSUCCESS_ACK(), payload);
    }
}
