/*
 * Sends the reality-check logout request and turns its outcome into a UI event. sendRequestMessage
 * posts the request only when no hold-off keyed on the request type's name is set. performDownload
 * runs the gaming-services call and reports ACK or NAK through the ServiceCallback.
 * sendSuccessEvent and sendFailureEvent clear the hold-off and create the matching update message.
 * Neither event carries data: the responses and the bundles are ignored.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import net.melsatia.DownloadFeedCallback
import com.calbeza.component.components.reality_check_dialog.UIEventMessage_AlraDorUpdate
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.feeds.ErrorFeed
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import app.comms.ServiceCallback
import app.config.FeedDataBase
import app.core2.HoldOffProvider

/**
 * Reality check logout feed (gaming services POST .../reality-check.../api/logout). Its answer
 * carries nothing the app reads; only success or failure counts.
 */
class AlraDorLogout : FeedDataBase() {
    /**
     * Groups this feed's message types. REQUEST's name also serves as the hold-off key.
     */
    object MessageTypes {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_POST_REALITY_CHECK_LOGOUT_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_POST_REALITY_CHECK_LOGOUT_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_POST_REALITY_CHECK_LOGOUT_NAK
        val SUCCESS_EVENT = UIEventMessageType.REALITY_CHECK_LOGOUT_API
        val FAILURE_EVENT = UIEventMessageType.REALITY_CHECK_LOGOUT_FAIL
    }

    companion object {
        fun sendRequestMessage() {
            // A call made while a request is in transit is dropped. The hold-off lasts until
            // sendSuccessEvent or sendFailureEvent removes it.
            if (!HoldOffProvider.getInstance().isHeldOff(MessageTypes.REQUEST.toString())) {
                HoldOffProvider.getInstance().addInTransitHoldOff(MessageTypes.REQUEST.toString())
                DataObject.sendRequestMessage(MessageTypes.REQUEST)
            }
        }

        fun performDownload(downloadStatus: ServiceCallback, bundle: Bundle) {
            // The bundle goes straight to the download task, unchecked.
            DownloadTask.executeDownloadRequestGamingServices(MessageTypes.REQUEST, AlraDorLogoutDownloadCallback(downloadStatus), bundle)
        }

        private class AlraDorLogoutDownloadCallback(val downloadStatus: ServiceCallback) : DownloadFeedCallback<AlraDorLogout, ErrorFeed>() {
            override fun onSuccess(response: AlraDorLogout?) {
                // No payload goes with the ACK, and the response, which may be null, is ignored;
                // the failure side likewise ignores its ErrorFeed.
                downloadStatus.success(MessageTypes.SUCCESS_ACK)
            }

            override fun onFailure(response: ErrorFeed?) {
                downloadStatus.failure(MessageTypes.FAILURE_NAK)
            }
        }

        fun sendSuccessEvent(dataBundle: Bundle?) {
            HoldOffProvider.getInstance().removeHoldOff(MessageTypes.REQUEST.toString())
            // The message is created and not kept, and dataBundle is not read.
            UIEventMessage_AlraDorUpdate<Any>(MessageTypes.SUCCESS_EVENT)
        }

        fun sendFailureEvent(dataBundle: Bundle?) {
            HoldOffProvider.getInstance().removeHoldOff(MessageTypes.REQUEST.toString())
            UIEventMessage_AlraDorUpdate<Any>(MessageTypes.FAILURE_EVENT)
        }
    }
}
