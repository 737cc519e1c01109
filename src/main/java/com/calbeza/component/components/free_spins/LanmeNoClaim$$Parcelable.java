/*
 * Writes a LanmeNoClaim into a Parcel and rebuilds it. The inherited error dictionary and version
 * come first, through the base class's getters and setters, then success, the two date strings,
 * spinsWon and spinsRemaining. The private constructor reads the same order into a fresh
 * LanmeNoClaim, and CREATOR hands that constructor to Android.
 */
package com.calbeza.component.components.free_spins;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

public class LanmeNoClaim$$Parcelable implements Parcelable, ParcelWrapper<LanmeNoClaim> {
    private LanmeNoClaim target;

    public LanmeNoClaim$$Parcelable(LanmeNoClaim targetParam) {
        target = targetParam;
    }

    private LanmeNoClaim$$Parcelable(Parcel in) {
        target = new LanmeNoClaim();
        // The error dictionary is read as a Parcelable with its own class loader, matching
        // writeParcelable in writeToParcel. It goes through the setter because LanmeNoClaim does
        // not declare the field itself.
        target.setErrorDictionary((ErrorDictionary) in.readParcelable(ErrorDictionary.class.getClassLoader()));
        target.setVersion((Integer) in.readValue(null));
        // success is read before the date strings here, although LanmeNoClaim declares it last.
        // Only the order in writeToParcel has to match.
        target.success = (Boolean) in.readValue(null);
        target.nextClaimDate = (String) in.readValue(null);
        target.endDate = (String) in.readValue(null);
        target.spinsWon = (String) in.readValue(null);
        // The boxed Integer is unboxed into the int field spinsRemaining.
        target.spinsRemaining = (Integer) in.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(target.getErrorDictionary(), i);
        parcel.writeValue(target.getVersion());
        parcel.writeValue(target.success);
        parcel.writeValue(target.nextClaimDate);
        parcel.writeValue(target.endDate);
        parcel.writeValue(target.spinsWon);
        parcel.writeValue(target.spinsRemaining);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public LanmeNoClaim getTarget() {
        return target;
    }

    public static final Creator<LanmeNoClaim$$Parcelable> CREATOR
            = new Creator<LanmeNoClaim$$Parcelable>() {
        @Override
        public LanmeNoClaim$$Parcelable createFromParcel(Parcel parcel) {
            return new LanmeNoClaim$$Parcelable(parcel);
        }

        @Override
        public LanmeNoClaim$$Parcelable[] newArray(int i) {
            return new LanmeNoClaim$$Parcelable[i];
        }
    };
}
