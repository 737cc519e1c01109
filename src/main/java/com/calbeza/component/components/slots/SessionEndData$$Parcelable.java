/*
 * Parcels a SessionEndData by writing its error dictionary and version, then its summary payload
 * through Parcels.wrap. Reading takes them back in that order into a new SessionEndData. The
 * payload's own fields are handled by SessionEndDataPayload$$Parcelable, so the totals and balance
 * never appear in this class.
 */
package com.calbeza.component.components.slots;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

import app.config.ErrorDictionary;

public class SessionEndData$$Parcelable implements Parcelable, ParcelWrapper<SessionEndData> {
    public static final Parcelable.Creator<SessionEndData$$Parcelable> CREATOR = new Parcelable.Creator<SessionEndData$$Parcelable>() {
        public SessionEndData$$Parcelable createFromParcel(Parcel in) {
            return new SessionEndData$$Parcelable(in);
        }

        public SessionEndData$$Parcelable[] newArray(int size) {
            return new SessionEndData$$Parcelable[size];
        }
    };
    private SessionEndData target;

    public SessionEndData$$Parcelable(SessionEndData target) {
        this.target = target;
    }

    public SessionEndData getTarget() {
        return this.target;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.target.getErrorDictionary(), flags);
        parcel.writeValue(this.target.getVersion());
        // The payload goes last. Any added field must take the same position in both this method
        // and the private constructor, or later reads pick up the wrong values.
        parcel.writeParcelable(Parcels.wrap(this.target.getSessionDataPayload()), flags);
    }

    public int describeContents() {
        return 0;
    }

    private SessionEndData$$Parcelable(Parcel parcel) {
        SessionEndData sessionEndData = new SessionEndData();
        sessionEndData.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        sessionEndData.setVersion((Integer) parcel.readValue((ClassLoader) null));
        // Passing the payload wrapper's class loader lets readParcelable locate its CREATOR before
        // Parcels.unwrap returns the model.
        sessionEndData.setSessionDataPayload((SessionEndDataPayload) Parcels.unwrap(parcel.readParcelable(SessionEndDataPayload$$Parcelable.class.getClassLoader())));
        this.target = sessionEndData;
    }
}
