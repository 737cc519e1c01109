package bonus.push;

import app.push.PushMessage;

/**
 * The plugin that handles the push messages.
 */
public interface PushMessagePlugin {
    /**
     * What it does:
     * Starts a sequence of the steps needed to handle a received Push message.
     *
     * @param pushMessage the received PushMessage
     * @return true if the plugin handled the given push message, else false
     */
    boolean handle(PushMessage pushMessage);
}
