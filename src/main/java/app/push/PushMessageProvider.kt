/*
 * Keeps one push socket open while the user is authenticated and routes incoming push messages to
 * plugins. Bus events are queued by the Subscribe handlers and later drained in
 * handleIncomingEvents. There, logout closes the socket, and session, modal or connectivity events
 * open it. The PushMessageClient reports progress through the listener methods, which set status.
 * connect and disconnect read that status to skip duplicate opens or needless closes. Abnormal
 * closes and failures feed a bounded retry counter, which tryReconnect, onConnected and disconnect
 * share.
 */
package app.push

import org.greenrobot.eventbus.Subscribe
import app.navigation.Logger2
import app.debug.WebSocketLogger
import app.events.EventHandler
import app.ui.event.ParcelableUiEventMessage
import com.calbeza.component.AppDepComponent
import com.calbeza.component.Log
import com.calbeza.component.components.connectivity_provider.UIEventMessage_ConnectivityStatusUpdate
import com.calbeza.component.components.websocket.push_message.SocketStatus
import com.calbeza.component.enums.LogLevel
import com.calbeza.component.uiEvents.UIEventMessageType

public class PushMessageProvider(
    val config: PluginHolder,
    val component: PushMessageClient
) : PushMessageClient.PushMessageListener, EventHandler() {

    public interface ReconnectCallback {
        fun onAttemptedReconnect(gaveUp: Boolean)
    }

    companion object {
        val TAG: String = PushMessageProvider::class.java.canonicalName
    }

    private var retryAttempts = 0
    private val retryLimit = 5

    val isAuthenticated: Boolean
        get() = AppDepComponent.getComponentDep().userConstantsInterface?.isUserAuthenticated ?: false

    fun logger(): Logger2 = AppDepComponent.getComponentDep().orchestratorInterface.logger

    /**
     * This value is read once at construction, so later changes to the host are not seen, and a
     * null host makes connect do nothing.
     */
    private val webSocketHost = AppDepComponent.getComponentDep().clientConstantsInterface.webSocketHost

    /**
     * Starts CLOSED and is moved to OPENING, OPEN or CLOSED by the listener callbacks below.
     */
    var status: SocketStatus = SocketStatus.CLOSED

    override fun isShutdownRequired(): Boolean = true

    public fun initialise() {
        register()
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val uiEvent = getUiEvent()

            // The cast assumes every queued event carries a UIEventMessageType, and any other type
            // throws here.
            when (uiEvent.uiEventType as UIEventMessageType) {
                UIEventMessageType.AUTH_LOGGED_OUT           -> disconnect()
                UIEventMessageType.AUTH_ON_POST_MODALS_DISMISSED -> connect()
                UIEventMessageType.APP_STARTUP_PIPELINE_OPERATION_SESSION_REQUEST_COMPLETE -> connect()
                UIEventMessageType.CONNECTIVITY_STATUS_UPDATE_ON_AVAILABLE                 -> connect()
                else          -> Unit
            }

            // Every event, whether acted on or not, is then passed to the base handler.
            super.handleIncomingEvents(uiEvent)
        }
    }

    private fun connect() {
        // Calls made while OPENING or OPEN are ignored, so repeated login or connectivity events
        // do not open a second socket. status changes only when the client calls back.
        if (isAuthenticated && webSocketHost != null) {
            when (status) {
                SocketStatus.CLOSED -> component.connect(this)

                else                -> return
            }
        }
    }

    fun disconnect() {
        // Only an open or opening socket is closed. The retry counter is reset here so a later
        // reconnect starts with the full allowance.
        if (status in arrayOf(SocketStatus.OPENING, SocketStatus.OPEN)) {
            retryAttempts = 0
            component.close()
        }
    }

    private fun logAbnormalDisconnect(code: Int, reason: String) {
        var logParams = Log.createExtraParam(Log.ExtraParam.code, code.toString())
        logParams[Log.ExtraParam.reason.name] = reason

        WebSocketLogger.logAbnormalDisconnect(logParams)
        logger().log(LogLevel.WARN, "$TAG disconnected abnormally", null, logParams)
    }

    private fun logFailureError(error: Throwable) {
        WebSocketLogger.onFailure(error)
        logger().log(LogLevel.ERROR, "$TAG failed - ${error.message}", error, null)
    }

    /**
     * Allows up to retryLimit (5) attempts. retryAttempts is reset to 0 in onConnected(), and in
     * disconnect() when the status is OPENING or OPEN.
     */
    private fun tryReconnect(callback: ReconnectCallback? = null) {
        // Example: a counter at 4 becomes 5 and a reconnect is made. The next call sees 5 and
        // gives up, and the counter stays at 5, so every later failure gives up at once until a
        // reset.
        if (retryAttempts < retryLimit) {
            retryAttempts += 1
            WebSocketLogger.tryReconnect(true)
            connect()
            callback?.onAttemptedReconnect(false)
        } else {
            WebSocketLogger.tryReconnect(false)
            disconnect()
            callback?.onAttemptedReconnect(true)
        }
    }

    // Listeners
    override fun onConnected(connectionId: String) {
        WebSocketLogger.onConnected(connectionId)
        status = SocketStatus.OPEN
        retryAttempts = 0
        // Messages are requested only after the socket reports that it is open.
        component.getMessages()
    }

    override fun onConnecting() {
        status = SocketStatus.OPENING
    }

    override fun onDisconnected(code: Int, reason: String) {
        WebSocketLogger.onDisconnected(code, reason)
        status = SocketStatus.CLOSED
        // 1000 is the WebSocket normal-closure code, so only other codes retry. An abnormal close
        // is logged only when a reconnect was actually attempted.
        if (code != 1000) {
            tryReconnect(object : ReconnectCallback {
                override fun onAttemptedReconnect(gaveUp: Boolean) {
                    if (!gaveUp) {
                        logAbnormalDisconnect(code, reason)
                    }
                }
            })
        }
    }

    override fun onFailure(error: Throwable) {
        status = SocketStatus.CLOSED
        tryReconnect(object : ReconnectCallback {
            override fun onAttemptedReconnect(gaveUp: Boolean) {
                // Failures are retried silently and are logged only once the retries are used up.
                if (gaveUp) {
                    logFailureError(error)
                }
            }
        })
    }

    override fun onMessage(message: PushMessage) {
        WebSocketLogger.onMessage(message)
        // Every plugin sees the message, even after an earlier plugin has handled it. Each plugin
        // that returns true is recorded by class name.
        config.plugins.forEach { plugin ->
            if (plugin.handle(message)) {
                WebSocketLogger.onMessageHandled(plugin.javaClass.canonicalName)
            }
        }
    }

    /**
     * Bus deliveries are only queued here, and the socket is acted on when handleIncomingEvents
     * drains the queue.
     */
    @Subscribe public fun onEventMessage(event: UIEventMessage_ConnectivityStatusUpdate) {
        addToUIEventQueue(event)
    }

    @Subscribe public fun onEventMessage(event: ParcelableUiEventMessage) {
        addToUIEventQueue(event)
    }
}
