/*
 * Carries a RestrictedTimeData across Android parcels: the public constructor wraps an existing
 * object for writing, the CREATOR rebuilds one from a Parcel through the private constructor, and
 * getTarget hands back whichever object is held. writeToParcel and the private constructor must
 * agree field by field and in the same order: error dictionary, version, restriction, next
 * playable date. SessionCheckData$$Parcelable uses this class for its restricted time child.
 */
package com.calbeza.component.components.slots;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

public class RestrictedTimeData$$Parcelable implements Parcelable, ParcelWrapper<RestrictedTimeData> {
    public static final Parcelable.Creator<RestrictedTimeData$$Parcelable> CREATOR = new Parcelable.Creator<RestrictedTimeData$$Parcelable>() {
        public RestrictedTimeData$$Parcelable createFromParcel(Parcel in) {
            return new RestrictedTimeData$$Parcelable(in);
        }

        public RestrictedTimeData$$Parcelable[] newArray(int size) {
            return new RestrictedTimeData$$Parcelable[size];
        }
    };
    private RestrictedTimeData target;

    public RestrictedTimeData$$Parcelable(RestrictedTimeData target) {
        this.target = target;
    }

    public RestrictedTimeData getTarget() {
        return this.target;
    }

    /**
     * Each field goes through writeValue, which writes a type tag, so a null restriction, date or
     * version comes back as null.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.target.getErrorDictionary(), flags);
        parcel.writeValue(this.target.getVersion());
        parcel.writeValue(this.target.getRestriction());
        parcel.writeValue(this.target.getNextPlayableDate());
    }

    public int describeContents() {
        return 0;
    }

    private RestrictedTimeData$$Parcelable(Parcel parcel) {
        RestrictedTimeData restrictedTimeData = new RestrictedTimeData();
        restrictedTimeData.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        // A null class loader is enough here because Integer and String values are read back from
        // built-in value tags.
        restrictedTimeData.setVersion((Integer) parcel.readValue((ClassLoader) null));
        restrictedTimeData.setRestriction((String) parcel.readValue((ClassLoader) null));
        restrictedTimeData.setNextPlayableDate((String) parcel.readValue((ClassLoader) null));
        this.target = restrictedTimeData;
    }
}
