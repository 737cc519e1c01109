/*
 * Models a session check response parsed by Gson. Three booleans (responsible gambling, start
 * session, restricted time) sit beside two nested objects, restricted_time_data and
 * start_session_data. The class itself can be subclassed, but every accessor is final.
 */
package com.calbeza.component.components.slots;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

@Parcel
public class SessionCheckData extends FeedResponseBase {
    /**
     * Stays null when the JSON has no restricted_time_data object, so readers should check it
     * before use.
     */
    @SerializedName("restricted_time_data") private RestrictedTimeData restrictedTimeData;
    @SerializedName("show_responsible_gambling") private boolean showResponsibleGambling;
    @SerializedName("show_restricted_time") private boolean showRestrictedTime;
    @SerializedName("show_start_session") private boolean showStartSession;
    @SerializedName("start_session_data") private StartSessionData startSessionData;

    public final RestrictedTimeData getRestrictedTimeData() {
        return this.restrictedTimeData;
    }

    /**
     * The boolean getters use the get prefix rather than is, and SessionCheckData$$Parcelable
     * calls them by exactly these names.
     */
    public final boolean getShowResponsibleGambling() {
        return this.showResponsibleGambling;
    }

    public final boolean getShowRestrictedTime() {
        return this.showRestrictedTime;
    }

    public final boolean getShowStartSession() {
        return this.showStartSession;
    }

    public final StartSessionData getStartSessionData() {
        return this.startSessionData;
    }

    public final void setRestrictedTimeData(RestrictedTimeData restrictedTimeData) {
        this.restrictedTimeData = restrictedTimeData;
    }

    public final void setShowResponsibleGambling(boolean showResponsibleGambling) {
        this.showResponsibleGambling = showResponsibleGambling;
    }

    public final void setShowRestrictedTime(boolean showRestrictedTime) {
        this.showRestrictedTime = showRestrictedTime;
    }

    public final void setShowStartSession(boolean showStartSession) {
        this.showStartSession = showStartSession;
    }

    public final void setStartSessionData(StartSessionData startSessionData) {
        this.startSessionData = startSessionData;
    }
}
