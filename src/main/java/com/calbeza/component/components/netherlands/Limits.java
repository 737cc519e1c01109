/*
 * Holds three integer limits for day, week and month, which Gson maps from the JSON keys d, w and
 * m; a key absent from the JSON leaves its field at 0.
 */
package com.calbeza.component.components.netherlands;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

@Parcel
public final class Limits {

    @SerializedName("d")
    private int day;

    @SerializedName("w")
    private int week;

    @SerializedName("m")
    private int month;


    public final int getDay() {
        return this.day;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getWeek() {
        return this.week;
    }

    public final void setDay(int n) {
        this.day = n;
    }

    public final void setMonth(int n) {
        this.month = n;
    }

    public final void setWeek(int n) {
        this.week = n;
    }

}
