/*
 * Manages one OkHttp WebSocket for a service type and turns its lifecycle into service and UI
 * messages. Companion.connect takes a manager from WebSocketConnectionFactory, marks its
 * SocketConfig OPENING, installs a listener that updates the socket status and forwards events to
 * the caller's WebSocketListener2, and posts a connect request carrying the manager's payload.
 * performConnect later takes the manager back from a Bundle, records the ServiceCallback and opens
 * the socket with the configured URL and headers. onOpen and onFailure then answer that callback
 * with an ack or a nak. send and close work on the opened socket and return false before it
 * exists.
 */
package com.calbeza.orchestrator.managers;

import android.os.Bundle;

import com.calbeza.component.components.websocket.WebSocketServiceType;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.bratadex.SocketStatus;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_WebSocket;

import app.comms.ServiceCallback;
import app.config.FeedResponseBase;
import app.config2.WebSocketConnection;
import app.config2.WebSocketListener2;
import app.core2.WebSocketConnectionFactory;
import app.net.client.NetClient;
import app.bratadex.SocketConfig;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Marked for the parcel library. Only the base-class fields travel through the matching wrapper.
 */
@Parcel
public final class WebSocketConnectionManagerV2 extends FeedResponseBase implements WebSocketConnection {

    public static final Companion Companion = new Companion(null);
    /**
     * connect sends this request. The ack answers it on open and the nak on failure, both through
     * downloadStatus.
     */
    private static final ServiceMessageType CONNECT_REQUEST = ServiceMessageType.SERVICE_EVENT_WEBSOCKET_CONNECT_REQ;
    private static final ServiceMessageType CONNECT_SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_WEBSOCKET_CONNECT_ACK;
    private static final ServiceMessageType CONNECT_FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_WEBSOCKET_CONNECT_NAK;
    private static final UIEventMessageType SUCCESS_EVENT = UIEventMessageType.WEBSOCKET_CONNECT;
    private static final UIEventMessageType NETWORK_REQUEST_FAILURE = UIEventMessageType.WEBSOCKET_ERROR;

    /**
     * Null until performConnect opens the connection. send and close return false while it is
     * null.
     */
    private WebSocket socket;
    /**
     * 1000 is the WebSocket normal-closure status code.
     */
    private final int STANDARD_CLOSE_CODE = 1000;
    private final String STANDARD_CLOSE_REASON = "Standard Close";
    private SocketConfig connectionDetails;
    /**
     * connect sets this only when connection details exist. performConnect opens nothing while it
     * is null.
     */
    private WebSocketListener webSocketListener;
    /**
     * Package-visible so that the listener and performConnect can reach it. It stays null until
     * performConnect runs, so any open or failure event before then skips the ack or nak.
     */
    ServiceCallback downloadStatus;

    public WebSocketConnectionManagerV2() {
        super(null, null, 3, null);
    }

    @Override
    public boolean close() {
        // Copied to a local so that the null check and the call use the same reference.
        WebSocket webSocket = this.socket;
        if (webSocket == null) {
            return false;
        } else {
            // OkHttp also returns false when this call does not start a graceful shutdown, for
            // example when the socket is already closing.
            return webSocket.close(this.STANDARD_CLOSE_CODE, this.STANDARD_CLOSE_REASON);
        }
    }

    public final SocketConfig getConnectionDetails() {
        return this.connectionDetails;
    }

    public final int getSTANDARD_CLOSE_CODE() {
        return this.STANDARD_CLOSE_CODE;
    }

    public final String getSTANDARD_CLOSE_REASON() {
        return this.STANDARD_CLOSE_REASON;
    }

    /**
     * Queues the text on the socket. False means that no socket has been opened yet or that OkHttp
     * did not enqueue the message.
     */
    @Override
    public boolean send(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        WebSocket webSocket = this.socket;
        if (webSocket == null) {
            return false;
        } else {
            return webSocket.send(message);
        }
    }

