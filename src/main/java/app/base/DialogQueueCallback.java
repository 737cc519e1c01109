/*
 * Connects a BaseDialogFragment to UIEventQueue: readiness comes from isFragmentResumed, and
 * updates go through the static callUiReadyToBeUpdated on the owning fragment.
 */
package app.base;

import app.device2.UIEventQueue;

public final class DialogQueueCallback implements UIEventQueue.ReadyToUpdateCallback, UIEventQueue.UpdateCallback {

    public final BaseDialogFragment owner;

    public DialogQueueCallback(final BaseDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean isReadyToUpdateQueue() {
        return BaseDialogFragment.isFragmentResumed(owner);
    }

    @Override
    public void update() {
        BaseDialogFragment.callUiReadyToBeUpdated(owner);
    }
}
