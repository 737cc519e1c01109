/*
 * Queues UI events for later delivery and uses a HandledEventIdsTracker so that an event whose id
 * was seen recently is not queued again. Adding an event posts a task to the main looper, where
 * the update callback runs only if the readiness callback agrees. Consumers then drain the queue
 * with hasEvents and getEvent. On save, the events that may be stored and the handled ids are
 * written to a Bundle. On restore, they are appended back.
 */
package app.device2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.notabene.Parcels;

import app.debug.EventQueueLogger;
import app.ui.event.ValueSource;
import app.navigation.UiEvent;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class UIEventQueue {
    /**
     * Keys differ per queue name, so several queues can save into one Bundle. Saved events are found
     * by any instance created with the same queue name.
     */
    private final String UIEVENT_QUEUE_KEY;
    /**
     * Its ids decide whether an added event counts as new. It is written and restored together
     * with the events.
     */
    private HandledEventIdsTracker eventIdsHandler = new HandledEventIdsTracker();
    private ConcurrentLinkedQueue<UiEvent> eventQueue = new ConcurrentLinkedQueue<>();
    /**
     * Posting through the main looper defers the update to a later main-thread turn, even when an
     * event is added from another thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private ReadyToUpdateCallback isReadyToUpdate;
    private String queueName;
    private UpdateCallback updateQueue;

    public interface ReadyToUpdateCallback {
        boolean isReadyToUpdateQueue();
    }

    public interface UpdateCallback {
        void update();
    }

    @Deprecated
    public UIEventQueue(ReadyToUpdateCallback readyToUpdateCallback, UpdateCallback updateCallback) {
        this(readyToUpdateCallback, updateCallback, "UnnamedQueue");
    }

    /**
     * Drops events that may not be saved and forgets their ids, so the same event can be queued
     * again later. The queue's iterator is weakly consistent, so removing during iteration does
     * not throw.
     */
    private void filterEventQueue() {
        Iterator<UiEvent> it = this.eventQueue.iterator();
        while (it.hasNext()) {
            UiEvent next = it.next();
            if (!next.isAllowedToBeStoredInOnSavedInstanceState()) {
                this.eventIdsHandler.removeHandledId(next.getUniqueEventId());
                this.eventQueue.remove(next);
            }
        }
    }

    public static void runDeferredQueueUpdate(UIEventQueue uIEventQueue) {
        uIEventQueue.updateIfReady();
    }

    private void updateIfReady() {
        if (this.isReadyToUpdate.isReadyToUpdateQueue()) {
            this.updateQueue.update();
        }
    }

    /**
     * Appends restored events after any already queued, then restores the ids. When the size key
     * is absent, the loop runs for the current queue length and finds no entries, which are
     * skipped as null. Entries that are not a UiEvent were wrapped on save and are unwrapped with
     * Parcels.
     */
    public void addSavedUIEvents(Bundle bundle) {
        int size = bundle.getInt(this.UIEVENT_QUEUE_KEY + "_SIZE", this.eventQueue.size());
        for (int i = 0; i < size; i++) {
            Parcelable parcelable = bundle.getParcelable(this.UIEVENT_QUEUE_KEY + "_" + i);
            Object event = parcelable;
            if (event != null && !(event instanceof UiEvent)) {
                event = Parcels.unwrap(parcelable);
                this.eventQueue.add((UiEvent) event);
            } else if (event != null) {
                this.eventQueue.add((UiEvent) event);
            }
        }
        this.eventIdsHandler.addSavedHandledIds(bundle);
    }

    public void addToEventQueue(UiEvent event) {
        // The event is queued only when its id is newly recorded and no equal event is already
        // waiting; a known id is re-kicked instead. The update is posted in every case.
        boolean addToHandledEvents = this.eventIdsHandler.addToHandledEvents(event.getUIEventType(), event.getUniqueEventId());
        EventQueueLogger.onAddToEventQueue(event, addToHandledEvents, this.queueName);
        if (addToHandledEvents && !this.eventQueue.contains(event)) {
            this.eventQueue.add(event);
        }
        setQueueReadyToBeUpdated();
    }

    public void addToHandledEvents(ValueSource valueSource, long id) {
        this.eventIdsHandler.addToHandledEvents(valueSource, id);
    }

    /**
     * ConcurrentLinkedQueue.remove throws NoSuchElementException when the queue is empty, so check
     * hasEvents first.
     */
    public UiEvent getEvent() {
        return this.eventQueue.remove();
    }

    public List<Long> getHandledEventIds() {
        return this.eventIdsHandler.getHandledEventIds();
    }

    public boolean hasEvents() {
        return !this.eventQueue.isEmpty();
    }

    public void onSaveInstanceState(Bundle bundle) {
        ConcurrentLinkedQueue<UiEvent> concurrentLinkedQueue = this.eventQueue;
        if (concurrentLinkedQueue != null) {
            filterEventQueue();
            // The size is written after filtering, so it matches the slots written below. With the
            // queue name "Main", the keys are "UIEVENT_QUEUE_KEY-Main_SIZE", then
            // "UIEVENT_QUEUE_KEY-Main_0" and onward.
            bundle.putInt(this.UIEVENT_QUEUE_KEY + "_SIZE", this.eventQueue.size());
            Iterator<UiEvent> it = concurrentLinkedQueue.iterator();
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                UiEvent event = it.next();
                // UIEventMessage instances are wrapped with Parcels, and other Parcelable events
                // are stored as they are. Any other event still advances the index, leaving its
                // slot empty so that restore skips it.
                if (event instanceof UIEventMessage) {
                    bundle.putParcelable(this.UIEVENT_QUEUE_KEY + "_" + index, Parcels.wrap(event));
                } else if (event instanceof Parcelable) {
                    bundle.putParcelable(this.UIEVENT_QUEUE_KEY + "_" + index, (Parcelable) event);
                }
                index++;
            }
        }
        this.eventIdsHandler.populateEventIdsArray(bundle);
    }

    public boolean reKickEvent(long id) {
        return this.eventIdsHandler.reKickEvent(id);
    }

    /**
     * May be called from any thread; the readiness check and the update run on the main thread.
     */
    public void setQueueReadyToBeUpdated() {
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                UIEventQueue.runDeferredQueueUpdate(UIEventQueue.this);
            }
        });
    }

    /**
     * The queue name is used in the Bundle keys and is passed to EventQueueLogger with every added
     * event.
     */
    public UIEventQueue(ReadyToUpdateCallback readyToUpdateCallback, UpdateCallback updateCallback, String queueName) {
        this.isReadyToUpdate = readyToUpdateCallback;
        this.updateQueue = updateCallback;
        this.queueName = queueName;
        this.UIEVENT_QUEUE_KEY = "UIEVENT_QUEUE_KEY-" + queueName;
    }
}
