/*
 * Periodically asks the server whether the session is still authenticated, and logs out when it is
 * not. UI events arriving through the event bus are queued and then drained in
 * handleIncomingEvents. That method starts the timer after a session request finishes while
 * authenticated, and stops it when the app goes to the background or the user is logged out.
 * Timing runs on a shared background handler thread: a start message cancels any pending fire and
 * schedules one 15 seconds later, and each fire sends the check request and schedules the next. A
 * negative response triggers an unauthenticated logout followed by a session-expired notice.
 */
package app.auth2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import app.authentication.Authentication;
import app.auth.response.AuthenticatedResponse;
import app.api.AuthContext;
import app.navigation.UiEvent;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.network.requests.LogoutRequest;
import com.calbeza.orchestrator.auth.network.requests.SessionAuthenticationStateRequest;
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_Authentication;
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_PresentationLayer;

public class SessionExpiryTimer extends AuthModuleBase implements SessionExpiryControl {

    public static final String TAG = "t6.x";

    private static final String THREAD_NAME = "SESSION_EXPIRY_TIMER";
    private static final int TIMER_MSG_START = 8891;
    private static final int TIMER_MSG_FIRE = 8893;

    // the time between timer fires. Defines how often the auth token is checked
    private static final int TIMER_TICK_MILLIS = 15000;

    /**
     * The thread and handler are static, so all instances share one looper and one message queue;
     * the thread is started in the static block so getLooper can return its looper when the
     * handler is built.
     */
    private static HandlerThread handlerThread = new HandlerThread(THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND);
    private static Handler handler;

    static {
        handlerThread.start();
    }

    private SessionAuthenticationStateRequest.SessionAuthenticationStateListener sessionAuthenticationStateDelegate;

    public SessionExpiryTimer(AuthContext context) {
        super(context);

        register();
        setupHandler();
        setupSessionAuthenticationStateDelegate();
    }

    private Authentication getAuthentication() {
        return Authentication.getDep();
    }

    private void setupHandler() {
        if(handler==null) {
            handler = new Handler(handlerThread.getLooper()) {
                private void scheduleTimerFire() {
                    // The hasMessages guard keeps at most one pending fire, so repeated fires or
                    // starts never stack up extra ticks.
                    if(!hasMessages(TIMER_MSG_FIRE)) {
                        sendEmptyMessageDelayed(TIMER_MSG_FIRE, TIMER_TICK_MILLIS);
                    }
                }
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case TIMER_MSG_START:
                            removeMessages(TIMER_MSG_FIRE); // stops any currently running timer.
                            scheduleTimerFire();
                            break;
                        case TIMER_MSG_FIRE:
                            timerFired();
                            // Rescheduling happens whether or not a request was sent, so ticking
                            // continues while unauthenticated until stopTiming clears the queue.
                            scheduleTimerFire();
                            break;
                    }
                }
            };
        }
    }

    private void setupSessionAuthenticationStateDelegate() {
        sessionAuthenticationStateDelegate = new SessionAuthenticationStateRequest.SessionAuthenticationStateListener() {
            @Override
            public void requestCompletedSuccessfully(AuthenticatedResponse response) {
                if(!response.getAuthenticated()) {
                    getLogoutManager().logoutForType(LogoutRequest.LogoutType.unauthenticated);
                    getManagementInterface().sessionExpired();
                }
            }

            @Override
            public void requestDidFail(Error error) {

            }
        };
    }

    private void stopTiming() {
        if(handler!=null) {
            // Passing null removes every pending message and callback on the shared handler,
            // including any queued start message.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void timerFired() {
        Authentication authentication = getAuthentication();
        if(authentication.isAuthenticated()) {
            getNetworkRequestManager().executeSessionAuthenticationStateRequest(sessionAuthenticationStateDelegate);
        }
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public void handleIncomingEvents() {
        while(hasUIEvents()) {
            final UiEvent uiEvent = getUiEvent();
            final UIEventMessageType uiEventType = uiEvent.getUIEventType();
            switch (uiEventType) {
                case AUTHENTICATION_SESSION_REQUEST_FINISHED:
                    // Each time this event arrives while authenticated, the countdown restarts
                    // from the full 15-second interval.
                    if(getAuthentication().isAuthenticated()) {
                        startTiming();
                    }
                    break;
                case AUTH_PRESENTATION_LAYER_APP_BECAME_BACKGROUND:
                case AUTH_NOTIFICATIONS_LOGGED_OUT:
                    stopTiming();
                    break;
            }
            // Every event is handed on to the base class after local handling, whether or not this
            // module acted on it.
            super.handleIncomingEvents(uiEvent);
        }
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

    @Override
    public void startTiming() {
        if(handler==null) {
            setupHandler();
        }
        handler.sendEmptyMessage(TIMER_MSG_START);
    }
}
