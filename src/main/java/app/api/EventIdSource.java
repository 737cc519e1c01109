/*
 * Exposes a shared AtomicLong so callers can draw event IDs atomically across threads.
 */
package app.api;

import java.util.concurrent.atomic.AtomicLong;

public interface EventIdSource {
    AtomicLong getUniqueEventId();
}
