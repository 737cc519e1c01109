/*
 * Bridges a generic WebSocket connector to a push-message protocol. connect() opens the socket
 * with this object as its listener, and onOpen sends handshake data built from the handshake topic
 * and the session token. The first text frame goes to the handshake handler; when it reports
 * onConnected, the connection id is stored, every configured topic is subscribed in one request,
 * and the outer listener is told. After that first frame, messageCallback switches to the data
 * callback, so later text frames go straight to listener.onMessage. send, subscribe, unsubscribe
 * and close all write to socket, so connect must run before any of them.
 */
package com.calbeza.component.components.websocket.push_message

import com.calbeza.component.AppDepComponent
import com.calbeza.component.Log
import com.calbeza.component.enums.LogLevel
import app.navigation.Logger2
import app.websocket.PushClient
import app.websocket.PushSocketConfig
import app.websocket.WebSocketConnection
import app.websocket.WebSocketConnector
import app.websocket.WebSocketListener2
import app.websocket.WebSocketResponse
import app.push.PushMessageCallback

class PushMessageWebSocketConnection(
    internal val connectionDetails: PushSocketConfig,
    private val sessionToken: String,
    private val webSocketProvider: WebSocketConnector,
    internal val listener: PushMessageCallback
) : PushClient, WebSocketListener2 {

    companion object {
        val TAG: String = PushMessageWebSocketConnection::class.java.canonicalName
    }

    /**
     * Only assigned in connect(); any method that sends before then fails on the uninitialised
     * lateinit property.
     */
    private lateinit var socket: WebSocketConnection
    /**
     * Stays null until the handshake handler reports onConnected, and its presence decides the log
     * level used for close events.
     */
    internal var connectionId: String? = null
    private val handshakeHandler: PushMessageConnectionHandshakeHandler by lazy {
        PushMessageConnectionHandshakeHandler()
    }

    /**
     * Set in onOpen and replaced after the first text frame, so it decides which stage an incoming
     * frame is handled by.
     */
    private lateinit var messageCallback: MessageCallback

    /**
     * With a connection id, the params carry that id and use DEBUG; without one, they carry a
     * "handshake not completed" status and use ERROR. Code and reason are then written into the
     * same map. For example, closing with 1000 and "bye" after the handshake logs the id, code
     * "1000" and reason "bye" at DEBUG.
     */
    private fun getConnectionLogParams(code: Int, reason: String): Pair<Map<String, String>, LogLevel> {
        val params = connectionId?.let { id -> Pair(Log.createExtraParam(Log.ExtraParam.connectionId, id), LogLevel.DEBUG) }
            ?: Log.createExtraParam(Log.ExtraParam.statusMessage, "handshake not completed").let { Pair(it, LogLevel.ERROR) }
        params.first[Log.ExtraParam.code.name] = code.toString()
        params.first[Log.ExtraParam.reason.name] = reason
        return params
    }

    private val socketMessageHandshakeHandler = object : MessageCallback {

        override fun onMessage(text: String) {
            // Every PushMessageCallback method except onConnected is delegated unchanged to
            // listener.
            handshakeHandler.handle(text, object : PushMessageCallback by listener {

                override fun onConnected(connectionId: String) {
                    this@PushMessageWebSocketConnection.connectionId = connectionId
                    // Topics "a" and "b" become a single subscribe("a,b") call, and an empty topic
                    // list becomes subscribe("").
                    connectionDetails.topics.joinTo(StringBuilder(), separator = ",") { it.topic }.toString().let { subscribe(it) }
                    listener.onConnected(connectionId)
                }

            })

            // Set after handle returns whether or not onConnected fired, so only the first text
            // frame ever reaches the handshake handler.
            messageCallback = socketMessageDataHandler
        }
    }

    private val socketMessageDataHandler = object : MessageCallback {

        override fun onMessage(text: String) {
            listener.onMessage(text)
        }
    }
    /**
     * Looked up from the global component on each call rather than kept in a field.
     */
    private fun logger(): Logger2 {
        return AppDepComponent.componentDep.orchestratorInterface.logger
    }


    override fun close() {
        // Closing is requested by sending a two-character frame, and the socket object itself is
        // not closed here.
        val payload = "" + 0x1D.toChar() + 0x00.toChar()
        socket.send(payload)
    }

    override fun connect() {
        socket = webSocketProvider.connect(connectionDetails, this)
    }

    /**
     * If the connector reports both closing and closed, the listener receives onDisconnected once
     * for each.
     */
    override fun onClosed(webSocket: WebSocketConnection, code: Int, reason: String) {
        val logParams = getConnectionLogParams(code, reason)
        logger().log(logParams.second, TAG + " closed", null, logParams.first)
        listener.onDisconnected(code, reason)
    }

    override fun onClosing(webSocket: WebSocketConnection, code: Int, reason: String) {
        val logParams = getConnectionLogParams(code, reason)
        logger().log(logParams.second, TAG + " closing", null, logParams.first)
        listener.onDisconnected(code, reason)
    }

    override fun onFailure(
        webSocket: WebSocketConnection,
        throwable: Throwable,
        response: WebSocketResponse?
    ) {
        listener.onFailed(throwable)
    }

    override fun onMessage(webSocket: WebSocketConnection, text: String) {
        messageCallback.onMessage(text)
    }

    /**
     * Binary frames are not forwarded to the listener; they are only logged as UTF-8 text at WARN.
     */
    override fun onMessage(webSocket: WebSocketConnection, bytes: ByteArray) {
        logger().log(
            LogLevel.WARN,
            "$TAG received unexpected bytes data",
            null,
            Log.createExtraParam(Log.ExtraParam.data, bytes.toString(Charsets.UTF_8))
        )
    }

    override fun onOpen(webSocket: WebSocketConnection, response: WebSocketResponse) {
        // Must be set before the handshake is sent, so that the reply is routed to the handshake
        // handler.
        messageCallback = socketMessageHandshakeHandler
        socket.send(
            handshakeHandler.getHandshakeData(connectionDetails.handshakeTopic.topic, sessionToken)
        )
    }

    override fun send(topic: String, message: String) {
        // The frame is made of a leading control character, a 0x00 character, the topic, a 0x01
        // separator and then the message body.
        val payload = "" + 0x02.toChar() + 0x00.toChar() + topic + 0x01.toChar() + message
        socket.send(payload)
    }

    override fun subscribe(topic: String) {
        // This uses the same layout as send but with a different leading character and no body
        // after the 0x01 separator.
        val payload = "" + 0x16.toChar() + 0x00.toChar() + topic + 0x01.toChar()
        socket.send(payload)
    }

    override fun unsubscribe(topic: String) {
        val payload = "" + 0x17.toChar() + 0x00.toChar() + topic + 0x01.toChar()
        socket.send(payload)
    }

    interface MessageCallback {

        fun onMessage(text: String)

    }
}
