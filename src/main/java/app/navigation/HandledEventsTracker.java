/*
 * Lists handled event ids and can re-kick an event by id, returning a boolean.
 */
package app.navigation;

import java.util.List;

public interface HandledEventsTracker {
    boolean reKickEvent(long eventId);

    List<Long> getHandledEventIds();
}
