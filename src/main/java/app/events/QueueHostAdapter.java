/*
 * Connects a UIEventQueue to the EventHandler that owns it: the queue's readiness check gets the
 * host's foreground state, and each update calls the host's handleIncomingEvents().
 */
package app.events;

import app.device2.UIEventQueue;

public final class QueueHostAdapter implements UIEventQueue.ReadyToUpdateCallback, UIEventQueue.UpdateCallback {
    public final EventHandler host;

    public QueueHostAdapter(EventHandler host) {
        this.host = host;
    }

    @Override // app.device2.UIEventQueue.ReadyToUpdateCallback
    public boolean isReadyToUpdateQueue() {
        return this.host.isAppInForeground();
    }

    @Override // app.device2.UIEventQueue.UpdateCallback
    public void update() {
        this.host.handleIncomingEvents();
    }
}
