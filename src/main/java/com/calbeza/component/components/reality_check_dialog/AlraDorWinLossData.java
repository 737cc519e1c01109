/*
 * Holds a feed response that Gson fills from the JSON keys named in the SerializedName
 * annotations. It carries win/loss amounts for gaming and sports plus the session start date,
 * start time and user time zone. It extends FeedResponseBase, whose error dictionary and version
 * are also carried by the Parcelable wrapper.
 */
package com.calbeza.component.components.reality_check_dialog;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

@Parcel
public class AlraDorWinLossData extends FeedResponseBase {
    /**
     * Typed as Number so integer or decimal amounts fit. A key missing from the JSON leaves its
     * field at 0 or an empty string.
     */
    @SerializedName("gaming_win_loss")
    private Number gamingWinLoss = 0;
    @SerializedName("session_start_date")
    private String sessionStartDate = "";
    @SerializedName("session_start_time")
    private String sessionStartTime = "";
    @SerializedName("sports_win_loss")
    private Number sportsWinLoss = 0;
    @SerializedName("user_time_zone")
    private String userTimeZone = "";

    /**
     * The no-argument constructor lets Gson and the Parcelable wrapper create instances that start
     * from the defaults above.
     */
    public AlraDorWinLossData() {
        super(null, null, 3, null);
    }

    public final Number getGamingWinLoss() {
        return this.gamingWinLoss;
    }

    public final void setGamingWinLoss(Number number) {
        this.gamingWinLoss = number;
    }

    public final String getSessionStartDate() {
        return this.sessionStartDate;
    }

    public final void setSessionStartDate(String str) {
        this.sessionStartDate = str;
    }

    public final String getSessionStartTime() {
        return this.sessionStartTime;
    }

    public final void setSessionStartTime(String str) {
        this.sessionStartTime = str;
    }

    public final Number getSportsWinLoss() {
        return this.sportsWinLoss;
    }

    public final void setSportsWinLoss(Number number) {
        this.sportsWinLoss = number;
    }

    public final String getUserTimeZone() {
        return this.userTimeZone;
    }

    public final void setUserTimeZone(String str) {
        this.userTimeZone = str;
    }
}
