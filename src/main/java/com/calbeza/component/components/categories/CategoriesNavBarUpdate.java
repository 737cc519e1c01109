/*
 * Carries one Event telling the categories navbar what changed; @Parcel lets the generated wrapper
 * ship it between components.
 */
package com.calbeza.component.components.categories;

import com.calbeza.notabene.Parcel;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public final class CategoriesNavBarUpdate {

    /**
     * The kinds of navbar change an update can report.
     */
    public enum Event {
        CORE_CONTENT_UPDATED,
        INIT_CATEGORIES_BUTTONS,
        UPDATE_SELECTED_ITEM,
        NAVBAR_FULLY_SHOW
    }

    private Event event;

    /**
     * Leaves event null; the parcel wrapper builds instances through this constructor.
     */
    public CategoriesNavBarUpdate() { }

    public CategoriesNavBarUpdate(final Event event) {
        // A null event is rejected with an exception here, though setEvent accepts null.
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
    }

    public final Event getEvent() {
        return event;
    }

    public final void setEvent(final Event event) {
        this.event = event;
    }
}
