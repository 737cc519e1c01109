/*
 * Base for event-bus subscribers that buffer UI events in a UIEventQueue and drain them through
 * the abstract handleIncomingEvents() once the app is in the foreground. A presentation-layer
 * message marks the queue ready to update.
 */
package auth;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_PresentationLayer;

import app.device2.UIEventQueue;
import app.navigation.Registrable;
import app.navigation.UiEvent;
import app.authentication.Authentication;

@SuppressWarnings("unused")
public abstract class BaseUIEventHandler implements Registrable {

    /**
     * Runs during construction, before any subclass constructor, so getModuleTag must not rely on
     * subclass fields. One adapter instance serves as the readiness callback and another as the
     * update callback.
     */
    private UIEventQueue eventQueueHandler = new UIEventQueue(new EventQueueAdapter(this), new EventQueueAdapter(this), this.getModuleTag());

    public void addToHandledEvents(long eventId) {
        eventQueueHandler.addToHandledEvents(null, eventId);
    }

    public void addToUIEventQueue(UiEvent uiEvent) {
        eventQueueHandler.addToEventQueue(uiEvent);
    }

    public abstract String getModuleTag();

    public UiEvent getUiEvent() {
        return this.eventQueueHandler.getEvent();
    }

    public abstract void handleIncomingEvents();

    public void handleIncomingEvents(UiEvent event) {
        switch (event.getUIEventType()) {
            default:
                break;
        }
    }

    public boolean hasUIEvents() {
        return this.eventQueueHandler.hasEvents();
    }

    public boolean isAppInForeground() {
        return Authentication.getDep().getPresentationLayer().isAppInForeground();
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_PresentationLayer layer) {
        this.setQueueReadyToBeUpdated();
    }

    /**
     * The Subscribe methods here and in subclasses receive events only between register and
     * unregister.
     */
    public void register() {
        AppDep.getDep().getEventBus().register(this);
    }

    public void setQueueReadyToBeUpdated() {
        this.eventQueueHandler.setQueueReadyToBeUpdated();
    }

    public void unregister() {
        AppDep.getDep().getEventBus().unregister(this);
    }

}
