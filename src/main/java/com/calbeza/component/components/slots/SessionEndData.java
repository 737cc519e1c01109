/*
 * Wraps the end-of-session summary of a feed response. Gson fills sessionDataPayload from the JSON
 * key summary, so the annotation, not the field name, must match the feed.
 */
package com.calbeza.component.components.slots;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

@Parcel
public class SessionEndData extends FeedResponseBase {
    @SerializedName("summary") private SessionEndDataPayload sessionDataPayload;

    public final SessionEndDataPayload getSessionDataPayload() {
        return this.sessionDataPayload;
    }

    public final void setSessionDataPayload(SessionEndDataPayload sessionEndDataPayload) {
        this.sessionDataPayload = sessionEndDataPayload;
    }
}
