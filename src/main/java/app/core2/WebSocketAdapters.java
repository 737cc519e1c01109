/*
 * Converts OkHttp websocket and response objects into the app's own websocket types, used by the
 * connector and its listener adapter.
 */
package app.core2;

import app.websocket.WebSocketConnection;
import app.websocket.WebSocketResponse;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;

import org.jetbrains.annotations.NotNull;

public final class WebSocketAdapters {
    @NotNull
    public static final WebSocketResponse asSocketResponse(@NotNull Response response) {
        String message = response.message();
        // Copies the status message and code. The body content is read without consuming it.
        return new WebSocketResponse(message, bodyText(response), response.code());
    }

    private static String bodyText(Response response) {
        ResponseBody body = response.body();
        // A missing body and a failed read both give an empty string, so a response object is
        // still built.
        if (body == null) {
            return "";
        }
        try {
            // Long.MAX_VALUE lets the peek copy the whole body with no size cap.
            return response.peekBody(Long.MAX_VALUE).string();
        } catch (IOException e) {
            return "";
        }
    }
    @NotNull
    public static final WebSocketConnection asWebSocketInterface(@NotNull WebSocket socket) {
        return new OkHttpWebSocketConnector.WebSocketSession(socket);
    }
}
