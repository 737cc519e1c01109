package bonus.push;

import com.calbeza.component.components.websocket.push_message.PushMessageTopic;
import app.device2.GsonFactory;
import app.push.PushMessage;
import kotlin.jvm.internal.Intrinsics;

/**
 * The parent plugin, that handles all the gaming push messages.
 * It does not implement the base methods, and subclasses are more specific.
 */
public abstract class GamingPushHandler implements PushMessagePlugin {
    private final String gamingPushMessageSeparator = "GM=";
    private final String gamingPushMessageTail = ";";

    @Override
    public abstract boolean handle(PushMessage pushMessage);

    public abstract boolean isEnabled();

    public abstract boolean canHandleMessageType(GamingPushMessage message);

    /**
     * What it does:
     *  takes the given received push message, and builds the GamingPushMessage object that contains all gaming details.
     *
     * @param pushMessage the received PushMessage
     * @return the gaming GamingPushMessage, containing the actual gaming related push message details
     */
    public final GamingPushMessage parseGamingPushMessage(PushMessage pushMessage) {
        String message = pushMessage.getMessage();

        // keep only the part after the separator, when it is present
        String actualMessage = message;
        // For example "GM={...};" leaves "{...}"; without the separator the whole message is kept.
        int separatorIndex = actualMessage.indexOf(gamingPushMessageSeparator);
        if (separatorIndex != -1) {
            actualMessage = actualMessage.substring(separatorIndex + gamingPushMessageSeparator.length());
        }
        // and cut it before the tail, when it is present
        int tailIndex = actualMessage.indexOf(gamingPushMessageTail);
        // Everything from the first ';' on is dropped, even a ';' inside the JSON itself.
        if (tailIndex != -1) {
            actualMessage = actualMessage.substring(0, tailIndex);
        }

        // Gson gives null for an empty payload, which the subclasses check for.
        return GsonFactory.Companion
                .getGsonWithTypeAdapters(GamingPushMessageTypeAdapters.getGamingPushMessageTypeAdapters())
                .fromJson(actualMessage, GamingPushMessage.class);
    }

    /**
     * What it does:
     *  checks if the received PushMessage is of gaming type or not.
     *
     * @return true if the given push message is a gaming type, else false
     */
    public final boolean isGamingPushMessage(PushMessage pushMessage) {
        // Both the gaming topic and a leading "GM=" are required here, though parsing alone
        // tolerates a missing prefix.
        return Intrinsics.areEqual(pushMessage.getTopic(), PushMessageTopic.Gaming.getTopic())
                && pushMessage.getMessage().startsWith(gamingPushMessageSeparator);
    }
}
