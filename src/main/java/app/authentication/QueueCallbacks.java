/*
 * Connects both UIEventQueue callbacks to one presentation layer: the queue may update only while
 * the app is in the foreground, and an update drains the queue through uiReadyToBeUpdated.
 */
package app.authentication;

import app.device2.UIEventQueue;

public final class QueueCallbacks implements UIEventQueue.ReadyToUpdateCallback, UIEventQueue.UpdateCallback {
    public final BasePresentationLayer presentation;

    public QueueCallbacks(BasePresentationLayer presentation) {
        this.presentation = presentation;
    }

    @Override
    public boolean isReadyToUpdateQueue() {
        return presentation.isAppInForeground();
    }

    @Override
    public void update() {
        presentation.uiReadyToBeUpdated();
    }
}
