/*
 * Polls a child support check on a background HandlerThread while the app is in the foreground.
 * Bus events are queued, and handleIncomingEvents turns them into handler messages.
 * handlePollMessage applies those messages on the handler thread, and it owns the polling flag and
 * the self-rescheduling MSG_POLL chain. Each check reply can change the interval and can ask for a
 * dialog, which stops polling until an accepted event starts it again. The one-second timer
 * restarts the chain after it ended because the app went to the background.
 */
package app.core2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_ChildSupport;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;
import com.calbeza.component.uiEvents.UIEventMessage_OneSecTimerFired;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.feeds.ChildSupportAccept;
import com.calbeza.orchestrator.feeds.ChildSupportCheck;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_DialogDismiss;

import app.navigation.DialogBuilder;
import app.navigation.UiEvent;
import app.resources.StringResources;
import org.greenrobot.eventbus.Subscribe;

public class ChildSupportPoller extends BaseUIEventHandler {

    private static final String TIMER_THREAD_NAME = "PollThread";
    private static final String CHILD_SUPPORT_DIALOG_TAG = "ChildSupportDialog";

    /**
     * Milliseconds per second; the default interval is 15 * 1000 = 15000 ms.
     */
    private static final int MS = 1000;
    private static final int DEFAULT_POLL_INTERVAL_MS = 15 * MS;

    //handler messages
    private static final int MSG_START = 1;
    /**
     * Handler message codes, told apart only by Message.what.
     */
    private static final int MSG_STOP = 2;
    private static final int MSG_POLL_INTERVAL_UPDATED = 3;
    private static final int MSG_POLL = 4;
    private static final int MSG_DISPLAY = 5;
    private static final int MSG_ACCEPT = 6;

    private final Handler messageHandler;
    private final HandlerThread handlerThread;

    /**
     * Written by updatePollInterval on the event side and read on the handler thread when the next
     * poll is scheduled.
     */
    private int pollInterval = DEFAULT_POLL_INTERVAL_MS;
    /**
     * Set by MSG_START and cleared by MSG_STOP. It stays true when a background pause ends the
     * chain, which lets shouldResumePolling restart it.
     */
    private boolean polling = false;

    public ChildSupportPoller() {
        handlerThread = new HandlerThread(TIMER_THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND);
        // makeHandler starts handlerThread, so it must run after that field is assigned; getLooper
        // needs a started thread.
        messageHandler = makeHandler();
        register();
    }

    private boolean handlePollMessage(Message message) {
        switch (message.what) {
            case MSG_START:
                polling = true;
                // Prevents a second MSG_START from starting a second poll chain.
                if (!messageHandler.hasMessages(MSG_POLL)) {
                    messageHandler.sendEmptyMessage(MSG_POLL);
                }
                break;
            case MSG_STOP:
                polling = false;
                messageHandler.removeMessages(MSG_POLL);
                break;
            case MSG_POLL:
                // In the background, no request is sent and the chain is not rescheduled, but
                // polling stays true.
                if (!AppDep.getDep().getActivityLifeCycleInfoProvider().isBackgrounded()) {
                    ChildSupportCheck.sendRequestMessage();
                    messageHandler.sendEmptyMessageDelayed(MSG_POLL, pollInterval);
                } else {
                    messageHandler.removeMessages(MSG_POLL);
                }
                break;
            case MSG_POLL_INTERVAL_UPDATED:
                // Reschedules only while a poll is pending, so a stopped or paused chain is not
                // restarted. For example, changing from 15 s to 30 s puts the next poll 30000 ms
                // after the update.
                if (messageHandler.hasMessages(MSG_POLL)) {
                    messageHandler.removeMessages(MSG_POLL);
                    messageHandler.sendEmptyMessageDelayed(MSG_POLL, pollInterval);
                }
                break;
            case MSG_DISPLAY:
                // MSG_STOP is queued and runs after showDialog returns.
                messageHandler.sendEmptyMessage(MSG_STOP);
                showDialog();
                break;
            case MSG_ACCEPT:
                ChildSupportAccept.sendRequestMessage();
                break;
        }
        // Returning false makes Handler fall back to its own handleMessage, which does nothing for
        // a plain Handler.
        return false;
    }

