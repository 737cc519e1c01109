package app.websocket;

/**
 * Opens web socket connections.
 */
public interface WebSocketConnector {

    /**
     * Opens a connection described by the config and reports its events to the listener.
     */
    WebSocketConnection connect(PushSocketConfig webSocketRequest, WebSocketListener2 eventLogger);

}
