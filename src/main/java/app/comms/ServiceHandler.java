/*
 * Handler subclass that addresses messages by ServiceMessageType, using the type's value as the
 * Message what code for sending, checking and removing. ServiceMessage objects are posted through
 * their Message with their own delay, and the ToSelf methods build messages targeted at this
 * handler.
 */
package app.comms;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.calbeza.orchestrator.services.ServiceMessageType;

public abstract class ServiceHandler extends Handler {

    /**
     * Enqueues rather than processes: only a positive delay posts later, anything else posts at
     * once.
     */
    public void handleMessage(final ServiceMessage serviceMessage) {
        if (serviceMessage.isMessageDelayed()) {
            sendMessageDelayed(serviceMessage, serviceMessage.getMessageDelay());
        } else {
            sendMessage(serviceMessage);
        }
    }

    /**
     * Matches pending messages by what code alone, whatever their data.
     */
    public boolean hasMessages(final ServiceMessageType serviceMessageType) {
        return hasMessages(serviceMessageType.getValue());
    }

    public boolean messageNotPresent(final ServiceMessageType serviceMessageType) {
        return (!hasMessages(serviceMessageType));
    }

    public void removeMessages(final ServiceMessageType serviceMessageType) {
        removeMessages(serviceMessageType.getValue());
    }

    public void sendMessage(final ServiceMessage serviceMessage) {
        this.sendMessageDelayed(serviceMessage, 0);
    }

    public void sendMessageDelayed(final ServiceMessage serviceMessage, long delay) {
        sendMessageDelayed(serviceMessage.getMessage(), delay);
    }

    public void sendMessageDelayedToSelf(final ServiceMessageType serviceMessageType, int delay) {
        sendEmptyMessageDelayed(serviceMessageType.getValue(), delay);
    }

    /**
     * Message.obtain ties the message to this handler; a null Bundle is simply not attached.
     */
    public void sendMessageDelayedToSelf(final ServiceMessageType serviceMessageType, final Bundle data, int delay) {
        Message messageObj = Message.obtain(this, serviceMessageType.getValue());

        if (data != null) {
            messageObj.setData(data);
        }

        sendMessageDelayed(messageObj, delay);
    }

    public void sendMessageToSelf(final ServiceMessageType serviceMessageType) {
        sendMessageDelayedToSelf(serviceMessageType, 0);
    }

    public void sendMessageToSelf(final ServiceMessageType serviceMessageType, final Bundle data) {
        sendMessageDelayedToSelf(serviceMessageType, data, 0);
    }
}