    public final void setConnectionDetails(SocketConfig connectionDetails) {
        this.connectionDetails = connectionDetails;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Prepares the connection but does not open it. The returned manager is always the one
         * from the factory; without connection details it gets no listener and no OPENING status,
         * and no request is sent. Null arguments throw before any work is done.
         */
        @NotNull
        public final WebSocketConnectionManagerV2 connect(@NotNull WebSocketServiceType webSocketServiceType, @NotNull final WebSocketListener2 serviceWebSocketListener) {
            Intrinsics.checkNotNullParameter(webSocketServiceType, "webSocketServiceType");
            Intrinsics.checkNotNullParameter(serviceWebSocketListener, "serviceWebSocketListener");

            final WebSocketConnectionManagerV2 connectionManager = WebSocketConnectionFactory.Companion.getConnectionDetails(webSocketServiceType);
            final SocketConfig socketConfig = connectionManager.getConnectionDetails();
            if (socketConfig != null) {
                socketConfig.setSocketStatus(SocketStatus.OPENING);
                // The listener captures this manager and its SocketConfig, so status updates land
                // on the same config that performConnect later reads the URL from.
                connectionManager.webSocketListener = new WebSocketListener() {
                    public void onClosed(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
                        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                        Intrinsics.checkNotNullParameter(reason, "reason");
                        socketConfig.setSocketStatus(SocketStatus.CLOSED);
                        serviceWebSocketListener.onClosed(code, reason);
                    }

                    public void onClosing(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
                        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                        Intrinsics.checkNotNullParameter(reason, "reason");
                        // Only the status changes here. The caller's listener hears of the close
                        // in onClosed.
                        socketConfig.setSocketStatus(SocketStatus.CLOSING);
                    }

                    public void onFailure(@NotNull WebSocket webSocket, @NotNull Throwable t, @Nullable Response response) {
                        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                        Intrinsics.checkNotNullParameter(t, "t");
                        // Read when the event fires, not at connect time, because performConnect
                        // sets downloadStatus later.
                        ServiceCallback s = connectionManager.downloadStatus;
                        if (s != null) {
                            s.failure(Companion.getCONNECT_FAILURE_NAK());
                        }

                        // The caller is told of the failure whether or not a callback was set. The
                        // SocketConfig status is left as it was.
                        serviceWebSocketListener.onFailure(t, response);
                    }

                    public void onMessage(@NotNull WebSocket webSocket, @NotNull String text) {
                        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                        Intrinsics.checkNotNullParameter(text, "text");
                        serviceWebSocketListener.onMessage(text);
                    }

                    public void onOpen(@NotNull WebSocket webSocket, @NotNull Response response) {
                        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                        Intrinsics.checkNotNullParameter(response, "response");
                        socketConfig.setSocketStatus(SocketStatus.OPEN);
                        ServiceCallback s = connectionManager.downloadStatus;
                        if (s != null) {
                            // The ack carries the same payload that went with the connect request.
                            s.success(Companion.getCONNECT_SUCCESS_ACK(), connectionManager.getDataPayload());
                        }

                        // Passes the manager itself, which gives the caller a WebSocketConnection
                        // for send and close.
                        serviceWebSocketListener.onOpen(connectionManager);
                    }
                };
                // The caller gets onOpening before the request is posted.
                serviceWebSocketListener.onOpening();
                // Posts CONNECT_REQUEST with this manager's data payload.
                DataObject.Companion.sendRequestMessage(Companion.getCONNECT_REQUEST(), connectionManager.getDataPayload());
            }

            return connectionManager;
        }

        /**
         * Returns null only when the Bundle holds no manager. A manager without a listener or
         * without connection details is returned unchanged and no socket is opened. When both
         * exist, downloadStatus is stored before the socket is opened, so the callback is already
         * in place when a listener event reads it.
         */
        @Nullable
        public final WebSocketConnectionManagerV2 performConnect(@NotNull ServiceCallback downloadStatus, @NotNull Bundle bundle) {
            WebSocketConnectionManagerV2 connectionManager;
            Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            WebSocketConnectionManagerV2 manager = (WebSocketConnectionManagerV2) DataObject.Companion.fromBundle(bundle);
            if (manager == null) {
                connectionManager = null;
            } else {
                connectionManager = manager;
                WebSocketListener socketListener = manager.webSocketListener;
                if (socketListener != null) {
                    manager.downloadStatus = downloadStatus;
                    SocketConfig socketHandler = manager.getConnectionDetails();
                    if (socketHandler != null) {
                        // Uses the shared client from NetClient, so the socket gets that client's
                        // configuration.
                        OkHttpClient okHttpClient = NetClient.Companion.getOkHttpClient();
                        Request.Builder builder = new Request.Builder();
                        builder.url(socketHandler.getUrl());
                        Map<String, String> protocolHeaders = socketHandler.getProtocolHeaders();
                        if (protocolHeaders != null) {
                            // Each configured header is added in the map's iteration order, and a
                            // null map adds none. For example, {A=1, B=2} adds "A: 1" and then "B:
                            // 2".
                            for (Map.Entry<String, String> entry : protocolHeaders.entrySet()) {
                                builder.addHeader(entry.getKey(), entry.getValue());
                            }
                        }
                        // OkHttp starts connecting in the background, so this returns before
                        // onOpen or onFailure runs.
                        manager.socket = okHttpClient.newWebSocket(builder.build(), socketListener);
                    }
                }
            }

            return connectionManager;
        }

        public final void sendFailureEvent(@NotNull Bundle bundle) {
        }

        @NotNull
        public final UIEventMessage_WebSocket sendSuccessEvent(@NotNull Bundle bundle) {
            // Wraps the given bundle in a WEBSOCKET_CONNECT UI event. It only builds the message
            // and does not dispatch it.
            return new UIEventMessage_WebSocket(Companion.getSUCCESS_EVENT(), bundle);
        }

        public final ServiceMessageType getCONNECT_FAILURE_NAK() {
            return WebSocketConnectionManagerV2.CONNECT_FAILURE_NAK;
        }

        public final ServiceMessageType getCONNECT_REQUEST() {
            return WebSocketConnectionManagerV2.CONNECT_REQUEST;
        }

        public final ServiceMessageType getCONNECT_SUCCESS_ACK() {
            return WebSocketConnectionManagerV2.CONNECT_SUCCESS_ACK;
        }

        public final UIEventMessageType getNETWORK_REQUEST_FAILURE() {
            return WebSocketConnectionManagerV2.NETWORK_REQUEST_FAILURE;
        }

        public final UIEventMessageType getSUCCESS_EVENT() {
            return WebSocketConnectionManagerV2.SUCCESS_EVENT;
        }
    }
}
