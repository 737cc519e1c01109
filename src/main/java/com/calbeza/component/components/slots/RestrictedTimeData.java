/*
 * Holds the restriction text and next playable date of a feed response, filled by Gson from the
 * snake_case keys, beside the error dictionary and version that the parcel wrapper reads through
 * inherited accessors.
 */
package com.calbeza.component.components.slots;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

@Parcel
public final class RestrictedTimeData extends FeedResponseBase {
    @SerializedName("next_playable_date") private String nextPlayableDate;
    @SerializedName("restriction") private String restriction;

    public final String getNextPlayableDate() {
        return this.nextPlayableDate;
    }

    public final String getRestriction() {
        return this.restriction;
    }

    public final void setNextPlayableDate(String str) {
        this.nextPlayableDate = str;
    }

    public final void setRestriction(String str) {
        this.restriction = str;
    }
}
