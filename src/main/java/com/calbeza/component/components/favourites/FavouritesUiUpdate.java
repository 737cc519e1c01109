/*
 * Carrier for a favourites UI change. It pairs an Event, which is only NOTIFY_DATASET_CHANGED,
 * with an optional payload of any type, and the empty constructor and setters let it be built
 * field by field.
 */
package com.calbeza.component.components.favourites;

import androidx.annotation.Keep;

import com.calbeza.notabene.Parcel;

@Keep
@Parcel
public final class FavouritesUiUpdate<T> {
    private T data;
    private Event event;

    public enum Event {
        NOTIFY_DATASET_CHANGED
    }

    public FavouritesUiUpdate() {
    }

    public FavouritesUiUpdate(Event event, T data) {
        this();
        this.event = event;
        this.data = data;
    }

    /**
     * Returns the same field as getEvent.
     */
    public final Event get() {
        return this.event;
    }

    public final T getData() {
        return this.data;
    }

    public final Event getEvent() {
        return this.event;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setEvent(Event event) {
        this.event = event;
    }
}
