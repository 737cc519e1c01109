/*
 * Extends the base handler chain with six post-message handlers. The base constructor adds its
 * handlers first, so these run after them and are skipped when an earlier handler returns false.
 */
package app.webbridge;

import webview.postmessage.GameRoundEndedHandler;
import webview.postmessage.HandshakeHandler;
import webview.postmessage.MiniGameEndedHandler;
import webview.postmessage.MiniGameStartedHandler;
import webview.postmessage.StickyHeaderHideHandler;
import webview.postmessage.SwitchGameHandler;

public class DefaultNotificationsBridge extends NotificationsBridge {

    public DefaultNotificationsBridge() {
        super();

        postMessagePluginList.add(new HandshakeHandler());
        postMessagePluginList.add(new GameRoundEndedHandler());
        postMessagePluginList.add(new MiniGameStartedHandler());
        postMessagePluginList.add(new MiniGameEndedHandler());
        postMessagePluginList.add(new StickyHeaderHideHandler());
        postMessagePluginList.add(new SwitchGameHandler());
    }
}
