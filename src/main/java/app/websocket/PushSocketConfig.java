/*
 * Holds the settings for one push socket: host, port, handshake and subscription topics, a uid and
 * protocol headers, all fixed at construction, plus a URL derived from them that alone can be
 * replaced later.
 */
package app.websocket;

import com.calbeza.component.components.websocket.push_message.PushMessageTopic;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PushSocketConfig {

    private final String host;
    private final int port;
    private final PushMessageTopic handshakeTopic;
    private final PushMessageTopic[] topics;
    private final String uid;
    private final Map<String, String> protocolHeaders;
    /**
     * Built once in the constructor from host, port and uid; after setUrl it no longer follows
     * those fields.
     */
    private String url;

    public PushSocketConfig(String host, int port, PushMessageTopic handshakeTopic, PushMessageTopic[] topics, String uid, Map<String, String> protocolHeaders) {
        this.host = host;
        this.port = port;
        this.handshakeTopic = handshakeTopic;
        this.topics = topics;
        this.uid = uid;
        this.protocolHeaders = protocolHeaders;
        // For host h, port 443 and uid u this gives h:443/zap?uid=u, with no scheme added and
        // nothing encoded.
        url = host + ":" + port + "/zap?uid=" + uid;
    }

    public PushSocketConfig(String host, int port, PushMessageTopic handshakeTopic, PushMessageTopic[] topics, String uid, Map protocolHeaders, int mask, DefaultConstructorMarker marker) {
        // When bit value 2 of mask is set, the given port is ignored and 443 is used; the marker
        // is never read.
        this(host, (mask & 2) != 0 ? 443 : port, handshakeTopic, topics, uid, protocolHeaders);
    }

    public final PushMessageTopic getHandshakeTopic() {
        return handshakeTopic;
    }

    public final String getHost() {
        return host;
    }

    public final int getPort() {
        return port;
    }

    public final Map<String, String> getProtocolHeaders() {
        return protocolHeaders;
    }

    public final PushMessageTopic[] getTopics() {
        return topics;
    }

    public final String getUid() {
        return uid;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
