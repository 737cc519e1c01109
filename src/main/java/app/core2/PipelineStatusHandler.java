/*
 * Tracks whether the app startup pipeline has completed, using pipeline status events from the
 * bus. Events are queued and drained, and a started or successful-completion event sets the flag.
 * requestPipelineReinitialisation clears the flag, stores a one-shot callback and sends the
 * restart service message. The callback runs on the next completion. The flag is read and written
 * under a dedicated lock.
 */
package app.core2;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_PipelineStatusUpdate;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineStatus;

import app.navigation.UiEvent;
import org.greenrobot.eventbus.Subscribe;

public class PipelineStatusHandler extends BaseUIEventHandler {

    private final Object pipelineCompletedLock = new Object();
    /**
     * Only one callback is held. A second request before completion replaces the first.
     */
    private PipelineCompletionCallback pipelineCompletionCallback;
    private boolean pipelineHasCompleted;

    public PipelineStatusHandler() {
        register();
    }

    @Override
    public void handleIncomingEvents() {

        while (hasUIEvents()) {

            UiEvent event = getUiEvent();

            switch (event.getUIEventType()) {

                case APP_STARTUP_PIPELINE_STATUS_SUCCESSFUL_COMPLETION:
                    // Completion sets the flag and fires any pending restart callback.
                    setPipelineCompleted(true);

                    UIEventMessage_PipelineStatusUpdate pipelineStatusUIEvent = new UIEventMessage_PipelineStatusUpdate(UIEventMessageType.APP_STARTUP_PIPELINE_STATUS_UPDATE);
                    break;

                case APP_STARTUP_PIPELINE_STATUS_STARTED:
                    // A start clears the flag but leaves a pending callback waiting.
                    setPipelineCompleted(false);

                    UIEventMessage_PipelineStatusUpdate pipelineStatusStartedUIEvent = new UIEventMessage_PipelineStatusUpdate(UIEventMessageType.APP_STARTUP_PIPELINE_STATUS_UPDATE);
                    break;
            }

            super.handleIncomingEvents(event);
        }
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Subscribe
    public void handlePipelineCompletedEvent(UIEventMessage_PipelineStatus event) {
        addToUIEventQueue(event);
    }

    public boolean hasPipelineCompleted() {
        synchronized (pipelineCompletedLock) {
            return pipelineHasCompleted;
        }
    }

    /**
     * The callback is stored and the flag cleared before the restart message is sent. A completion
     * that arrives afterwards therefore finds the callback and reports it.
     */
    public void requestPipelineReinitialisation(PipelineCompletionCallback pipelineCompletionCallback) {
        this.pipelineCompletionCallback = pipelineCompletionCallback;
        setPipelineCompleted(false);
        ServiceMessageType.send(ServiceMessageType.SERVICE_EVENT_START_APPLICATION_RESTART_SEQUENCE);
    }

    /**
     * The callback is invoked while holding both this object's monitor and the lock, then cleared,
     * so it runs once. Setting false never fires it.
     */
    public synchronized void setPipelineCompleted(boolean completed) {
        synchronized (pipelineCompletedLock) {
            pipelineHasCompleted = completed;

            if (pipelineCompletionCallback != null) {
                if (completed) {
                    pipelineCompletionCallback.pipelineCompleted();
                    pipelineCompletionCallback = null;
                }
            }
        }
    }

    public interface PipelineCompletionCallback {
        void pipelineCompleted();
    }
}
