/*
 * Parcels a StartSessionData by writing the error dictionary, version and available balance, then
 * reading them back in that order into a new StartSessionData. SessionCheckData$$Parcelable relies
 * on this class for its start_session_data child.
 */
package com.calbeza.component.components.slots;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

public class StartSessionData$$Parcelable implements Parcelable, ParcelWrapper<StartSessionData> {
    public static final Parcelable.Creator<StartSessionData$$Parcelable> CREATOR = new Parcelable.Creator<StartSessionData$$Parcelable>() {
        public StartSessionData$$Parcelable createFromParcel(Parcel in) {
            return new StartSessionData$$Parcelable(in);
        }

        public StartSessionData$$Parcelable[] newArray(int size) {
            return new StartSessionData$$Parcelable[size];
        }
    };
    private StartSessionData target;

    public StartSessionData$$Parcelable(StartSessionData target) {
        this.target = target;
    }

    public StartSessionData getTarget() {
        return this.target;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.target.getErrorDictionary(), flags);
        parcel.writeValue(this.target.getVersion());
        // The balance is a String, not a number, so whatever text the feed supplied, including
        // null, is carried unchanged.
        parcel.writeValue(this.target.getAvailableBalance());
    }

    public int describeContents() {
        return 0;
    }

    private StartSessionData$$Parcelable(Parcel parcel) {
        StartSessionData startSessionData = new StartSessionData();
        startSessionData.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        startSessionData.setVersion((Integer) parcel.readValue((ClassLoader) null));
        // The String cast matches the writer. A null written value comes back as null because
        // readValue handles the null tag itself.
        startSessionData.setAvailableBalance((String) parcel.readValue((ClassLoader) null));
        this.target = startSessionData;
    }
}
