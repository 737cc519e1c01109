/*
 * Feed response with an end-time string and a seconds-until-next-alert count. Gson binds them
 * through the end_time and seconds_until_next_alert JSON names.
 */
package com.calbeza.component.components.inactivity_dialog;

import app.config.FeedResponseBase;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public class InactivitySessionData extends FeedResponseBase {

    @SerializedName("end_time")
    private String endTime;
    @SerializedName("seconds_until_next_alert")
    private int secondsUntilNextAlert;

    /**
     * endTime starts as an empty string and secondsUntilNextAlert as 0, until Gson or a setter
     * fills them.
     */
    public InactivitySessionData() {

        this.endTime = "";
    }

    public final String getEndTime() {
        return endTime;
    }

    public final int getSecondsUntilNextAlert() {
        return secondsUntilNextAlert;
    }

    public final void setEndTime(String endTime) {
        Intrinsics.checkNotNullParameter(endTime, "<set-?>");
        this.endTime = endTime;
    }

    public final void setSecondsUntilNextAlert(int secondsUntilNextAlert) {
        this.secondsUntilNextAlert = secondsUntilNextAlert;
    }

}
