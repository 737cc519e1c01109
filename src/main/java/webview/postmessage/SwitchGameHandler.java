/*
 * On s2p.switch-game, copies the message's "gameToken" into a Bundle under GAME_TOKEN. It then
 * creates a SWITCH_GAME net-position data UI event carrying that Bundle, and ends processing.
 */
package webview.postmessage;

import android.os.Bundle;

import com.calbeza.component.components.net_position.UIEventMessage_NetPositionData;
import com.calbeza.component.uiEvents.UIEventMessageType;

public final class SwitchGameHandler extends ApiMessageHandler {

    private static final String API = "s2p.switch-game";

    public SwitchGameHandler() {
        super(API);
    }

    @Override
    public boolean onApiMatching() {
        // A missing gameToken becomes an empty string, so the Bundle always receives a non-null
        // value.
        String gameToken = jsonMessage.optString("gameToken");

        UIEventMessageType messageType = UIEventMessageType.SWITCH_GAME;
        Bundle data = new Bundle();
        data.putString("GAME_TOKEN", gameToken);
        new UIEventMessage_NetPositionData<>(messageType, data);
        return false;
    }

    public static final class SwitchGameCompanion {
        private SwitchGameCompanion() {
        }
    }

    public static final SwitchGameCompanion Companion = new SwitchGameCompanion();
}
