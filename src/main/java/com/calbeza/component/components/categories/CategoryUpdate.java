/*
 * Pairs an event kind with an untyped payload whose meaning depends on the event. The typed
 * getters cast that payload to the type they expect.
 */
package com.calbeza.component.components.categories;

import android.os.Bundle;

import com.calbeza.notabene.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public final class CategoryUpdate<T> {
    private T data;

    private Event event;

    public static enum Event {
        CORE_CONTENT_UPDATED,
        CATEGORY_GAMES_UPDATED,
        CONNECTIVITY_FAIL_RETRY,
        NETWORK_REQUEST_FAILURE_GAMES_CATEGORIES,
        CHANGELOG_FEED_API,
        CATEGORIES_ON_NAVBAR_SAME_BUTTON_CLICKED,
        CATEGORIES_ON_NAVBAR_BUTTON_CLICKED;
    }

    /**
     * Leaves the event null; the parcel wrapper builds its empty instance this way.
     */
    public CategoryUpdate() {
    }

    public CategoryUpdate(Event event) {
        // Passes mask 2: since 2 & 2 is nonzero, data becomes null.
        this(event, null, 2, null);
    }

    public CategoryUpdate(Event event, T data) {
        // A null event throws here, so instances built through this constructor always carry an
        // event.
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
        this.data = data;
    }

    // Default-arguments constructor: bit 2 of the mask marks data as left out
    public CategoryUpdate(Event event, Object data, int mask, DefaultConstructorMarker marker) {
        this(event, (T) ((mask & 2) != 0 ? null : data));
    }

    public final Event getEvent() {
        Event obj = this.event;
        return obj;
    }

    public final void setEvent(Event event) {
        this.event = event;
    }

    public final T getData() {
        T data = this.data;
        return data;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final String getCategoryName() {
        // Returns null when data is null. Throws ClassCastException when data holds another type,
        // such as an Integer.
        return (String) this.getData();
    }

    public final Integer getCategoryPosition() {
        return (Integer) this.getData();
    }

    public final Bundle getErrorBundle() {
        return (Bundle) this.getData();
    }
}
