package com.calbeza.orchestrator.feeds

import android.os.Bundle
import android.os.Parcelable
import net.melsatia.ResultCallback2
import com.calbeza.component.components.net_position.NetPositionGameConfig
import com.calbeza.component.components.net_position.UIEventMessage_NetPositionData
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import app.comms.ServiceCallback
import app.core2.HoldOffProvider

/**
 * Parcelable feed for the net position game config. The companion runs the request, ack/nak and UI
 * event flow, with every step keyed on MessageTypes.REQUEST.
 */
@Parcel
class NetPositionGameConfigFeed : NetPositionGameConfig() {
    object MessageTypes {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_NET_POSITION_GAME_CONFIG_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_NET_POSITION_GAME_CONFIG_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_NET_POSITION_GAME_CONFIG_NAK
        val SUCCESS_EVENT = UIEventMessageType.NET_POSITION_GAME_CONFIG_API
        val FAILURE_EVENT = UIEventMessageType.NETWORK_REQUEST_FAILURE_NET_POSITION_GAME_CONFIG

        /**
         * Bundle keys for the request. RELOAD_GAME and CHECK_OFFERS are also copied back onto the
         * ack bundle, where sendSuccessEvent reads them.
         */
        const val GAME_TOKEN = "GAME_TOKEN"
        const val RELOAD_GAME = "RELOAD_GAME"
        const val CHECK_OFFERS = "CHECK_OFFERS"
    }

    companion object {
        /**
         * Send the network request
         */
        fun sendRequestMessage(gameToken: String, reloadGame: Boolean, checkOffers: Boolean) {
            //checks the message isn't being held off
            if (!HoldOffProvider.getInstance().isHeldOff(MessageTypes.REQUEST.toString())) {
                // The hold-off is added before sending, so repeat calls are dropped until
                // sendSuccessEvent or sendFailureEvent removes it.
                HoldOffProvider.getInstance().addInTransitHoldOff(MessageTypes.REQUEST.toString())
                DataObject.sendRequestMessage(MessageTypes.REQUEST,Bundle().apply {
                    putString(MessageTypes.GAME_TOKEN, gameToken)
                    putBoolean(MessageTypes.RELOAD_GAME, reloadGame)
                    putBoolean(MessageTypes.CHECK_OFFERS, checkOffers)
                })
            }
        }

        /**
         * Call back from the ack, move the message data and send success/failure message
         */
        fun performDownload(downloadStatus: ServiceCallback, dataBundle: Bundle) {
            // Both flags default to false if absent. They travel through the callback because the
            // download result is a fresh bundle without them.
            val reloadGame = dataBundle.getBoolean(MessageTypes.RELOAD_GAME)
            val checkOffers = dataBundle.getBoolean(MessageTypes.CHECK_OFFERS)
            DownloadTask.executeDownloadRequest(MessageTypes.REQUEST, NetPositionDownloadCallback(reloadGame, checkOffers, downloadStatus),dataBundle)
        }


        private class NetPositionDownloadCallback(val reloadGame: Boolean, val checkOffers: Boolean, val downloadStatus: ServiceCallback) : ResultCallback2<NetPositionGameConfig>() {
            override fun onSuccess(result: NetPositionGameConfig?) {
                // A null result has no data object to send, so it is reported as a failure nak.
                if (result == null) {
                    downloadStatus.failure(MessageTypes.FAILURE_NAK, null)
                    return
                }
                val bundle = result?.dataPayload ?: Bundle()
                bundle.putBoolean(MessageTypes.RELOAD_GAME, reloadGame)
                bundle.putBoolean(MessageTypes.CHECK_OFFERS, checkOffers)
                downloadStatus.success(MessageTypes.SUCCESS_ACK, bundle)
            }

            override fun onFailure(result: NetPositionGameConfig?) {
                // The nak carries the result's payload, or null when there is no result.
                downloadStatus.failure(MessageTypes.FAILURE_NAK, result?.dataPayload)
            }

            override fun onCancelled() {

            }

        }

        /**
         * Send the reply to registered components
         */
        fun sendSuccessEvent(dataBundle: Bundle) {
            //Release the hold off so the request can be sent again
            HoldOffProvider.getInstance().removeHoldOff(MessageTypes.REQUEST.toString())
            // The payload under "DataObject" must unwrap to a NetPositionGameConfig, or this cast
            // throws.
            val result = Parcels.unwrap<Any>(dataBundle.getParcelable<Parcelable>("DataObject")) as NetPositionGameConfig
            val netPositionRequired = result.netPositionRequired
            val reloadGame = dataBundle.getBoolean(MessageTypes.RELOAD_GAME)
            val checkOffers = dataBundle.getBoolean(MessageTypes.CHECK_OFFERS)
            //Send the UI Event message so any registered components can react with updated data
            UIEventMessage_NetPositionData(MessageTypes.SUCCESS_EVENT, Bundle().apply {
                // These keys are not the MessageTypes constants. Receivers must read the "_KEY"
                // names.
                putBoolean("NET_POSITION_REQUIRED_KEY", netPositionRequired)
                putBoolean("RELOAD_GAME_KEY", reloadGame)
                putBoolean("CHECK_OFFERS_KEY", checkOffers)
            })

        }

        /**
         * Send the reply to registered components
         */
        fun sendFailureEvent(dataBundle: Bundle) {
            //Release the hold off so the request can be sent again
            HoldOffProvider.getInstance().removeHoldOff(MessageTypes.REQUEST.toString())
            //Send the UI Event message so any registered components can react with updated data
            UIEventMessage_NetPositionData(MessageTypes.FAILURE_EVENT, dataBundle)

        }

    }
}
