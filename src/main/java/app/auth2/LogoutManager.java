/*
 * Starts logouts and hosts the background thread on which they finish. Every logout form reaches
 * the three-argument logoutForType, which hands a LogoutResultReceiver to the management
 * interface's willLogout. The actual logout runs later on logoutHandler, once that receiver
 * completes with success. An AUTH_NOTIFICATIONS_LOGOUT event, queued by onEventMessage, starts a
 * normal logout when the queue is drained.
 */
package app.auth2;

import android.os.Handler;
import android.os.HandlerThread;

import org.greenrobot.eventbus.Subscribe;

import app.navigation.UiEvent;

import app.api.AuthContext;

import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.network.requests.LogoutRequest;
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_Authentication;

public class LogoutManager extends AuthModuleBase implements LogoutApi {

    public static final String TAG = "t6.n";

    private static final String THREAD_NAME = "LogoutProcess";

    /**
     * Package-private so that LogoutResultReceiver can post onto it; each manager instance creates
     * its own thread for it.
     */
    Handler logoutHandler;

    public LogoutManager(AuthContext authenticationManagementInterface) {
        super(authenticationManagementInterface);
        register();
        createLogoutHandler();
    }

    private void createLogoutHandler() {
        // The thread must be started before getLooper is called, since HandlerThread returns null
        // for a thread that is not yet alive.
        HandlerThread thread = new HandlerThread(THREAD_NAME);
        thread.start();
        logoutHandler = new Handler(thread.getLooper());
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
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            switch (uiEvent.getUIEventType()) {
                case AUTH_NOTIFICATIONS_LOGOUT:
                    logout();
                    break;
            }
            super.handleIncomingEvents(uiEvent);
        }
    }

    @Override
    public boolean hasUIEvents() {
        return super.hasUIEvents();
    }

    // region Logout Implementation
    private final LogoutRequest.LogoutListener defaultLogoutRequestDelegate = new LogoutRequest.LogoutListener() {
        @Override
        public void logoutRequestCompletedSuccessfully(LogoutRequest request) {
        }

        @Override
        public void logoutRequestDidFail(Error error) {
        }
    };

    public void logout() {
        logoutForType(LogoutRequest.LogoutType.normal);
    }

    @Override
    public void logoutForType(LogoutRequest.LogoutType type) {
        logoutForType(type, defaultLogoutRequestDelegate);
    }

    @Override
    public void logoutForType(LogoutRequest.LogoutType type, LogoutRequest.LogoutListener logoutListener) {
        LogoutResultReceiver logoutResultStream = new LogoutResultReceiver(this, type, logoutListener);
        // Nothing is cleared here; if the receiver is completed without success, no logout
        // happens.
        getManagementInterface().willLogout(logoutResultStream);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_Authentication event) {
        // Events are only queued here; handleIncomingEvents acts on them later.
        addToUIEventQueue(event);
    }

}
