/*
 * Keeps a duplicate-free list of EventListener objects and passes each cached event's type and id
 * to each of them in registration order, on the caller's thread.
 */
package app.observers;

import com.calbeza.component.uiEvents.UIEventMessageType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each cached event's type and id to every registered listener.
 */
public final class EventNotifier {

    /**
     * Copy-on-write, so notifyListeners walks a snapshot, and a listener may unregister itself
     * mid-notify without ConcurrentModificationException.
     */
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public void registerListener(EventListener listener) {
        // Uses equals, so registering the same listener twice adds it once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void notifyListeners(UIEventMessageType type, long uniqueEventId) {
        for (EventListener listener : listeners) {
            listener.onEventCached(type, uniqueEventId);
        }
    }
}
