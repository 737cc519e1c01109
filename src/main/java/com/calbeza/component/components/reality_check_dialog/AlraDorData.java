/*
 * Holds four integer timing values that Gson reads from the JSON keys named in @SerializedName, on
 * top of the FeedResponseBase fields. It is marked @Parcel, and AlraDorData$$Parcelable moves it
 * through a Parcel with these getters and setters.
 */
package com.calbeza.component.components.reality_check_dialog;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

@Parcel
public class AlraDorData extends FeedResponseBase {

    /**
     * When a key is absent from the JSON, Gson leaves that field at 0, since it builds the object
     * through the no-argument constructor.
     */
    @SerializedName("logged_in_time_secs")
    private int loggedInTimeSecs;

    @SerializedName("interval_secs")
    private int intervalSecs;

    @SerializedName("time_until_check_secs")
    private int timeUntilCheckSecs;

    @SerializedName("logout_timeout_secs")
    private int logoutTimeoutSecs;

    public AlraDorData() {
        super(null, null, 3, null);
    }

    public final int getIntervalSecs() {
        return this.intervalSecs;
    }

    public final int getLoggedInTimeSecs() {
        return this.loggedInTimeSecs;
    }

    public final int getLogoutTimeoutSecs() {
        return this.logoutTimeoutSecs;
    }

    public final int getTimeUntilCheckSecs() {
        return this.timeUntilCheckSecs;
    }

    public final void setIntervalSecs(int i) {
        this.intervalSecs = i;
    }

    public final void setLoggedInTimeSecs(int i) {
        this.loggedInTimeSecs = i;
    }

    public final void setLogoutTimeoutSecs(int i) {
        this.logoutTimeoutSecs = i;
    }

    public final void setTimeUntilCheckSecs(int i) {
        this.timeUntilCheckSecs = i;
    }
}
