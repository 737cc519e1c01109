/*
 * Reacts to s2p.mini-game.ended by creating a net-position-updated UI event of type
 * MINI_GAME_ENDED, without reading any message field. It returns false so processing stops there.
 */
package webview.postmessage;

import com.calbeza.component.components.net_position.UIEventMessage_NetPositionUpdated;
import com.calbeza.component.uiEvents.UIEventMessageType;

public final class MiniGameEndedHandler extends ApiMessageHandler {

    private static final String API = "s2p.mini-game.ended";

    public MiniGameEndedHandler() {
        super(API);
    }

    @Override
    public boolean onApiMatching() {
        new UIEventMessage_NetPositionUpdated(UIEventMessageType.MINI_GAME_ENDED);

        return false;
    }

    /**
     * Holder with no members, reachable only through Companion.
     */
    public static final class MiniGameEndedCompanion {
        private MiniGameEndedCompanion() {
        }
    }

    public static final MiniGameEndedCompanion Companion = new MiniGameEndedCompanion();
}
