/*
 * Gson response model for a session poll that adds an events list to what FeedResponseBase holds.
 * The no-argument constructor lets the parcel wrapper build one before filling it.
 */
package com.calbeza.component.components.slots.session_poll;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

import java.util.List;

@Parcel
public class SessionPollData extends FeedResponseBase {

    @SerializedName("events")
    private List<SessionEvent> events;

    public SessionPollData(){
        super(null,null,3,null);
    }

    public final List<SessionEvent> getEvents() {
        return events;
    }

    public final void setEvents(List<SessionEvent> events) {
        this.events = events;
    }

}