    private Handler makeHandler() {
        handlerThread.start();
        return new Handler(handlerThread.getLooper(), this::handlePollMessage);
    }

    private boolean shouldResumePolling() {
        return polling && !messageHandler.hasMessages(MSG_POLL) && !AppDep.getDep().getActivityLifeCycleInfoProvider().isBackgrounded();
    }

    private void showDialog() {
        UIEventMessageType type = UIEventMessageType.CHILDSUPPORT_DIALOG;
        // The callback sends MSG_ACCEPT, which calls the accept request on the handler thread.
        DialogBuilder dialog = new StackingDialogModel().create(CHILD_SUPPORT_DIALOG_TAG)
                .withTitle(StringResources.childsupport_dialog_title)
                .withMessage(StringResources.childsupport_dialog_text)
                .withButtonPositive(StringResources.simple_dialog_close)
                .withAutoDismiss(false)
                .withCallback(bundle -> messageHandler.sendEmptyMessage(MSG_ACCEPT));
        UIEventMessage_DisplayDialog dialogMessage = new UIEventMessage_DisplayDialog(type, dialog);
    }

    private void startPoll() {
        // Skips posting while a MSG_START is still pending, so repeated start events collapse into
        // one.
        if (!messageHandler.hasMessages(MSG_START)) {
            messageHandler.sendEmptyMessage(MSG_START);
        }
    }

    private void stopPoll() {
        if (!messageHandler.hasMessages(MSG_STOP)) {
            messageHandler.sendEmptyMessage(MSG_STOP);
        }
    }

    private void updatePollInterval(int intervalSeconds) {
        // Converts seconds to milliseconds: 20 becomes 20000. An unchanged value posts nothing.
        int newPollInterval = intervalSeconds * MS;
        if (pollInterval != newPollInterval) {
            pollInterval = newPollInterval;
            messageHandler.sendEmptyMessage(MSG_POLL_INTERVAL_UPDATED);
        }
    }

    @Override
    public void handleIncomingEvents() {
        while (hasUIEvents()) {
            UiEvent event = getUiEvent();
            switch (event.getUIEventType()) {
                case CHILDSUPPORT_START:
                    startPoll();
                    break;
                case CHILDSUPPORT_STOP:
                    stopPoll();
                    break;
                case ONE_SECOND_TIMER_FIRED:
                    // Restarts only if polling is on, no poll is pending and the app is in the
                    // foreground.
                    if (shouldResumePolling()) {
                        startPoll();
                    }
                    break;
                case CHILDSUPPORT_CHECKED:
                    // The data object for CHILDSUPPORT_CHECKED is cast to ChildSupportCheck.
                    ChildSupportCheck childSupport = (ChildSupportCheck) event.getDataObject();
                    updatePollInterval(childSupport.checkInterval);
                    // A true value posts MSG_DISPLAY, which stops polling and builds the dialog.
                    if (Boolean.valueOf(childSupport.displayMessage)) {
                        messageHandler.sendEmptyMessage(MSG_DISPLAY);
                    }
                    break;
                case CHILDSUPPORT_ACCEPTED:
                    // dismiss the dialog and resume polling
                    UIEventMessage_DialogDismiss dismiss = new UIEventMessage_DialogDismiss(UIEventMessageType.CHILDSUPPORT_DIALOG);
                    // Posts MSG_START directly; the MSG_START case still checks for a pending
                    // poll, so no second chain starts.
                    messageHandler.sendEmptyMessage(MSG_START);
                    break;
                default:
                    break;
            }
            super.handleIncomingEvents(event);
        }
    }

    @Override
    public boolean isShutdownRequired() {
        // Unlike the bridge, this handler reports that it requires shutdown.
        return true;
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_ChildSupport message) {
        addToUIEventQueue(message);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_OneSecTimerFired message) {
        addToUIEventQueue(message);
    }
}
