/*
 * Connects a UIEventQueue to its owning handler. The queue counts as ready only while the app is
 * in the foreground, and an update drains it through the owner's handleIncomingEvents().
 */
package app.core2;

import app.device2.UIEventQueue;

public final class HandlerCallbacks implements UIEventQueue.ReadyToUpdateCallback, UIEventQueue.UpdateCallback {
    public final BaseUIEventHandler owner;
    public HandlerCallbacks(BaseUIEventHandler baseUIEventHandler) {
        owner = baseUIEventHandler;
    }
    @Override
    public boolean isReadyToUpdateQueue() {
        return owner.isAppInForeground();
    }

    @Override
    public void update() {
        owner.handleIncomingEvents();
    }
}
