/*
 * Adapts a handler to the queue's callbacks. The queue may update only while the app is in the
 * foreground, and each update drains events through handleIncomingEvents().
 */
package auth;

import app.device2.UIEventQueue;

final public class EventQueueAdapter implements UIEventQueue.ReadyToUpdateCallback, UIEventQueue.UpdateCallback {

    public final BaseUIEventHandler handler;

    public EventQueueAdapter(BaseUIEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean isReadyToUpdateQueue() {
        return handler.isAppInForeground();
    }

    @Override
    public void update() {
        this.handler.handleIncomingEvents();
    }

}
