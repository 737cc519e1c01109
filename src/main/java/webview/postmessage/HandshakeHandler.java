/*
 * Replies to an s2p.handshake post message by creating a send-post-message UI event whose script
 * carries p2s.handshake with "window". It then returns false, so no later handler sees the
 * handshake.
 */
package webview.postmessage;

import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_SendPostMessage;

import app.webbridge.PostMessageScript;

public final class HandshakeHandler extends ApiMessageHandler {

    private static final String API = "s2p.handshake";
    private static final String RESPONSE = "p2s.handshake";

    public HandshakeHandler() {
        super(API);
    }

    /**
     * A new script object is built for each matched message rather than kept in a field.
     */
    private PostMessageScript getJavaScriptResponse() {
        PostMessageScript postMessageScript = new PostMessageScript(RESPONSE, "window", true);
        return postMessageScript;
    }

    @Override
    public boolean onApiMatching() {
        new UIEventMessage_SendPostMessage<>(getJavaScriptResponse());
        return false;
    }

    public static final class HandshakeCompanion {
        private HandshakeCompanion() {
        }
    }

    public static final HandshakeCompanion Companion = new HandshakeCompanion();
}
