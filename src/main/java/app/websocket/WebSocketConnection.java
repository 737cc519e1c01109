package app.websocket;

/**
 * A single connection to a web socket.
 */
public interface WebSocketConnection {

    boolean send(String text);

    /**
     * Close takes a numeric status code plus a reason string.
     */
    boolean close(int code, String reason);

}
