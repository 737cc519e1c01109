/*
 * Base class for components that receive UI events over the app's event bus and work through them
 * with a UIEventQueue. Each handler owns one queue. The queue is given adapters through which it
 * asks whether the app is in the foreground and calls back handleIncomingEvents(). register and
 * unregister attach the handler to the shared event bus and detach it, and shutdownProcess
 * detaches it. Subclasses supply handleIncomingEvents() and isShutdownRequired.
 */
package app.events;

import com.calbeza.component.AppDepComponent;

import app.navigation.HandledEventsTracker;
import app.navigation.Registrable;
import app.navigation.UiEvent;
import app.resources2.AbstractShutdownTask;
import app.device2.UIEventQueue;

import java.util.List;

public abstract class EventHandler extends AbstractShutdownTask implements HandledEventsTracker, Registrable {
    /**
     * The same handler is wrapped twice, once as the readiness callback and once as the update
     * callback. getModuleTag runs during field setup, so an override of it runs before the
     * subclass's own fields are set.
     */
    private UIEventQueue eventQueueHandler = new UIEventQueue(new QueueHostAdapter(this), new QueueHostAdapter(this), getModuleTag());

    public void addToHandledEvents(long eventId) {
        this.eventQueueHandler.addToHandledEvents(null, eventId);
    }

    public void addToUIEventQueue(UiEvent uiEvent) {
        this.eventQueueHandler.addToEventQueue(uiEvent);
    }

    @Override
    public List<Long> getHandledEventIds() {
        return this.eventQueueHandler.getHandledEventIds();
    }

    public String getModuleTag() {
        String canonicalName = getClass().getCanonicalName();
        // getCanonicalName returns null for anonymous and local classes, so such subclasses get a
        // null tag.
        return canonicalName;
    }

    public UiEvent getUiEvent() {
        return this.eventQueueHandler.getEvent();
    }

    public abstract void handleIncomingEvents();

    public void handleIncomingEvents(UiEvent uiEvent) {
        // No event type is handled by default.
    }

    public boolean hasUIEvents() {
        return this.eventQueueHandler.hasEvents();
    }

    public boolean isAppInForeground() {
        // Always reports the foreground, so the queue's readiness check passes unless a subclass
        // overrides this.
        return true;
    }

    @Override
    public abstract boolean isShutdownRequired();

    @Override
    public void reInitialise() {
    }

    @Override
    public boolean reKickEvent(long eventId) {
        return this.eventQueueHandler.reKickEvent(eventId);
    }

    @Override
    public void register() {
        AppDepComponent.getComponentDep().getEventBus().register(this);
    }

    @Override
    public void shutdownProcess() {
        unregister();
    }

    @Override
    public void unregister() {
        AppDepComponent.getComponentDep().getEventBus().unregister(this);
    }
}
