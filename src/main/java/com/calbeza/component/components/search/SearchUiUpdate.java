/*
 * Pairs an Event value with an optional payload of type T. The no-argument constructor leaves both
 * null; the other requires a non-null event but accepts a null payload.
 */
package com.calbeza.component.components.search;

import androidx.annotation.Keep;

import com.calbeza.notabene.Parcel;

import kotlin.jvm.internal.Intrinsics;

@Keep
@Parcel
public final class SearchUiUpdate<T> {
    private T data;

    private Event event;

    public enum Event {
        SET_PROGRESS_BAR_VISIBLE,
        REQUEST_SEARCH_FOCUS,
        SHOW_GAME_INFO,
        SHOW_FAILED_TO_LOAD_SCREEN,
        ON_APPLICATION_ERROR_SCREEN,
        ON_DATA_SET_CHANGED,
        SHOW_SUGGESTED_SEARCH
    }

    /**
     * Needed by the Parcel wrapper, which builds instances with it.
     */
    public SearchUiUpdate() {
    }

    public SearchUiUpdate(Event event, T t) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
        this.data = t;
    }

    public final T getData() {
        return this.data;
    }

    public final Event getEvent() {
        return this.event;
    }

    public final void setData(T t) {
        this.data = t;
    }

    public final void setEvent(Event event) {
        this.event = event;
    }
}
