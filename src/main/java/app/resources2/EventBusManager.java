package app.resources2;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import app.navigation.Registrable;
import app.navigation.UiEvent;

/**
 * One instance serves the process; every call reads the current eventBus field, which
 * switchOffSubscriberExceptions can replace.
 */
public class EventBusManager implements app.navigation.EventBus {

    private static app.navigation.EventBus eventBusApi;

    private EventBus eventBus;

    private EventBusManager() {
        eventBus = EventBus.builder()
                .throwSubscriberException(true)
                .logSubscriberExceptions(false)
                .sendSubscriberExceptionEvent(false)
                .logNoSubscriberMessages(false)
                .sendNoSubscriberEvent(false)
                .build();
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized app.navigation.EventBus getEventBus() {
        if (eventBusApi == null) {
            eventBusApi = new EventBusManager();
        }
        return eventBusApi;
    }

    /**
     * Builds a fresh bus that does not rethrow subscriber exceptions; subscribers registered on
     * the old bus are not moved to the new one.
     */
    public void switchOffSubscriberExceptions() {
        eventBus = EventBus.builder().throwSubscriberException(false).build();
    }

    @Override
    public boolean isRegistered(Registrable registrable) {
        return eventBus.isRegistered(registrable);
    }

    /**
     * Registering an object that is already present does nothing. An object without a public
     * @Subscribe method throws EventBusException.
     */
    @Override
    public void register(Registrable registrable) {
        if (!eventBus.isRegistered(registrable)) {
            eventBus.register(registrable);
        }
    }

    @Override
    public void unregister(Registrable registrable) {
        eventBus.unregister(registrable);
    }

    @Override
    public void post(Bundle bundle) {
        this.eventBus.post(bundle);
    }

    @Override
    public void post(UiEvent uiEvent) {
        this.eventBus.post(uiEvent);
    }
}
