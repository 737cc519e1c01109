/*
 * Parcels a SessionUpdateData: error dictionary, version and the success flag, written in that
 * order and read back the same way into a new SessionUpdateData. The flag is a public field, so
 * both directions access it directly instead of through an accessor. It travels as a boxed
 * Boolean, which may be null.
 */
package com.calbeza.component.components.slots;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

public class SessionUpdateData$$Parcelable implements Parcelable, ParcelWrapper<SessionUpdateData> {
    public static final Parcelable.Creator<SessionUpdateData$$Parcelable> CREATOR = new Parcelable.Creator<SessionUpdateData$$Parcelable>() {
        public SessionUpdateData$$Parcelable createFromParcel(Parcel in) {
            return new SessionUpdateData$$Parcelable(in);
        }

        public SessionUpdateData$$Parcelable[] newArray(int size) {
            return new SessionUpdateData$$Parcelable[size];
        }
    };
    private SessionUpdateData target;

    public SessionUpdateData$$Parcelable(SessionUpdateData target) {
        this.target = target;
    }

    public SessionUpdateData getTarget() {
        return this.target;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.target.getErrorDictionary(), flags);
        parcel.writeValue(this.target.getVersion());
        parcel.writeValue(this.target.successFlag);
    }

    public int describeContents() {
        return 0;
    }

    private SessionUpdateData$$Parcelable(Parcel parcel) {
        SessionUpdateData sessionUpdateData = new SessionUpdateData();
        sessionUpdateData.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        sessionUpdateData.setVersion((Integer) parcel.readValue((ClassLoader) null));
        // This assignment replaces the false default set by the field initializer, and sets null
        // if null was written.
        sessionUpdateData.successFlag = (Boolean) parcel.readValue((ClassLoader) null);
        this.target = sessionUpdateData;
    }
}
