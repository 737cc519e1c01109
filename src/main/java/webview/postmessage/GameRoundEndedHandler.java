/*
 * Handles the s2p.game-round.ended post message. When the content provider reports net position as
 * enabled, it creates a net-position-updated UI event tagged as coming from the game provider.
 * Every matching message ends processing, whether or not the event was created.
 */
package webview.postmessage;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.net_position.UIEventMessage_NetPositionUpdated;
import com.calbeza.component.uiEvents.UIEventMessageType;

public final class GameRoundEndedHandler extends ApiMessageHandler {

    private static final String API = "s2p.game-round.ended";

    public GameRoundEndedHandler() {
        super(API);
    }

    @Override
    public boolean onApiMatching() {
        if (AppDepComponent.getComponentDep().getContentProviderInterface().isNetPositionEnabled()) {
            new UIEventMessage_NetPositionUpdated(UIEventMessageType.NET_POSITION_FROM_GAME_PROVIDER);
        }

        return false;
    }

    /**
     * Empty holder with a private constructor; the static Companion field is its only instance.
     */
    public static final class GameRoundEndedCompanion {
        private GameRoundEndedCompanion() {
        }
    }

    public static final GameRoundEndedCompanion Companion = new GameRoundEndedCompanion();
}
