/*
 * Tracks the game-launch pipeline's state from status events received on the event bus.
 * onEventMessage only queues each event, and handleIncomingEvents later drains the queue. A
 * STARTED event marks the pipeline running and not completed, and a COMPLETION event marks it
 * completed, not running, and records whether it succeeded. In both cases the handler then builds
 * a GAME_LAUNCH_PIPELINE_STATUS_UPDATE message. The three flags are written and read under
 * pipelineCompletedLock, so the public getters can be called from any thread.
 */
package app.core2;

import app.navigation.UiEvent;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_PipelineStatusUpdate;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineStatus;
import org.greenrobot.eventbus.Subscribe;

public final class GamePipelineStatusHandler extends BaseUIEventHandler {

    private boolean pipelineHasCompleted;
    private boolean pipelineSuccessful;
    private boolean pipelineRunning;
    /**
     * Guards all three flags, so a reader never sees completed and running from two different
     * updates.
     */
    private final Object pipelineCompletedLock = new Object();

    public GamePipelineStatusHandler() {
        this.register();
    }

    /**
     * Leaves the flags as completed and not running, and stores the given success result until the
     * next completion.
     */
    private final synchronized void setPipelineCompleted(boolean flag) {
        synchronized (pipelineCompletedLock) {
            pipelineHasCompleted = true;
            pipelineSuccessful = flag;
            pipelineRunning = false;
        }
    }

    /**
     * Leaves pipelineSuccessful untouched, so while a new run is in progress wasPipelineSuccessful
     * still reports the previous run's result.
     */
    private final synchronized void setPipelineRunning() {
        synchronized (pipelineCompletedLock) {
            pipelineRunning = true;
            pipelineHasCompleted = false;
        }
    }

    public final boolean hasPipelineCompleted() {
        synchronized (pipelineCompletedLock) {
            return pipelineHasCompleted;
        }
    }

    public final boolean isPipelineRunning() {
        synchronized (pipelineCompletedLock) {
            return pipelineRunning;
        }
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    public final boolean wasPipelineSuccessful() {
        synchronized (pipelineCompletedLock) {
            return pipelineSuccessful;
        }
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_PipelineStatus event) {
        addToUIEventQueue(event);
    }

    @Override
    public void handleIncomingEvents() {
        while (this.hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            UIEventMessageType type = uiEvent.getUIEventType();
            if (type != null) {
                switch (type) {
                    case GAME_LAUNCH_PIPELINE_STATUS_STARTED:
                        setPipelineRunning();
                        new UIEventMessage_PipelineStatusUpdate( UIEventMessageType.GAME_LAUNCH_PIPELINE_STATUS_UPDATE);
                        break;
                    case GAME_LAUNCH_PIPELINE_STATUS_COMPLETION:
                        // The cast relies on the COMPLETION event being a
                        // UIEventMessage_PipelineStatus, which is the type this handler subscribes
                        // to.
                        UIEventMessage_PipelineStatus event = (UIEventMessage_PipelineStatus) uiEvent;
                        setPipelineCompleted(event.successfulPipeline());
                        new UIEventMessage_PipelineStatusUpdate( UIEventMessageType.GAME_LAUNCH_PIPELINE_STATUS_UPDATE);
                        break;

                    // Default, do nothing
                    default:
                        break;
                }
            }

            // Every dequeued event reaches the base handler, including events with a null type or
            // a type this switch ignores.
            super.handleIncomingEvents(uiEvent);
        }
    }

}
