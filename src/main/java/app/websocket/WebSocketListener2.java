/*
 * Callbacks report a socket's open, closing, closed and failure events and its text or binary
 * messages, each passing the WebSocketConnection so the handler can send or close on it.
 */
package app.websocket;

/**
 * A listener for events on a web socket.
 */
public interface WebSocketListener2 {

    void onOpen(WebSocketConnection webSocket, WebSocketResponse response);

    void onClosed(WebSocketConnection webSocket, int code, String reason);

    void onClosing(WebSocketConnection webSocket, int code, String reason);

    void onFailure(WebSocketConnection webSocket, Throwable t, WebSocketResponse response);

    void onMessage(WebSocketConnection webSocket, String text);

    void onMessage(WebSocketConnection webSocket, byte[] bytes);

}
