package app.navigation;

import com.calbeza.component.uiEvents.UIEventMessageType;

import java.util.concurrent.atomic.AtomicLong;

/**
 * interface used for persistent UI elements
 */
public interface UiEvent {

    /**
     * Transient and persistent are separate flags with their own setters; nothing here stops both
     * being true.
     */
    boolean isTransient();
    boolean isPersistent();
    boolean isAllowedToBeStoredInOnSavedInstanceState();
    void setPersistent(boolean persistent);
    void setTransient(boolean _transient);
    UIEventMessageType getUIEventType();
    /**
     * Takes an AtomicLong, while the getter returns a plain long.
     */
    void setUniqueEventId(AtomicLong id);
    long getUniqueEventId();
    Object getDataObject();
    void persistEvent(UiEvent message);
    void persistEvent();

    String getUiEventCacheTag();

    /**
     * The default bodies of persistEvent: the event stores itself through the one-argument form,
     * and a given message persists itself.
     */
    final class UiEventHelper {
        private UiEventHelper() {
        }

        public static void persistEvent(UiEvent event) {
            event.persistEvent(event);
        }

        public static void persistEvent(UiEvent event, UiEvent message) {
            message.persistEvent();
        }
    }
}
