/*
 * Carries one nav-bar instruction: an Event saying what the bar should do and an optional URL,
 * which NavBarProvider supplies for SHOW_OFFERS_PAGE. The @Parcel annotation and the no-argument
 * constructor let the notabene wrapper create an empty instance.
 */
package com.calbeza.component.components.navigation;

import com.calbeza.notabene.Parcel;

@Parcel
public final class NavBarUpdate {
    private Event event;
    /**
     * Null unless it is set through the two-argument constructor or setUrl.
     */
    private String url;

    public NavBarUpdate() {
    }

    public NavBarUpdate(Event event) {
        this.event = event;
    }

    public final Event getEvent() {
        return this.event;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setEvent(Event event) {
        this.event = event;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public enum Event {
        MEMBERS_DROPDOWN_REMOVED,
        DISPLAY_PROGRESS_INDICATOR,
        INITIALISE,
        ENABLED_FEATURES_UPDATED,
        CURRENCY_FORMAT_UPDATED,
        SHOW_OFFERS_PAGE,
        SELECT_FEATURED_TAB,
        SELECT_GAMES_TAB,
        SELECT_ROOMS_TAB,
        SELECT_FAVOURITES_TAB,
        SELECT_OFFERS_TAB,
        RESET
    }

    public NavBarUpdate(Event event, String url) {
        this.event = event;
        this.url = url;
    }
}
