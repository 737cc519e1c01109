/*
 * Runs the reality-check timer: event-bus messages are queued, then drained in
 * handleIncomingEvents, which updates the timer model, suppression flags and dialog state. A
 * background HandlerThread ticks every 500 ms while started, calling timerFired, which shows the
 * dialog when the model reports zero seconds to the next alert. The tap methods forward the user's
 * choice to the content or authentication provider. The fields are shared between the event path
 * and the timer thread, so timerFired, stopTiming and handleIncomingEvents are synchronized on
 * this instance to keep a tick and an event from interleaving.
 */
package app.alrador;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.reality_check_dialog.AlraDorData;
import com.calbeza.component.components.reality_check_dialog.AlraDorDialogModel;
import com.calbeza.component.components.reality_check_dialog.AlraDorLoggedOutDialogModel;
import com.calbeza.component.components.reality_check_dialog.UIEventMessage_AlraDorDialogUpdate;
import com.calbeza.component.components.reality_check_dialog.UIEventMessage_AlraDorUpdate;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_ActivityLifeCycleInfo;
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl;

import app.events.EventHandler;
import app.navigation.UiEvent;
import app.ui.event.ParcelableUiEventMessage;

public final class AlraDorTimer2 extends EventHandler implements AlraDorPresenter {
    private static final String THREAD_NAME = "RC_TIMER";
    private static final int TIMER_MSG_START = 8881;
    private static final int TIMER_MSG_STOP = 8882;
    private static final int TIMER_MSG_FIRE = 8883;
    /**
     * Delay between ticks; each fire schedules the next one, so ticks continue until a STOP
     * message removes the pending fire.
     */
    private static final int TIMER_TICK_MILLIS = 500;
    private static final int ONE_MINUTE_IN_SECS = 60;
    public static final TimerCompanion Companion = new TimerCompanion();
    private final HandlerThread handlerThread = new HandlerThread(THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND);
    private Handler handler;
    private AlraDorTimer alraDor;

    private boolean alertOpen;
    private boolean suppressed;
    /**
     * Records that checks were suppressed when the app went to the background; setAlraDorData
     * folds it back into suppressed once new data arrives.
     */
    private boolean shouldSuppressOnRelaunch;

    private Bundle alraDorSavedBundle;

    public AlraDorTimer2() {
        // The thread must be started before setupHandler, because HandlerThread.getLooper returns
        // null for a thread that is not running.
        handlerThread.start();

        register();
        setupHandler();
    }

    private void applicationDidEnterForeground() {
        // Ticking resumes only if a timer model exists and neither suppression flag is set.
        if (getAlraDor() != null && !shouldSuppressOnRelaunch && !suppressed) {
            startTiming();
        }
    }

