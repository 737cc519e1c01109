/*
 * Moves a LanmeNoCount through a Parcel. writeToParcel stores the inherited error dictionary, the
 * version and the count string, and CREATOR calls the private constructor to read them into a new
 * LanmeNoCount. getTarget returns the carried object, whether it came from the public constructor
 * or from a parcel.
 */
package com.calbeza.component.components.free_spins;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

public class LanmeNoCount$$Parcelable implements Parcelable, ParcelWrapper<LanmeNoCount> {
    private LanmeNoCount target;

    public LanmeNoCount$$Parcelable(LanmeNoCount targetParam) {
        target = targetParam;
    }

    /**
     * Reads mirror writeToParcel: error dictionary, version, then totalLanmeNo.
     */
    private LanmeNoCount$$Parcelable(Parcel in) {
        target = new LanmeNoCount();
        target.setErrorDictionary((ErrorDictionary) in.readParcelable(ErrorDictionary.class.getClassLoader()));
        target.setVersion((Integer) in.readValue(null));
        // totalLanmeNo is a String, so a count arrives as text, for example "12", and is not
        // parsed into a number here.
        target.totalLanmeNo = (String) in.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Inherited base fields are written before totalLanmeNo; keep this order in step with
        // the reading constructor.
        parcel.writeParcelable(target.getErrorDictionary(), i);
        parcel.writeValue(target.getVersion());
        parcel.writeValue(target.totalLanmeNo);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public LanmeNoCount getTarget() {
        return target;
    }

    public static final Creator<LanmeNoCount$$Parcelable> CREATOR
            = new Creator<LanmeNoCount$$Parcelable>() {
        @Override
        public LanmeNoCount$$Parcelable createFromParcel(Parcel parcel) {
            return new LanmeNoCount$$Parcelable(parcel);
        }

        @Override
        public LanmeNoCount$$Parcelable[] newArray(int i) {
            return new LanmeNoCount$$Parcelable[i];
        }
    };
}
