/*
 * Drives the app startup and restart pipelines on top of PipelineRunner. Both procedures register
 * for events and create a started status message, then run the pipeline with a context flagged for
 * restart or not and the matching enqueuer: StartupPipeline for a launch, ReducedStartupPipeline
 * for a restart. Status and error events arrive through the event bus subscribers and are queued.
 * handleIncomingEvents drains that queue, reacting to retry and completion before handing each
 * event to the base runner.
 */
package app.pipeline;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineManager;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineStatus;

import app.error2.ErrorUiEvent;

import app.navigation.UiEvent;

import app.startup.ReducedStartupPipeline;
import app.startup.StartupPipeline;

import pipeline.OperationEnqueuer;
import pipeline.PipelineListener;
import pipeline.PipelineRunner;
import org.greenrobot.eventbus.Subscribe;

public class AppPipelineManager extends PipelineRunner {

    private void prepareForPipeline(){
        // Registration comes before the pipeline runs so status and error events raised during it
        // reach the subscribers below.
        register();
        new UIEventMessage_PipelineStatus(UIEventMessageType.APP_STARTUP_PIPELINE_STATUS_STARTED, null);
    }

    public AppLaunchContext getAppLaunchContext(boolean restart){
        return new AppLaunchContext(restart);
    }

    public OperationEnqueuer getAppLaunchOperationFactory(){
        return new StartupPipeline();
    }

    public OperationEnqueuer getAppRestartOperationFactory(){
        return new ReducedStartupPipeline();
    }

    @Override
    public void handleIncomingEvents() {
        // Loops until the queue is empty, so one call handles every event queued so far.
        while (hasUIEvents()){
            UiEvent uiEvent = getUiEvent();

            switch (uiEvent.getUIEventType()){
                case CONNECTIVITY_FAIL_RETRY:
                    new UIEventMessage_PipelineManager(UIEventMessageType.START_INITIALISATION_SEQUENCE);
                    break;
                case APP_STARTUP_PIPELINE_STATUS_SUCCESSFUL_COMPLETION:
                    // After successful completion the manager stops listening, but this event
                    // still goes to the base handler below.
                    unregister();
                    break;

            }
            super.handleIncomingEvents(uiEvent);
        }
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_PipelineStatus uiEventMessage){
        addToUIEventQueue(uiEventMessage);
    }

    @Override
    @Subscribe
    public void onEventMessage(ErrorUiEvent errorUiEvent){
        addToUIEventQueue(errorUiEvent);
    }

    public void performRestartProcedure(PipelineListener listener){
        prepareForPipeline();
        runPipeline(getAppLaunchContext(true), getAppRestartOperationFactory(), listener);
    }

    public void performStartupProcedure(PipelineListener pipelineListener){
        prepareForPipeline();
        runPipeline(getAppLaunchContext(false), getAppLaunchOperationFactory(), pipelineListener);
    }
}
