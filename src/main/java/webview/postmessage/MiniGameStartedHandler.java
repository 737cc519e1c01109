/*
 * Counterpart of the mini-game ended handler. It reacts to s2p.mini-game.started by creating a
 * net-position-updated UI event of type MINI_GAME_STARTED, reading no message fields. It returns
 * false to end processing.
 */
package webview.postmessage;

import com.calbeza.component.components.net_position.UIEventMessage_NetPositionUpdated;
import com.calbeza.component.uiEvents.UIEventMessageType;

public final class MiniGameStartedHandler extends ApiMessageHandler {

    private static final String API = "s2p.mini-game.started";

    public MiniGameStartedHandler() {
        super(API);
    }

    @Override
    public boolean onApiMatching() {
        new UIEventMessage_NetPositionUpdated(UIEventMessageType.MINI_GAME_STARTED);

        return false;
    }

    /**
     * Holder with no members, reachable only through Companion.
     */
    public static final class MiniGameStartedCompanion {
        private MiniGameStartedCompanion() {
        }
    }

    public static final MiniGameStartedCompanion Companion = new MiniGameStartedCompanion();
}
