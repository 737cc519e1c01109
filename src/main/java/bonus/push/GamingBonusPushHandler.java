/*
 * Handles gaming push messages of the GamingBonus type. It checks the gaming topic and the GM=
 * prefix, parses the gaming envelope, and confirms the type. It then decodes the envelope's
 * message data into bonus details and passes them to the bonus handler taken from the app
 * dependency component. handle returns true only when that handler reports success; every earlier
 * rejection returns false.
 */
package bonus.push;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.websocket.push_message.plugins.GamingPushMessageType;
import com.google.gson.JsonElement;

import app.bellerio.BelleRioHandler;
import app.device2.GsonFactory;
import app.push.PushMessage;

/**
 * The plugin that handles all the gaming Bonus related push messages.
 */
public final class GamingBonusPushHandler extends GamingPushHandler {
    @Override
    public boolean handle(PushMessage pushMessage) {
        // The cheap topic and prefix check runs first, so non-gaming messages never reach Gson.
        if (!isGamingPushMessage(pushMessage) || !isEnabled()) {
            return false;
        }

        GamingPushMessage gamingPushMessage = parseGamingPushMessage(pushMessage);
        // A null parse result, such as from an empty envelope, or any type other than GamingBonus
        // stops here with false.
        if (gamingPushMessage == null || !canHandleMessageType(gamingPushMessage)) {
            return false;
        }

        return handleGamingBonusPushMessage(gamingPushMessage);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean canHandleMessageType(GamingPushMessage message) {
        return message.getType() == GamingPushMessageType.GamingBonus;
    }

    private boolean handleGamingBonusPushMessage(GamingPushMessage gamingPushMessage) {
        boolean handled = false;

        // Missing message data, or data that Gson decodes to null, leaves handled false.
        JsonElement messageData = gamingPushMessage.getMessageData();
        if (messageData != null) {
            GamingBonusPushMessageData bonusData = parseGamingBonusPushMessage(messageData);
            if (bonusData != null) {
                BelleRioHandler belleRioHandler = AppDepComponent.getComponentDep().getBelleRioProvider();
                Boolean result = belleRioHandler == null ? null : belleRioHandler.handleBonusType(bonusData);
                // With no bonus dialog provider, or a null result, this returns false.
                handled = result != null && result;
            }
        }

        return handled;
    }

    /**
     * The bonus adapters let BelleRioType fields decode from numbers.
     */
    private GamingBonusPushMessageData parseGamingBonusPushMessage(JsonElement messageData) {
        // Gson reads the JsonElement tree directly, so the data is not turned back into text
        // first.
        return GsonFactory.Companion
                .getGsonWithTypeAdapters(GamingBonusTypeAdapters.getGamingBonusPushMessageTypeAdapters())
                .fromJson(messageData, GamingBonusPushMessageData.class);
    }
}
