/*
 * Counts down the session time limit once per second and logs the user out shortly before it runs
 * out. updateRemainingSessionTime sets the count and starts one-second ticks on a shared
 * background handler thread. Each tick decrements the count, and when it reaches 3 or less the
 * timer is stopped, a session-limit logout is requested and the management interface is told the
 * limit was reached. Events from the event bus are queued and drained in handleIncomingEvents,
 * where moving to the background or being logged out resets the countdown. The count is guarded by
 * synchronizing on the instance, since it is written from the caller's thread and decremented on
 * the handler thread.
 */
package app.auth2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import app.api.AuthContext;
import app.navigation.UiEvent;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.network.requests.LogoutRequest;
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_Authentication;
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_PresentationLayer;

public class SessionLimitTimer extends AuthModuleBase implements SessionTimeListener {
    public static final String TAG = "t6.z";

    private static final int TIMER_MSG_START = 10;
    private static final int TIMER_MSG_STOP = 20;
    private static final int TIMER_MSG_FIRE = 30;

    private static final int REMAINING_SECONDS_SHOW_ALERT = 3;
    private static final int ONE_SECOND_IN_MILLIS = 1000;
    private static final int ONE_SECOND = 1;
    private static final int ZERO = 0;

    // used for the timer
    private static HandlerThread handlerThread = new HandlerThread("SL_TIMER", Process.THREAD_PRIORITY_BACKGROUND);
    private static Handler handler;

    static {
        handlerThread.start();
    }

    // auth module implementation details
    private int remainingSessionTimeSeconds = ZERO;

    public SessionLimitTimer(AuthContext context) {
        super(context);
        register();
    }

    /**
     * Stops ticking and zeroes the count, so a later update starts from a fresh value.
     */
    private void reset() {
        stopTimer();

        synchronized (this) {
            remainingSessionTimeSeconds = ZERO;
        }
    }

    private void setupHandler() {
        if(handler==null) {
            handler = new Handler(handlerThread.getLooper()) {
                private void scheduleTimerFire() {
                    if(!hasMessages(TIMER_MSG_FIRE)) {
                        sendEmptyMessageDelayed(TIMER_MSG_FIRE, ONE_SECOND_IN_MILLIS);
                    }
                }

                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case TIMER_MSG_START:
                            // A start does not remove a pending fire, so an update made while
                            // ticking keeps the existing one-second phase instead of restarting
                            // it.
                            scheduleTimerFire();
                            break;
                        case TIMER_MSG_STOP:
                            removeMessages(TIMER_MSG_FIRE);
                            break;
                        case TIMER_MSG_FIRE:
                            timerFired();
                            scheduleTimerFire();
                            break;
                    }
                }
            };
        }
    }

    private void startTimer() {
        if(handler==null) {
            setupHandler();
        }
        handler.sendEmptyMessage(TIMER_MSG_START);
    }

    private void stopTimer() {
        if(handler!=null) {
            // The stop goes to the front of the queue so it is handled before any pending start or
            // fire; when called from timerFired, handleMessage then schedules the next fire, and
            // this stop, handled right after, removes it.
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, TIMER_MSG_STOP));
        }
    }

    private void timerFired() {
        final boolean limitReached;
        synchronized (this) {
            // Example: after an update to 10, ticks take the count to 9, 8 and on down to 3, so
            // logout follows on the seventh tick; an update to 4 or less logs out on the first
            // tick.
            --remainingSessionTimeSeconds;
            limitReached = remainingSessionTimeSeconds<=REMAINING_SECONDS_SHOW_ALERT;
        }
        if(limitReached) {
            // The timer is stopped here, so it triggers once per countdown when the count reaches 3 or less.
            stopTimer();
            getLogoutManager().logoutForType(LogoutRequest.LogoutType.sessionLimit);
            getManagementInterface().sessionLimitReached();
        }
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public UiEvent getUiEvent() {
        return super.getUiEvent();
    }

    @Override
    public void handleIncomingEvents() {
        while(hasUIEvents()) {
            final UiEvent uiEvent = getUiEvent();
            final UIEventMessageType uiEventType = uiEvent.getUIEventType();
            switch (uiEventType) {
                case AUTH_PRESENTATION_LAYER_APP_BECAME_BACKGROUND:
                case AUTH_NOTIFICATIONS_LOGGED_OUT:
                    reset();
                    break;
            }

            super.handleIncomingEvents(uiEvent);
        }
    }

    @Override
    public boolean hasUIEvents() {
        return super.hasUIEvents();
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_Authentication event) {
        addToUIEventQueue(event);
    }

    @Subscribe
    @Override
    public void onEventMessage(UIEventMessage_PresentationLayer event) {
        addToUIEventQueue(event);
    }

    /**
     * Updates the remaining number of seconds until the session limit is reached.
     * @param remainingSessionTimeSeconds the number of seconds until session limit reached
     */
    @Override
    public void updateRemainingSessionTime(int remainingSessionTimeSeconds) {
        synchronized (this) {
            this.remainingSessionTimeSeconds = remainingSessionTimeSeconds;
        }

        // Every update starts ticking again, including after a reset or after the limit was
        // reached.
        startTimer();
    }
}
