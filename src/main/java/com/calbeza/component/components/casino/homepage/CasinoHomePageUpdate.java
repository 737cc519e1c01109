/*
 * Carries one Event that tells the casino home page what to refresh. The field is mutable so the
 * parcel wrapper can build an empty instance and set the event afterwards.
 */
package com.calbeza.component.components.casino.homepage;

import com.calbeza.notabene.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcel
public final class CasinoHomePageUpdate {
    private Event event;

    public enum Event {
        NOTIFY_DATASET_CHANGED,
        UPDATED_SELECTED_CATEGORIES,
        UPDATED_SELECTED_SORT_OPTION,
        UPDATED_SELECTED_GAMES_VIEW_TYPE,
        HIDE_DISPLAY_SORT_MENU,
        UPDATE_NAV_BAR_HEIGHT
    }

    public CasinoHomePageUpdate() {
        // Mask 1 sets bit 1, so the three-argument constructor swaps the event for null and the
        // update starts with no event.
        this(null, 1, null);
    }

    public CasinoHomePageUpdate(Event event) {
        this.event = event;
    }

    public CasinoHomePageUpdate(Event event, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : event);
    }

    public final Event getEvent() {
        return this.event;
    }

    public final void setEvent(Event event) {
        this.event = event;
    }
}
