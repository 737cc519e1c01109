/*
 * Wraps an AlraDorData so it can cross a Parcel. writeToParcel writes the error dictionary as a
 * Parcelable followed by five boxed values. The parcel constructor reads them back into a fresh
 * instance. CREATOR is the hook Android's Parcelable mechanism calls to rebuild the wrapper, and
 * getTarget returns the wrapped object.
 */
package com.calbeza.component.components.reality_check_dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

/**
 * Carries a AlraDorData through a Parcel. Field order must match between the constructor and
 * writeToParcel.
 */
public class AlraDorData$$Parcelable implements Parcelable, ParcelWrapper<AlraDorData> {

    private AlraDorData target;

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AlraDorData$$Parcelable> CREATOR = new Creator<AlraDorData$$Parcelable>() {
        public AlraDorData$$Parcelable createFromParcel(Parcel parcel) {
            return new AlraDorData$$Parcelable(parcel);
        }

        public AlraDorData$$Parcelable[] newArray(int size) {
            return new AlraDorData$$Parcelable[size];
        }
    };

    private AlraDorData$$Parcelable(Parcel parcel) {
        target = new AlraDorData();
        target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        // A null class loader is enough here because these entries are boxed primitives, not
        // custom classes.
        target.setVersion((Integer) parcel.readValue(null));
        // Each of these getters returns int, so writeValue always stored a non-null Integer and
        // the unboxing into the int setters cannot meet null.
        target.setLoggedInTimeSecs((Integer) parcel.readValue(null));
        target.setIntervalSecs((Integer) parcel.readValue(null));
        target.setTimeUntilCheckSecs((Integer) parcel.readValue(null));
        target.setLogoutTimeoutSecs((Integer) parcel.readValue(null));
    }

    /**
     * Keeps the given object itself rather than a copy. writeToParcel reads its field values at
     * the moment of writing.
     */
    public AlraDorData$$Parcelable(AlraDorData target) {
        this.target = target;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The dictionary is written first, and the constructor must read it first for the later
        // values to line up.
        parcel.writeParcelable(target.getErrorDictionary(), flags);
        parcel.writeValue(target.getVersion());
        parcel.writeValue(target.getLoggedInTimeSecs());
        parcel.writeValue(target.getIntervalSecs());
        parcel.writeValue(target.getTimeUntilCheckSecs());
        parcel.writeValue(target.getLogoutTimeoutSecs());
    }

    public AlraDorData getTarget() {
        return target;
    }
}
