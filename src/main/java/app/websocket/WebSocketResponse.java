package app.websocket;

/**
 * The HTTP answer that opened (or refused) a web socket: status message, body and code.
 */
public final class WebSocketResponse {

    public final String message;
    public final String body;
    public final int code;

    public WebSocketResponse(String message, String body, int code) {
        this.message = message;
        this.body = body;
        this.code = code;
    }
}
