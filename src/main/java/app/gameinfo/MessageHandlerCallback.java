/*
 * Lets one Handler.Callback class serve four owners. The type picks which static message handler
 * gets the target and the message, and that handler's boolean result goes back to the Handler as
 * the handled flag.
 */
package app.gameinfo;

import android.os.Handler;
import android.os.Message;

import app.core2.ChildSupportPoller;
import app.fenlevo.MelneVelViewHolder;
import app.messaging.MessageProcessor;

public final class MessageHandlerCallback implements Handler.Callback {

    // Selects which message handler the target is forwarded to.
    public final int type;
    public final Object target;

    public MessageHandlerCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Types 0 to 2 are named; any other value treats the target as a ChildSupportPoller.
        switch (this.type) {
            case 0:
                return GameInfoSubFragment.handleProgressMessage((GameInfoSubFragment) this.target, message);
            case 1:
                return MelneVelViewHolder.onMainThreadMessage((MelneVelViewHolder) this.target, message);
            case 2:
                return MessageProcessor.processMessage((MessageProcessor) this.target, message);
            default:
                return ChildSupportPoller.handleMessage((ChildSupportPoller) this.target, message);
        }
    }
}