    private void applicationDidEnterBackground() {
        // Suppression is carried into shouldSuppressOnRelaunch and then cleared. For example,
        // suppressed true becomes relaunch flag true and suppressed false, so the next foreground
        // event does not restart the ticks.
        if (suppressed) {
            shouldSuppressOnRelaunch = true;
        }
        suppressed = false;
        if (handler != null) {
            // Put at the front so the pending fire is removed before any queued tick runs.
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, TIMER_MSG_STOP));
        }
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_AlraDorUpdate<Object> eventMessage) {
        // Only queued here; the switch in handleIncomingEvents acts on it later.
        addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_ActivityLifeCycleInfo eventMessage) {
        addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public final void onEventMessage(ParcelableUiEventMessage eventMessage) {
        addToUIEventQueue(eventMessage);
    }

    private AlraDorDialogModel.AlraDorDialogType getAlraDorDialogType() {
        if (AppDepComponent.getComponentDep().getClientConstantsInterface().supportsWinLossRealityChecks())
            return AlraDorDialogModel.AlraDorDialogType.WIN_LOSS;

        return AlraDorDialogModel.AlraDorDialogType.STANDARD;
    }

    private void handleSessionExpiry() {
        // Logs out first, then re-authenticates with the bundle handed out when the dialog was
        // shown.
        AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited()
                .logoutForUnauthenticated();
        AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited()
                .authenticateFromAlraDor(alraDorSavedBundle);
    }

    private void onLoggedOutNotification() {
        resetAlraDorSavedBundle();
        // stopTiming also clears the timer model, so later ticks do nothing until setAlraDorData
        // creates a new one.
        stopTiming();
        new UIEventMessage_AlraDorDialogUpdate(UIEventMessageType.REALITY_CHECK_DIALOG_CLOSE);
        alertOpen = false;
    }

    private void onLogoutRequestCompleted(int logoutTimeoutSec) {
        new UIEventMessage_AlraDorDialogUpdate(UIEventMessageType.REALITY_CHECK_DIALOG_CLOSE);
        alertOpen = false;
        // No STOP is sent, but with the model cleared, timerFired returns at once on each tick.
        alraDor = null;

        if (logoutTimeoutSec > 0) {
            // Integer division truncates: 150 seconds gives "2", and 45 seconds would give "0".
            // The dialog is skipped entirely when the timeout is 0 or less.
            int minutes = logoutTimeoutSec / ONE_MINUTE_IN_SECS;
            AlraDorLoggedOutDialogModel.Companion.show(String.valueOf(minutes));
        }
    }

    private void onAlraDorContinue(AlraDorData alraDorData) {
        // The data is applied before alertOpen is cleared. Because this runs inside the
        // synchronized event loop, no tick can see the cleared flag with stale data.
        setAlraDorData(alraDorData);
        new UIEventMessage_AlraDorDialogUpdate(UIEventMessageType.REALITY_CHECK_DIALOG_CLOSE);
        alertOpen = false;
        AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited()
                .realityChecksContinued(alraDorSavedBundle);
    }

    private void onAlraDorContinueDidFail() {
        stopTiming();
        new UIEventMessage_AlraDorDialogUpdate(UIEventMessageType.REALITY_CHECK_DIALOG_CLOSE);
        alertOpen = false;
        // Timing is stopped before the logout-and-reauthenticate sequence runs.
        handleSessionExpiry();
    }

    private void onAlraDorLogout() {
        // A timeout of 0 is sent when no timer model exists.
        int logoutTimeoutSec = getAlraDor() == null ? 0 : getAlraDor().getLogoutTimeoutSec();
        AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited()
                .logoutForAlraDor(logoutTimeoutSec);
    }

    private void onAlraDorLogoutDidFail() {
        // alertOpen stays true here, so no new dialog can open while the existing one is reset.
        new UIEventMessage_AlraDorDialogUpdate(UIEventMessageType.REALITY_CHECK_DIALOG_RESET);
    }

    private void presentAlraDorDialog(int loggedInDurationSecs, int intervalSec) {
        // A fresh bundle is handed out before the dialog shows. That same bundle is later passed
        // to realityChecksContinued or authenticateFromAlraDor.
        resetAlraDorSavedBundle();
        AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited()
                .realityChecksAlertWillDisplay(alraDorSavedBundle);

        AppDepComponent.getComponentDep().getAnalyticsHandler().
                tagScreen(AnalyticsTags.Screens.REALITY_CHECK_DIALOG.getTag(), null);

        AlraDorDialogModel.Companion.show(getAlraDorDialogType(), loggedInDurationSecs, intervalSec);
        // This flag keeps shouldDisplayAlert false on later ticks, which may still read zero
        // seconds to the next alert, until a close path clears it.
        alertOpen = true;
    }

    private void resetAlraDorSavedBundle() {
        alraDorSavedBundle = new Bundle();
    }

    private void restartChecks() {
        // Both flags are cleared, so ticking restarts even after a background suppression.
        suppressed = false;
        shouldSuppressOnRelaunch = false;
        startTiming();
    }

    @Override
    public AlraDorTimer getAlraDor() {
        return alraDor;
    }

    private void setAlraDorData(AlraDorData alraDorData) {
        // The first data received creates the model and starts ticking.
        if(getAlraDor() == null) {
            alraDor = new AlraDorTimer();
            startTiming();
        }

        // For example, suppressed false with the relaunch flag true gives suppressed true and the
        // relaunch flag false.
        suppressed = suppressed || shouldSuppressOnRelaunch;
        shouldSuppressOnRelaunch = false;

        if (alraDor != null) alraDor.update(alraDorData);
    }

    private void setupHandler() {
        if (handler == null) {
            // Bound to the timer thread's looper, so timerFired runs on that thread, not on the
            // thread that posted.
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case TIMER_MSG_FIRE:
                            timerFired();
                            // falls through to schedule the next tick
                        case TIMER_MSG_START:
                            scheduleTimerFire();
                            break;
                        case TIMER_MSG_STOP:
                            // Only the pending fire is removed; a later START schedules a new one.
                            removeMessages(TIMER_MSG_FIRE);
                            break;
                        default:
                            break;
                    }
                }

                private void scheduleTimerFire() {
                    // Keeps at most one fire pending, so repeated START messages never create
                    // parallel tick chains.
                    if (!hasMessages(TIMER_MSG_FIRE)) {
                        sendEmptyMessageDelayed(TIMER_MSG_FIRE, TIMER_TICK_MILLIS);
                    }
                }
            };
        }
    }

    private boolean shouldDisplayAlert(int timeToNextAlert) {
        // All three must hold: not suppressed, exactly zero seconds left, and no dialog already
        // open.
        return !suppressed && timeToNextAlert == 0 && !alertOpen;
    }

    public final void startTiming() {
        if (handler == null) setupHandler();
        // Added to the back of the queue, unlike STOP, which jumps to the front.
        if (handler != null) handler.sendEmptyMessage(TIMER_MSG_START);
    }

    public final synchronized void stopTiming() {
        if (handler != null) {
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, TIMER_MSG_STOP));
        }
        // Clearing the timer makes every later tick on the timer thread return early. A tick
        // already running finishes before the timer is cleared.
        alraDor = null;
    }

    public final synchronized void timerFired() {
        // Read once into a local, so the null check and the uses below see the same model.
        AlraDorTimer timer = getAlraDor();
        if (timer == null) return;
        // An interval of 0 never produces a dialog, even when the time to the next alert is 0.
        if (shouldDisplayAlert(timer.getTimeToNextAlertSecs()) && timer.getIntervalSec() != 0) {
            presentAlraDorDialog(timer.getLoggedInDurationSecs(), timer.getIntervalSec());
        }
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Override
    public int getLoggedInDurationSecs() {
        // Returns 0 when no model exists.
        return getAlraDor() == null ? 0 : getAlraDor().getLoggedInDurationSecs();
    }

    @Override
    public int getIntervalSec() {
        return getAlraDor() == null ? 0 : getAlraDor().getIntervalSec();
    }

    @Override
    public synchronized void handleIncomingEvents() {
        // Drains every queued event. Each one, including events with a null type, is also passed
        // to the base handler at the end of the loop.
        while(hasUIEvents()) {
            final UiEvent uiEvent = getUiEvent();
            UIEventMessageType uiEventType = uiEvent.getUIEventType();
            if (uiEventType != null) {
                switch (uiEventType) {
                    case REALITY_CHECK_DETAILS_API:
                        // These casts rely on events of this type being
                        // UIEventMessage_AlraDorUpdate instances.
                        setAlraDorData(((UIEventMessage_AlraDorUpdate) uiEvent).getAlraDorData());
                        break;
                    case REALITY_CHECK_SUPPRESS_CHECKS:
                        suppressed = ((UIEventMessage_AlraDorUpdate) uiEvent).isSuppress();
                        // Clearing suppression also clears the relaunch flag and sends START
                        // through restartChecks.
                        if (!suppressed) {
                            restartChecks();
                        }
                        break;
                    case AUTH_LOGGED_OUT:
                        onLoggedOutNotification();
                        break;
                    case AUTH_PRESENTATION_LAYER_APP_BECAME_FOREGROUND:
                        applicationDidEnterForeground();
                        break;
                    case APP_BACKGROUNDED:
                        applicationDidEnterBackground();
                        break;
                    case REALITY_CHECK_LOGGED_OUT:
                        // The timeout is in seconds; onLogoutRequestCompleted converts it to whole
                        // minutes for the logged-out dialog.
                        onLogoutRequestCompleted(((UIEventMessage_AlraDorUpdate) uiEvent).getLogoutTimeout());
                        break;
                    case REALITY_CHECK_RESTART_CHECKS:
                        restartChecks();
                        break;
                    case REALITY_CHECK_CONTINUE_API:
                        onAlraDorContinue(((UIEventMessage_AlraDorUpdate) uiEvent).getAlraDorData());
                        break;
                    case REALITY_CHECK_CONTINUE_FAIL:
                        onAlraDorContinueDidFail();
                        break;
                    case REALITY_CHECK_LOGOUT_API:
                        onAlraDorLogout();
                        break;
                    case REALITY_CHECK_LOGOUT_FAIL:
                        onAlraDorLogoutDidFail();
                        break;
                    default:
                        break;
                }
            }
            super.handleIncomingEvents(uiEvent);
        }
    }

    @Override
    public void onTapResponsibleGambling() {
        // Opens the configured responsible-gambling URL and tags that screen for analytics.
        new UIEventMessage_InAppBrowserUrl(AppDepComponent.getComponentDep().getClientConstantsInterface()
                .getCompleteResponsibleGamblingURL());
        AppDepComponent.getComponentDep().getAnalyticsHandler().
                tagScreen(AnalyticsTags.Screens.RESPONSIBLE_GAMBLING.getTag(), null);
    }

    @Override
    public void onTapStayLoggedIn() {
        // This only sends the request; no timer or dialog state changes here.
        AppDepComponent.getComponentDep().getContentProviderInterface().requestAlraDorContinue();
    }

    @Override
    public void onTapLogout() {
        AppDepComponent.getComponentDep().getContentProviderInterface().requestAlraDorLogout();
    }

    public static final class TimerCompanion {
        /**
         * The private constructor leaves Companion as the only instance.
         */
        private TimerCompanion() {}
    }

    @Override
    public void onTapAccountHistory() {
        // Loads the account history page at the dialog's priority, with an empty completion
        // callback.
        AppDepComponent.getComponentDep().getOrchestratorInterface()
                .getAuthenticationProviderInterfaceLimited().loadMembersPage(UIEventMessageType.MEMBERS_LOAD_ACCOUNT_HISTORY_PAGE,
                        AlraDorDialogModel.Companion.getPRIORITY(), () -> {
                        });
    }
}
