/*
 * Moves a SessionCheckData through Android parcels, including its two nested objects. Writing
 * stores the base fields, then three boolean flags, then each child through Parcels.wrap. Reading
 * builds a fresh SessionCheckData and fills it in the same sequence, unwrapping each child with
 * the class loader of that child's wrapper class. getTarget returns either the wrapped object or
 * the rebuilt one.
 */
package com.calbeza.component.components.slots;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

import app.config.ErrorDictionary;

public class SessionCheckData$$Parcelable implements Parcelable, ParcelWrapper<SessionCheckData> {
    public static final Parcelable.Creator<SessionCheckData$$Parcelable> CREATOR = new Parcelable.Creator<SessionCheckData$$Parcelable>() {
        public SessionCheckData$$Parcelable createFromParcel(Parcel in) {
            return new SessionCheckData$$Parcelable(in);
        }

        public SessionCheckData$$Parcelable[] newArray(int size) {
            return new SessionCheckData$$Parcelable[size];
        }
    };
    private SessionCheckData target;

    public SessionCheckData$$Parcelable(SessionCheckData target) {
        this.target = target;
    }

    public SessionCheckData getTarget() {
        return this.target;
    }

    /**
     * The order is errorDictionary, version, responsible gambling, start session, restricted time,
     * then the restricted time data and the start session data. The constructor reads in the same
     * order, so reordering one side silently swaps the flags.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.target.getErrorDictionary(), flags);
        parcel.writeValue(this.target.getVersion());
        // The flags are boxed so that readValue can hand them back as Boolean. A boxed primitive
        // is never null, so the unboxing on the read side cannot meet a null here.
        parcel.writeValue(Boolean.valueOf(this.target.getShowResponsibleGambling()));
        parcel.writeValue(Boolean.valueOf(this.target.getShowStartSession()));
        parcel.writeValue(Boolean.valueOf(this.target.getShowRestrictedTime()));
        // Nested objects go through their own wrappers. The field order of RestrictedTimeData and
        // StartSessionData is kept in those classes, not here.
        parcel.writeParcelable(Parcels.wrap(this.target.getRestrictedTimeData()), flags);
        parcel.writeParcelable(Parcels.wrap(this.target.getStartSessionData()), flags);
    }

    public int describeContents() {
        return 0;
    }

    private SessionCheckData$$Parcelable(Parcel parcel) {
        SessionCheckData sessionCheckData = new SessionCheckData();
        sessionCheckData.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        sessionCheckData.setVersion((Integer) parcel.readValue((ClassLoader) null));
        sessionCheckData.setShowResponsibleGambling(((Boolean) parcel.readValue((ClassLoader) null)).booleanValue());
        sessionCheckData.setShowStartSession(((Boolean) parcel.readValue((ClassLoader) null)).booleanValue());
        sessionCheckData.setShowRestrictedTime(((Boolean) parcel.readValue((ClassLoader) null)).booleanValue());
        // Passing RestrictedTimeData$$Parcelable's loader lets readParcelable find that wrapper's
        // CREATOR. The unwrapped result is then cast back to the model type.
        sessionCheckData.setRestrictedTimeData((RestrictedTimeData) Parcels.unwrap(parcel.readParcelable(RestrictedTimeData$$Parcelable.class.getClassLoader())));
        sessionCheckData.setStartSessionData((StartSessionData) Parcels.unwrap(parcel.readParcelable(StartSessionData$$Parcelable.class.getClassLoader())));
        this.target = sessionCheckData;
    }
}
