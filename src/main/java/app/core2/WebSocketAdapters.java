package app.core2;

import app.websocket.WebSocketConnection;
import app.websocket.WebSocketResponse;

import okhttp3.Response;
import okhttp3.WebSocket;

import org.jetbrains.annotations.NotNull;

public final class WebSocketAdapters {
    @NotNull
    public static final WebSocketResponse asSocketResponse(@NotNull Response response) {
        String message = response.message();
        // Copies the status message and code. The body is converted with String.valueOf.
        return new WebSocketResponse(message, String.valueOf(response.body()), response.code());
    }
    @NotNull
    public static final WebSocketConnection asWebSocketInterface(@NotNull WebSocket socket) {
        // Returns a new wrapper on every call.
        return new OkHttpWebSocketConnector.WebSocketSession(socket);
    }
}
