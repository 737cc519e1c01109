package com.calbeza.orchestrator.feeds

import android.os.Bundle
import net.melsatia.DownloadFeedCallback
import com.calbeza.component.feeds.ErrorFeed
import com.calbeza.component.interfaces.ResultReceiverWithSuccess
import app.comms.ServiceCallback

class SessionEndCallback(
    private val resultReceiver: ResultReceiverWithSuccess?,
    private val downloadStatus: ServiceCallback
) :
    DownloadFeedCallback<SessionEnd, ErrorFeed?>() {

    /**
     * A null response still sends the ACK, using a fresh empty bundle as the payload.
     */
    override fun onSuccess(
        sessionEndData: SessionEnd?
    ) {
        // The receiver travels with the payload so the success event can notify it
        val dataPayload = sessionEndData?.dataPayload ?: Bundle()
        // A null receiver is stored as null, so the later lookup yields null and no completion
        // call is made.
        dataPayload.putParcelable(SessionEnd.SessionEndMessages.RESULT_RECEIVER_KEY, resultReceiver)

        downloadStatus.success(
            SessionEnd.SessionEndMessages.SUCCESS_ACK,
            dataPayload
        )
    }

    override fun onFailure(feed: ErrorFeed?) {
        // The result receiver travels with the error payload so the failure event can notify it.
        val dataPayload = feed?.dataPayload ?: Bundle()
        dataPayload.putParcelable(SessionEnd.SessionEndMessages.RESULT_RECEIVER_KEY, resultReceiver)
        downloadStatus.failure(SessionEnd.SessionEndMessages.FAILURE_NAK, dataPayload)
    }
}
