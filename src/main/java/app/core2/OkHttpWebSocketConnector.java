/*
 * Opens websockets through the shared OkHttp client and adapts OkHttp's socket and listener types
 * to the app's own websocket interfaces. connect builds the request from the push socket config
 * and attaches an adapter that forwards each OkHttp callback to the app listener. It then returns
 * the socket wrapped as a WebSocketConnection. As a shutdown task it has nothing to reinitialise
 * or release.
 */
package app.core2;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import app.resources2.AbstractShutdownTask;
import app.websocket.PushSocketConfig;
import app.websocket.WebSocketConnection;
import app.websocket.WebSocketConnector;
import app.websocket.WebSocketListener2;
import app.net.client.NetClient;

import org.jetbrains.annotations.NotNull;

public class OkHttpWebSocketConnector extends AbstractShutdownTask implements WebSocketConnector {

    @Override
    public @NotNull WebSocketConnection connect(@NotNull PushSocketConfig connectionDetails, @NotNull WebSocketListener2 webSocketListener) {
        final Request.Builder builder = new Request.Builder();

        builder.url(connectionDetails.getUrl());

        // Headers are optional; with none, only the URL is set on the request.
        final Map<String, String> headers = connectionDetails.getProtocolHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> entry: headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        // newWebSocket returns before the connection opens; the outcome is reported through the
        // adapter's callbacks.
        final WebSocket webSocket = NetClient.Companion.getOkHttpClient().newWebSocket(builder.build(), new WebSocketListenerAdapter(webSocketListener));
        return WebSocketAdapters.asWebSocketInterface(webSocket);
    }
    /**
     * Each callback wraps the OkHttp socket in a new session object, so the app listener gets a
     * different wrapper on each call, all backed by the same socket.
     */
    public static final class WebSocketListenerAdapter extends WebSocketListener {
        private final WebSocketListener2 listener;
        public WebSocketListenerAdapter(@NotNull WebSocketListener2 wsIface) {
            super();
            this.listener = wsIface;
        }
        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            this.listener.onClosed(WebSocketAdapters.asWebSocketInterface(webSocket), code, reason);
        }
        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            this.listener.onClosing(WebSocketAdapters.asWebSocketInterface(webSocket), code, reason);
        }
        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // OkHttp may report a failure with no HTTP response, so null is passed on rather than
            // converted.
            this.listener.onFailure(WebSocketAdapters.asWebSocketInterface(webSocket), t, response == null ? null : WebSocketAdapters.asSocketResponse(response));
        }
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            this.listener.onMessage(WebSocketAdapters.asWebSocketInterface(webSocket), text);
        }
        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // Binary frames are handed on as a plain byte array.
            this.listener.onMessage(WebSocketAdapters.asWebSocketInterface(webSocket), bytes.toByteArray());
        }
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            this.listener.onOpen(WebSocketAdapters.asWebSocketInterface(webSocket), WebSocketAdapters.asSocketResponse(response));
        }
    }
    /**
     * send and close return OkHttp's result, which is false when the message or close could not be
     * enqueued, for example on a socket that is already closing.
     */
    public static final class WebSocketSession implements WebSocketConnection {
        @NotNull
        private final WebSocket socket;
        public WebSocketSession(@NotNull WebSocket socket) {
            super();
            this.socket = socket;
        }
        @Override
        public boolean send(String data) {
            return this.socket.send(data);
        }
        @Override
        public boolean close(int code, String reason) {
            return this.socket.close(code, reason);
        }
    }

    @Override
    public void reInitialise() {
    }

    @Override
    public void shutdownProcess() {
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }
}
