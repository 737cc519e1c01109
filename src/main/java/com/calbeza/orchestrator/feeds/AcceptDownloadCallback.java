/*
 * Turns the result of a child-support accept download into a status report. A failure reports the
 * NAK message type to the wrapped ServiceCallback and a success reports the ACK type; neither the
 * error feed nor the response object is passed on.
 */
package com.calbeza.orchestrator.feeds;

import com.calbeza.component.feeds.ErrorFeed;

import net.melsatia.DownloadFeedCallback;

import app.comms.ServiceCallback;

public final class AcceptDownloadCallback extends DownloadFeedCallback<ChildSupportAccept, ErrorFeed> {
    private final ServiceCallback downloadStatus;

    public AcceptDownloadCallback(ServiceCallback downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    @Override
    public void onFailure(ErrorFeed errorFeed) {
        downloadStatus.failure(ChildSupportAccept.MessageTypes.INSTANCE.getFAILURE_NAK());
    }

    @Override
    public void onSuccess(ChildSupportAccept responseObj) {
        downloadStatus.success(ChildSupportAccept.MessageTypes.INSTANCE.getSUCCESS_ACK());
    }
}
