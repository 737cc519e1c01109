/*
 * Turns download outcomes into ServiceCallback messages: a response becomes SUCCESS_ACK with its
 * payload, and an error becomes FAILURE_NAK with the feed's payload, or null when no feed arrived.
 */
package com.calbeza.orchestrator.feeds

import net.melsatia.DownloadFeedCallback
import com.calbeza.component.feeds.ErrorFeed
import app.comms.ServiceCallback

class AlraDorWinLossCallback(private val downloadStatus: ServiceCallback) :
    DownloadFeedCallback<AlraDorWinLoss, ErrorFeed?>() {

    override fun onSuccess(
        response: AlraDorWinLoss
    ) {
        downloadStatus.success(
            AlraDorWinLoss.AlraDorWinLossMessages.SUCCESS_ACK,
            response.dataPayload
        )
    }

    override fun onFailure(feed: ErrorFeed?) {
        downloadStatus.failure(
            AlraDorWinLoss.AlraDorWinLossMessages.FAILURE_NAK,
            feed?.dataPayload
        )
    }
}
