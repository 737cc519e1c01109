/*
 * Moves a Limits value across an Android Parcel. writeToParcel stores day, week and month, in that
 * order, as boxed Integers. The private Parcel constructor, reached through CREATOR, reads them
 * back in the same order into a fresh Limits.
 */
package com.calbeza.component.components.netherlands;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class Limits$$Parcelable implements Parcelable, ParcelWrapper<Limits> {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<Limits$$Parcelable> CREATOR = new LimitsCreator();
    private Limits target;

    static class LimitsCreator implements Parcelable.Creator<Limits$$Parcelable> {
        LimitsCreator() {
        }

        @Override
        public Limits$$Parcelable createFromParcel(Parcel parcel) {
            return new Limits$$Parcelable(parcel);
        }

        @Override
        public Limits$$Parcelable[] newArray(int size) {
            return new Limits$$Parcelable[size];
        }
    }

    public Limits$$Parcelable(Limits limits) {
        this.target = limits;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Limits getTarget() {
        return this.target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // These three writes must stay in the same order as the three reads in the Parcel
        // constructor; swapping any pair would silently swap those limits.
        parcel.writeValue(Integer.valueOf(this.target.getDay()));
        parcel.writeValue(Integer.valueOf(this.target.getWeek()));
        parcel.writeValue(Integer.valueOf(this.target.getMonth()));
    }

    private Limits$$Parcelable(Parcel parcel) {
        Limits limits = new Limits();
        this.target = limits;
        limits.setDay(((Integer) parcel.readValue(null)).intValue());
        this.target.setWeek(((Integer) parcel.readValue(null)).intValue());
        this.target.setMonth(((Integer) parcel.readValue(null)).intValue());
    }
}
