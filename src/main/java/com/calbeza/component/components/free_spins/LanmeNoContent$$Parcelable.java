/*
 * Parcels a LanmeNoContent as the inherited error dictionary, the version, and then the banner
 * wrapped in its own LanmeNoBanner$$Parcelable. The constructor reads these three back in the same
 * order and unwraps the banner into a plain LanmeNoBanner. getTarget returns the content, and
 * CREATOR lets Android rebuild the wrapper from a parcel.
 */
package com.calbeza.component.components.free_spins;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

import app.config.ErrorDictionary;

public class LanmeNoContent$$Parcelable implements Parcelable, ParcelWrapper<LanmeNoContent> {
    private LanmeNoContent target;

    public LanmeNoContent$$Parcelable(LanmeNoContent targetParam) {
        target = targetParam;
    }

    private LanmeNoContent$$Parcelable(Parcel in) {
        target = new LanmeNoContent();
        target.setErrorDictionary((ErrorDictionary) in.readParcelable(ErrorDictionary.class.getClassLoader()));
        target.setVersion((Integer) in.readValue(null));
        // readParcelable uses the banner wrapper's class loader to load the wrapper class that was
        // written. Parcels.unwrap then takes the LanmeNoBanner out of the rebuilt wrapper.
        target.banner = (LanmeNoBanner) Parcels.unwrap(in.readParcelable(LanmeNoBanner$$Parcelable.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(target.getErrorDictionary(), i);
        parcel.writeValue(target.getVersion());
        // The banner is wrapped, so the field order of LanmeNoBanner$$Parcelable applies inside
        // this parcel.
        parcel.writeParcelable(Parcels.wrap(target.banner), i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public LanmeNoContent getTarget() {
        return target;
    }

    public static final Creator<LanmeNoContent$$Parcelable> CREATOR
            = new Creator<LanmeNoContent$$Parcelable>() {
        @Override
        public LanmeNoContent$$Parcelable createFromParcel(Parcel parcel) {
            return new LanmeNoContent$$Parcelable(parcel);
        }

        @Override
        public LanmeNoContent$$Parcelable[] newArray(int i) {
            return new LanmeNoContent$$Parcelable[i];
        }
    };
}
