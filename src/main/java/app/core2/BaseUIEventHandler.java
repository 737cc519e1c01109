/*
 * Base for handlers that turn event-bus messages into queued UI events and process them in
 * batches. Each @Subscribe overload only adds its message to a UIEventQueue. The queue is given
 * callbacks that report readiness from the app's foreground state and that run the subclass's
 * handleIncomingEvents() to drain it. Subclasses pass each drained event to
 * handleIncomingEvents(UiEvent), which may ask the event cache to post its events back to this
 * handler. register() subscribes to the app-wide bus and shutdownProcess() unsubscribes.
 */
package app.core2;

import com.calbeza.component.uiEvents.UIEventMessage_EventCacheRequestData;
import com.calbeza.component.uiEvents.UIEventMessage_PipelineStatusUpdate;
import com.calbeza.orchestrator.AppDep;

import java.util.List;

import app.device2.UIEventQueue;
import app.error2.ErrorUiEvent;
import app.navigation.HandledEventsTracker;
import app.navigation.Registrable;
import app.navigation.UiEvent;
import app.resources2.AbstractShutdownTask;
import app.ui.event.EventMessage;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseUIEventHandler extends AbstractShutdownTask implements HandledEventsTracker, Registrable {

    private UIEventQueue eventQueueHandler;

    public BaseUIEventHandler() {
        // getModuleTag() is called during construction, but it relies only on getClass(), so the
        // tag is already the concrete subclass's name, e.g. app.core2.OffersHandler. Two separate
        // HandlerCallbacks fill the readiness and update roles.
        eventQueueHandler = new UIEventQueue(new HandlerCallbacks(this), new HandlerCallbacks(this), getModuleTag());
    }

    public void addToHandledEvents(long eventId) {
        // The queue is given null for its first argument; only the id is supplied.
        eventQueueHandler.addToHandledEvents(null, eventId);
    }

    public void addToUIEventQueue(UiEvent uiEvent) {
        eventQueueHandler.addToEventQueue(uiEvent);
    }

    @Override
    public List<Long> getHandledEventIds() {
        return eventQueueHandler.getHandledEventIds();
    }

    public String getModuleTag() {
        // Class.getCanonicalName() returns null for anonymous or local classes, which would make
        // the tag null.
        return this.getClass().getCanonicalName();
    }

    public UiEvent getUiEvent() {
        return eventQueueHandler.getEvent();
    }

    /**
     * Implementations loop while hasUIEvents(), take each event with getUiEvent() and pass it to
     * handleIncomingEvents(UiEvent) after their own handling.
     */
    public abstract void handleIncomingEvents();


    public void handleIncomingEvents(UiEvent event) {

        // Events with no type are ignored.
        if (event.getUIEventType() == null) {
            return;
        }

        switch (event.getUIEventType()) {
            case EVENT_CACHE_REQUEST_DATA:
            case CHANGELOG_FEED_API:

                // Cache requests and changelog feed events always make the event cache post its
                // events to this handler.
                AppDep.Companion.getDep().getEventCache().postEvents(this);
                break;

            case CONNECTIVITY_FAIL_RETRY:
            case APP_STARTUP_PIPELINE_STATUS_UPDATE:

                // Connectivity retries and pipeline status updates replay cached events only once
                // the startup pipeline has completed. Before that they are dropped here.
                if (AppDep.Companion.getDep().getPipelineStatusProvider().hasPipelineCompleted()) {
                    AppDep.Companion.getDep().getEventCache().postEvents(this);
                }
                break;
        }
    }

    public boolean hasUIEvents() {
        return eventQueueHandler.hasEvents();
    }

    public boolean isAppInForeground() {
        return AppDep.Companion.getDep().getUtility().isAppInForeground();
    }

    @Override
    public abstract boolean isShutdownRequired();

    /**
     * Each overload only enqueues. EventBus picks an overload by parameter type, so subclasses add
     * overloads for their own messages.
     */
    @Subscribe
    public void onEventMessage(UIEventMessage_EventCacheRequestData cacheEvent) {
        addToUIEventQueue(cacheEvent);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_PipelineStatusUpdate pipelineStatus) {
        addToUIEventQueue(pipelineStatus);
    }

    @Subscribe
    public void onEventMessage(EventMessage event) {
        addToUIEventQueue(event);
    }

    @Subscribe
    public void onEventMessage(ErrorUiEvent event) {
        addToUIEventQueue(event);
    }

    /**
     * There is no state to rebuild by default. Subclasses that cache data override this.
     */
    @Override
    public void reInitialise() {
        // Do nothing
    }

    @Override
    public boolean reKickEvent(long eventId) {
        return eventQueueHandler.reKickEvent(eventId);
    }

    @Override
    public void register() {
        // Subscribes every @Subscribe method of the concrete class, subclass overloads included.
        AppDep.Companion.getDep().getEventBus().register(this);
    }

    @Override
    public void shutdownProcess() {
        // After unregistering, no further bus messages are queued.
        unregister();
    }

    @Override
    public void unregister() {
        AppDep.Companion.getDep().getEventBus().unregister(this);
    }
}
