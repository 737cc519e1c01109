/*
 * Connects a BaseFragment to UIEventQueue: the queue asks isQueueReady before updating, and update
 * calls the fragment's uiReadyToBeUpdated.
 */
package app.base;

import app.device2.UIEventQueue;

public final class FragmentQueueCallback implements UIEventQueue.ReadyToUpdateCallback, UIEventQueue.UpdateCallback {

    public final BaseFragment owner;

    public FragmentQueueCallback(BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean isReadyToUpdateQueue() {
        return BaseFragment.isQueueReady(owner);
    }

    @Override
    public void update() {
        owner.uiReadyToBeUpdated();
    }
}
