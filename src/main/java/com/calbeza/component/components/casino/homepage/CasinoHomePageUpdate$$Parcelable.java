/*
 * Parcels a CasinoHomePageUpdate by writing its single Event with writeValue. On the way back it
 * builds an empty update and sets the event read from the parcel. CREATOR is what Android calls to
 * unparcel, and getTarget returns the wrapped update.
 */
package com.calbeza.component.components.casino.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class CasinoHomePageUpdate$$Parcelable implements Parcelable, ParcelWrapper<CasinoHomePageUpdate> {
    public static final Parcelable.Creator<CasinoHomePageUpdate$$Parcelable> CREATOR = new Parcelable.Creator<CasinoHomePageUpdate$$Parcelable>() {
        @Override
        public CasinoHomePageUpdate$$Parcelable createFromParcel(Parcel parcel) {
            return new CasinoHomePageUpdate$$Parcelable(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public CasinoHomePageUpdate$$Parcelable[] newArray(int size) {
            return new CasinoHomePageUpdate$$Parcelable[size];
        }
    };
    private CasinoHomePageUpdate target;

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Enums are Serializable, so writeValue can store the Event. A null event is written as
        // null and reads back as null.
        dest.writeValue(this.target.getEvent());
    }

    public CasinoHomePageUpdate$$Parcelable(CasinoHomePageUpdate input) {
        this.target = input;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public CasinoHomePageUpdate getTarget() {
        return this.target;
    }

    private CasinoHomePageUpdate$$Parcelable(Parcel parcel) {
        // The no-arg constructor leaves event null until setEvent runs on the next step.
        CasinoHomePageUpdate casinoHomePageUpdate = new CasinoHomePageUpdate();
        this.target = casinoHomePageUpdate;
        casinoHomePageUpdate.setEvent((CasinoHomePageUpdate.Event) parcel.readValue(null));
    }
}
