/*
 * Turns download outcomes into ServiceCallback messages: success sends SUCCESS_ACK with the
 * response payload, while failure sends FAILURE_NAK alone and drops the error feed, so its details
 * are not passed on.
 */
package com.calbeza.orchestrator.feeds

import net.melsatia.DownloadFeedCallback
import com.calbeza.component.feeds.ErrorFeed
import app.comms.ServiceCallback

class SessionCheckCallback(private val downloadStatus: ServiceCallback) :
    DownloadFeedCallback<SessionCheck, ErrorFeed?>() {

    override fun onSuccess(
        response: SessionCheck
    ) {
        downloadStatus.success(
            SessionCheck.SessionCheckMessages.SUCCESS_ACK,
            response.dataPayload
        )
    }

    override fun onFailure(feed: ErrorFeed?) {
        downloadStatus.failure(SessionCheck.SessionCheckMessages.FAILURE_NAK)
    }
}
