/*
 * Remembers the ids of up to ten recently handled events in arrival order, evicting the oldest
 * when full, so that a repeated id can be recognised. Every read and write of the ids goes through
 * one lock object. The ids can be written to a Bundle as a long array under a fixed key and
 * restored from it.
 */
package app.device2;

import android.os.Bundle;

import app.ui.event.ValueSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class HandledEventIdsTracker {
    private static final String HANDLED_EVENT_IDS_KEY = "HANDLED_EVENT_IDS_KEY";
    private static final int HANDLED_IDS_QUEUE_SIZE = 10;
    private final Object handleEventIdsLock = new Object();
    /**
     * The capacity is fixed at 10, the same as HANDLED_IDS_QUEUE_SIZE. The head holds the oldest
     * id and the tail holds the most recently added or re-kicked one.
     */
    public LinkedBlockingQueue<Long> handledEventIds = new LinkedBlockingQueue<>(10);

    /**
     * Unboxes each element. An empty input gives an empty array and a null input gives null.
     */
    private static long[] toPrimitive(Long[] values) {
        if (values == null) {
            return null;
        }
        int length = values.length;
        if (length == 0) {
            return new long[0];
        }
        long[] result = new long[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i].longValue();
        }
        return result;
    }

    /**
     * Saved ids are put back first and the ids already present are added after them, so the
     * current ids count as newest. With the 10-id limit, if 8 ids are saved and 5 are present, the
     * 3 oldest saved ids are evicted. An id in both lists is kept once, at the tail. Taking the
     * lock again inside addToHandledEvents works because Java monitors are reentrant.
     */
    public void addSavedHandledIds(Bundle bundle) {
        long[] longArray = bundle.getLongArray("HANDLED_EVENT_IDS_KEY");
        if (longArray != null) {
            synchronized (this.handleEventIdsLock) {
                LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue(10);
                linkedBlockingQueue.addAll(this.handledEventIds);
                this.handledEventIds.clear();
                for (long id : longArray) {
                    addToHandledEvents(null, id);
                }
                Iterator it = linkedBlockingQueue.iterator();
                while (it.hasNext()) {
                    addToHandledEvents(null, ((Long) it.next()).longValue());
                }
            }
        }
    }

    public boolean addToHandledEvents(ValueSource valueSource, long id) {
        boolean offered;
        synchronized (this.handleEventIdsLock) {
            // An id that is already known is moved to the tail and reported as not newly added.
            boolean reKickEvent = reKickEvent(id);
            offered = false;
            if (!reKickEvent) {
                // Making room first means offer cannot fail on a full queue: with ids 1 to 10
                // stored, adding 11 drops 1 and appends 11.
                if (this.handledEventIds.remainingCapacity() == 0) {
                    this.handledEventIds.poll();
                }
                offered = this.handledEventIds.offer(Long.valueOf(id));
            }
        }
        return offered;
    }

    public List<Long> getHandledEventIds() {
        ArrayList arrayList;
        synchronized (this.handleEventIdsLock) {
            // Returns a copy taken under the lock, ordered oldest first, so callers can iterate it
            // while the tracker changes.
            arrayList = new ArrayList(this.handledEventIds);
        }
        return arrayList;
    }

    public void populateEventIdsArray(Bundle bundle) {
        Long[] ids;
        synchronized (this.handleEventIdsLock) {
            // The array is sized and filled under the same lock so its size and contents match.
            // The Bundle is written after the lock is released.
            ids = new Long[this.handledEventIds.size()];
            this.handledEventIds.toArray(ids);
        }
        bundle.putLongArray("HANDLED_EVENT_IDS_KEY", toPrimitive(ids));
    }

    public boolean reKickEvent(long id) {
        boolean found;
        synchronized (this.handleEventIdsLock) {
            // Removing and re-offering moves the id to the tail, so it becomes the last to be
            // evicted: with 3, 4, 5 stored, reKickEvent(3) leaves 4, 5, 3.
            if (this.handledEventIds.contains(Long.valueOf(id))) {
                this.handledEventIds.remove(Long.valueOf(id));
                this.handledEventIds.offer(Long.valueOf(id));
                found = true;
            } else {
                found = false;
            }
        }
        return found;
    }

    public void removeHandledId(Long id) {
        synchronized (this.handleEventIdsLock) {
            this.handledEventIds.remove(id);
        }
    }
}
