/*
 * Handles gaming push messages of the SubsequentBonus type. It checks the gaming topic and the GM=
 * prefix, parses the gaming envelope, and confirms the type before creating the subsequent bonus
 * UI event message.
 */
package bonus.push;

import com.calbeza.component.components.offers.subsequent_bonus.UIEventMessage_SubsequentBonusOfferPushMessageReceived;
import com.calbeza.component.components.websocket.push_message.plugins.GamingPushMessageType;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.google.gson.JsonElement;

import app.device2.GsonFactory;
import app.push.PushMessage;

/**
 * The plugin that handles all the gaming Subsequent Bonus related push messages.
 */
public final class SubsequentBonusPushHandler extends GamingPushHandler {
    @Override
    public boolean handle(PushMessage pushMessage) {
        if (!isGamingPushMessage(pushMessage) || !isEnabled()) {
            return false;
        }

        GamingPushMessage gamingPushMessage = parseGamingPushMessage(pushMessage);

        // A null parse result or any other message type returns false before the event is created.
        if (gamingPushMessage == null || !canHandleMessageType(gamingPushMessage)) {
            return false;
        }

        return handleSubsequentBonusPushMessage(gamingPushMessage);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean canHandleMessageType(GamingPushMessage message) {
        return message.getType() == GamingPushMessageType.SubsequentBonus;
    }

    private boolean handleSubsequentBonusPushMessage(GamingPushMessage pushMessage) {
        // The message data is not read here; every matching message creates the same event and
        // returns true.
        new UIEventMessage_SubsequentBonusOfferPushMessageReceived(UIEventMessageType.SUBSEQUENT_BONUS_PUSH_MESSAGE_RECEIVED);

        return true;
    }

    /**
     * Decodes message data into subsequent bonus details with the bonus adapter map, so
     * BelleRioType fields are read from JSON integers.
     */
    private SubsequentBonusPushMessageData parseSubsequentBonusPushMessage(JsonElement messageData) {
        return GsonFactory.Companion
                .getGsonWithTypeAdapters(GamingBonusTypeAdapters.getGamingBonusPushMessageTypeAdapters())
                .fromJson(messageData, SubsequentBonusPushMessageData.class);
    }
}
