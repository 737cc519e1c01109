/*
 * Bridges a BaseActivity to UIEventQueue: the queue may update only while the activity's resumed
 * flag is set, and each update calls the activity's uiReadyToBeUpdated.
 */
package app.activity;

import app.device2.UIEventQueue;

public final class ActivityQueueCallback implements UIEventQueue.ReadyToUpdateCallback, UIEventQueue.UpdateCallback {

    public final BaseActivity owner;

    public ActivityQueueCallback(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean isReadyToUpdateQueue() {
        return BaseActivity.isActivityResumed(owner);
    }

    @Override
    public void update() {
        owner.uiReadyToBeUpdated();
    }
}
