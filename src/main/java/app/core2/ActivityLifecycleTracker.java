/*
 * Tracks an activity's lifecycle to post foreground and background UI events, tell orientation
 * restarts from real returns, and flag process inconsistency through a persisted boolean. onCreate
 * sets the flag, unless a debugger is attached, and onDestroy clears it. checkConsistentProcess
 * finds the flag still set when no onDestroy followed the last onCreate, and then returns false.
 * onStart compares the current orientation with the one recorded at the last onResume or restored
 * in onCreate. onResume then reports that result in a foreground event and resets it.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_ActivityLifeCycleInfo;
import com.calbeza.orchestrator.AppDep;

public class ActivityLifecycleTracker {

    private static final String PROCESS_DETECTION = "PROCESS_DETECTION";
    private static final String ORIENTATION_STATE_KEY = "ORIENTATION_STATE_KEY";

    private int oldOrientation = 0;
    private boolean fromBackground;
    private boolean isBackgrounded;

    private int getCurrentOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    private boolean isOrientationChanged(Context context) {
        return oldOrientation != getCurrentOrientation(context);
    }

    private boolean isProcessInconsistent() {
        return AppDep.getDep().getClientConstantsPrefs().loadBoolean(PROCESS_DETECTION, false);
    }

    private void resetProcessDetection() {
        AppDep.getDep().getClientConstantsPrefs().persistBoolean(PROCESS_DETECTION, false);
    }

    private void setFromBackground(boolean isFromBackground) {
        this.fromBackground = isFromBackground;
    }

    private void setOldOrientation(int oldOrientation) {
        this.oldOrientation = oldOrientation;
    }

    private void setProcessDetection() {
        AppDep.getDep().getClientConstantsPrefs().persistBoolean(PROCESS_DETECTION, true);
    }

    /**
     * Reading the flag also clears it, so a second call returns true until onCreate sets the flag
     * again.
     */
    public boolean checkConsistentProcess() {
        boolean isProcessConsistent = true;
        if (isProcessInconsistent()) {
            isProcessConsistent = false;
            resetProcessDetection();
        }

        return isProcessConsistent;
    }

    public boolean isBackgrounded() {
        return isBackgrounded;
    }

    public boolean isFromBackground() {
        return fromBackground;
    }

    public void notifyForeground(boolean isFromBackground) {
            new UIEventMessage_ActivityLifeCycleInfo(UIEventMessageType.AUTH_PRESENTATION_LAYER_APP_BECAME_FOREGROUND,isFromBackground);
    }

    public void onCreate(Bundle savedInstanceState) {
            // With a debugger attached, neither the authentication hook nor the flag runs, so
            // checkConsistentProcess then stays true.
            if(!android.os.Debug.isDebuggerConnected()){
                AppDep.getDep().getAuthenticationProvider().activityOnCreate();
                setProcessDetection();
            }

            if (savedInstanceState != null)
                setOldOrientation(savedInstanceState.getInt(ORIENTATION_STATE_KEY));
    }

    public void onDestroy() {
        resetProcessDetection();
    }

    public void onResume(Context context) {
        setOldOrientation(getCurrentOrientation(context));
        notifyForeground(isFromBackground());
        setFromBackground(false);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(ORIENTATION_STATE_KEY, oldOrientation);
    }

    public void onStart(Context context) {
        isBackgrounded = false;
        // An unchanged orientation counts as a plain return to foreground, while a change, such as
        // portrait recorded and landscape now, leaves fromBackground false. A fresh instance
        // without saved state still holds the initial 0, so its first onStart differs and gives
        // false.
        setFromBackground(!isOrientationChanged(context));
            new UIEventMessage_ActivityLifeCycleInfo(UIEventMessageType.APP_FOREGROUNDED);
    }

    public void onStop() {
        isBackgrounded = true;
            new UIEventMessage_ActivityLifeCycleInfo(UIEventMessageType.APP_BACKGROUNDED);
    }
}
