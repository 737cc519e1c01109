package app.observers;

import com.calbeza.component.uiEvents.UIEventMessageType;

/**
 * Told of each event that the event cache stores.
 */
public interface EventListener {
    void onEventCached(UIEventMessageType type, long uniqueEventId);
}
