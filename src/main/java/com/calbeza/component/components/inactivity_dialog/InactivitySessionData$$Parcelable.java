/*
 * Moves an InactivitySessionData through a Parcel. writeToParcel writes the error dictionary as a
 * Parcelable, then version, secondsUntilNextAlert and endTime as values. The private constructor,
 * reached through CREATOR, reads them back in that order into a new object through its setters.
 */
package com.calbeza.component.components.inactivity_dialog;

import android.os.Parcel;
import android.os.Parcelable;

import app.config.ErrorDictionary;

import com.calbeza.notabene.ParcelWrapper;

public class InactivitySessionData$$Parcelable implements Parcelable, ParcelWrapper<InactivitySessionData> {

    public static final Parcelable.Creator<InactivitySessionData$$Parcelable> CREATOR = new Parcelable.Creator<InactivitySessionData$$Parcelable>() {
        public InactivitySessionData$$Parcelable createFromParcel(Parcel input) {
            return new InactivitySessionData$$Parcelable(input);
        }

        public InactivitySessionData$$Parcelable[] newArray(int size) {
            return new InactivitySessionData$$Parcelable[size];
        }
    };

    private InactivitySessionData target;

    private InactivitySessionData$$Parcelable(Parcel input) {
        this.target = new InactivitySessionData();
        // ErrorDictionary's own class loader is passed so that readParcelable can find the class
        // when rebuilding it.
        this.target.setErrorDictionary((ErrorDictionary) input.readParcelable(ErrorDictionary.class.getClassLoader()));
        // Each readValue result is cast to the setter's type. The order must match the writes in
        // writeToParcel, or a value reaches the wrong setter and the cast fails.
        this.target.setVersion((Integer) input.readValue(null));
        this.target.setSecondsUntilNextAlert((Integer) input.readValue(null));
        this.target.setEndTime((String) input.readValue(null));
    }

    public InactivitySessionData$$Parcelable(InactivitySessionData target) {
        this.target = target;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeParcelable(target.getErrorDictionary(), flags);
        parcel.writeValue(target.getVersion());
        parcel.writeValue(target.getSecondsUntilNextAlert());
        parcel.writeValue(target.getEndTime());
    }

    public InactivitySessionData getTarget() {
        return target;
    }

}
