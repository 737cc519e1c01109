/*
 * Holds the settings for one socket connection, fixed at construction, plus a mutable SocketStatus
 * that starts as CLOSED. The endpoint is stored with the uid already appended, and getUrl joins
 * host, port and that endpoint into a single address string.
 */
package app.bratadex;

import com.calbeza.component.components.websocket.WebSocketServiceType;
import com.calbeza.component.bratadex.SocketStatus;

import java.util.Map;

/**
 * Socket connection settings; the endpoint has the uid appended.
 */
public final class SocketConfig {

    // region Fields

    private final String host;
    private final int port;
    private final Map<String, String> protocolHeaders;
    private final String uid;
    private final String endpoint;
    private final WebSocketServiceType webSocketServiceType;
    private SocketStatus socketStatus = SocketStatus.CLOSED;

    // endregion

    // region Getters

    public final String getEndpoint() {
        return this.endpoint;
    }

    public final String getHost() {
        return this.host;
    }

    public final int getPort() {
        return this.port;
    }

    public final Map<String, String> getProtocolHeaders() {
        return this.protocolHeaders;
    }

    public final SocketStatus getSocketStatus() {
        return this.socketStatus;
    }

    public final String getUid() {
        return this.uid;
    }

    /**
     * For host "h", port 8080, endpoint "/ws/" and uid "a1" this gives "h:8080/ws/a1"; no
     * separator is inserted between endpoint and uid.
     */
    public final String getUrl() {
        return this.host + ":" + this.port + this.endpoint;
    }

    public final WebSocketServiceType getWebSocketServiceType() {
        return this.webSocketServiceType;
    }

    // endregion

    // region Setters

    public final void setSocketStatus(final SocketStatus socketStatus) {
        this.socketStatus = socketStatus;
    }

    // endregion

    // region Constructor

    public SocketConfig(final String host, final String uid, final int port, final String endpoint, final Map<String, String> protocolHeaders, WebSocketServiceType webSocketServiceType) {

        this.host = host;
        this.port = port;
        this.uid = uid;
        // Must come after the uid assignment because it reads this.uid; string concatenation
        // appends a null uid as the text "null".
        this.endpoint = endpoint + this.uid;
        this.protocolHeaders = protocolHeaders;
        this.webSocketServiceType = webSocketServiceType;
    }

    // endregion

}
