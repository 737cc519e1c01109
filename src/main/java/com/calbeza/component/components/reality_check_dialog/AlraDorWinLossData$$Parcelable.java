/*
 * Parcelable wrapper for AlraDorWinLossData. writeToParcel stores five fields in a fixed order,
 * and the private Parcel constructor reads them back in that same order into a new instance.
 * CREATOR is how Android rebuilds the wrapper, and getTarget returns the data.
 */
package com.calbeza.component.components.reality_check_dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

public class AlraDorWinLossData$$Parcelable implements Parcelable, ParcelWrapper<AlraDorWinLossData> {
    public static final Parcelable.Creator<AlraDorWinLossData$$Parcelable> CREATOR = new Parcelable.Creator<AlraDorWinLossData$$Parcelable>() {
        public AlraDorWinLossData$$Parcelable createFromParcel(Parcel parcel) {
            return new AlraDorWinLossData$$Parcelable(parcel);
        }

        public AlraDorWinLossData$$Parcelable[] newArray(int i) {
            return new AlraDorWinLossData$$Parcelable[i];
        }
    };
    private AlraDorWinLossData target;

    public int describeContents() {
        return 0;
    }

    public AlraDorWinLossData$$Parcelable(AlraDorWinLossData alraDorWinLossData) {
        this.target = alraDorWinLossData;
    }

    public AlraDorWinLossData getTarget() {
        return this.target;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The error dictionary goes in as a nested Parcelable; the other four use writeValue.
        // Gaming and sports win/loss are not written.
        parcel.writeParcelable(this.target.getErrorDictionary(), i);
        parcel.writeValue(this.target.getVersion());
        parcel.writeValue(this.target.getSessionStartDate());
        parcel.writeValue(this.target.getSessionStartTime());
        parcel.writeValue(this.target.getUserTimeZone());
    }

    private AlraDorWinLossData$$Parcelable(Parcel parcel) {
        // Each read must match the written order, or the casts receive the wrong types. A restored
        // object keeps the default 0 for gaming and sports win/loss.
        this.target = new AlraDorWinLossData();
        this.target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        this.target.setVersion((Integer) parcel.readValue((ClassLoader) null));
        this.target.setSessionStartDate((String) parcel.readValue((ClassLoader) null));
        this.target.setSessionStartTime((String) parcel.readValue((ClassLoader) null));
        this.target.setUserTimeZone((String) parcel.readValue((ClassLoader) null));
    }
}
