/*
 * Follows the activity lifecycle to decide when the UI event queue may be flushed, and whether a
 * resume came from background or from a rotation. It owns a UIEventQueue wired to QueueCallbacks:
 * readiness asks isAppInForeground, and an update calls the subclass's uiReadyToBeUpdated.
 * onActivityStarted sets fromBackground to true only when the orientation is unchanged.
 * onActivityResumed then reports foreground with that flag, signals the queue and clears the flag.
 * Saved instance state carries the last orientation and queued events across recreation.
 */
package app.authentication;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_PresentationLayer;

import app.api.ActivityLifecycleListener;
import app.device2.UIEventQueue;
import app.navigation.UiEvent;

public abstract class BasePresentationLayer implements ActivityLifecycleListener {
    private static final String ORIENTATION_STATE_KEY = "ORIENTATION_STATE_KEY";
    private UIEventQueue eventQueueHandler;
    private FragmentHolder activityForegroundManagement;
    private boolean fromBackground;
    private int oldOrientation;

    protected BasePresentationLayer() {
        // getModuleTag is called while the subclass is still being constructed, so an
        // implementation must not rely on its own instance fields.
        this.eventQueueHandler = new UIEventQueue(new QueueCallbacks(this), new QueueCallbacks(this), getModuleTag());
        this.activityForegroundManagement = new FragmentHolder();
        // Starting as undefined means the first start sees a changed orientation, so
        // fromBackground is false on the first launch. For example, undefined (0) against portrait
        // (1) counts as a change.
        this.oldOrientation = Configuration.ORIENTATION_UNDEFINED;
    }

    public abstract String getModuleTag();

    public abstract void uiReadyToBeUpdated();

    public void addToUIEventQueue(UiEvent eventMessage) {
        eventQueueHandler.addToEventQueue(eventMessage);
    }

    private int getCurrentOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    private boolean isOrientationChanged(Context context) {
        return oldOrientation != getCurrentOrientation(context);
    }

    private void setFromBackground(boolean fromBackground) {
        this.fromBackground = fromBackground;
    }

    private void setOldOrientation(int orientation) {
        oldOrientation = orientation;
    }

    public boolean hasUIEvents() {
        return eventQueueHandler.hasEvents();
    }

    public UiEvent getUiEvent() {
        return eventQueueHandler.getEvent();
    }

    public boolean isAppInForeground() {
        return activityForegroundManagement.hasResumedActivity();
    }

    public boolean isFromBackground() {
        return fromBackground;
    }

    public void setUiReadyToBeUpdated() {
        eventQueueHandler.setQueueReadyToBeUpdated();
    }

    public void notifyForeground(boolean fromBackground) {
        new UIEventMessage_PresentationLayer(UIEventMessageType.AUTH_PRESENTATION_LAYER_APP_BECAME_FOREGROUND, fromBackground);
    }

    public void notifyBackground() {
        new UIEventMessage_PresentationLayer(UIEventMessageType.AUTH_PRESENTATION_LAYER_APP_BECAME_BACKGROUND);
    }

    public FragmentManager getFragmentManager() {
        return activityForegroundManagement.getFragmentManager();
    }


    @Override
    public void onActivityCreated(FragmentManager manager, Bundle savedInstance) {
        if (savedInstance != null) {
            // After a rotation the restored portrait value differs from the new landscape one, so
            // the following start is not treated as a return from background.
            setOldOrientation(savedInstance.getInt(ORIENTATION_STATE_KEY));
            eventQueueHandler.addSavedUIEvents(savedInstance);
        }

        activityForegroundManagement.addActivity(manager);
    }

    @Override
    public void onActivityDestroyed() {
        activityForegroundManagement.removeActivity();
    }

    @Override
    public void onActivityPaused() {
        activityForegroundManagement.updateActivity(false);
    }

    @Override
    public void onActivityResumed(Context context, FragmentManager manager) {
        // The holder is updated before the queue is signalled, because the queue's readiness check
        // asks isAppInForeground. The flag is cleared only after notifyForeground has read it.
        setOldOrientation(getCurrentOrientation(context));
        activityForegroundManagement.updateActivity(true, manager);
        notifyForeground(isFromBackground());
        setUiReadyToBeUpdated();
        setFromBackground(false);
    }

    @Override
    public void onActivityStarted(Context context) {
        boolean orientationChanged = isOrientationChanged(context);
        // Example: returning from the home screen in the same orientation gives true, while
        // rotating the device gives false.
        setFromBackground(!orientationChanged);
    }

    @Override
    public void onActivityStopped() {
        // Background is reported only when no resumed activity remains after this stop.
        if (!isAppInForeground()) {
            notifyBackground();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Only the orientation is written here.
        bundle.putInt(ORIENTATION_STATE_KEY, oldOrientation);
    }
}
