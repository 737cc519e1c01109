/*
 * Converts an AlraDorContinue to and from a Parcel by hand, one field after another. The public
 * constructor wraps an existing object. writeToParcel writes its error dictionary and five Integer
 * fields, and CREATOR rebuilds a fresh object by reading them back in the same order. getTarget
 * returns the wrapped or rebuilt object.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

/**
 * Carries a AlraDorContinue through a Parcel, in the same field order as AlraDorData$$Parcelable: Parcels
 * looks the wrapper up by the feed's own class.
 */
public class AlraDorContinue$$Parcelable implements Parcelable, ParcelWrapper<AlraDorContinue> {

    private AlraDorContinue target;

    public static final Parcelable.Creator<AlraDorContinue$$Parcelable> CREATOR = new Creator<AlraDorContinue$$Parcelable>() {
        public AlraDorContinue$$Parcelable createFromParcel(Parcel parcel) {
            return new AlraDorContinue$$Parcelable(parcel);
        }

        public AlraDorContinue$$Parcelable[] newArray(int size) {
            return new AlraDorContinue$$Parcelable[size];
        }
    };

    /**
     * Reads must follow writeToParcel's order exactly. Because all five timing fields are
     * Integers, swapping two lines would silently put, for example, the interval into the
     * logged-in time.
     */
    private AlraDorContinue$$Parcelable(Parcel parcel) {
        target = new AlraDorContinue();
        target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        // readValue keeps nulls, so a field written as null comes back null rather than 0. A null
        // class loader is enough for boxed Integers.
        target.setVersion((Integer) parcel.readValue(null));
        target.setLoggedInTimeSecs((Integer) parcel.readValue(null));
        target.setIntervalSecs((Integer) parcel.readValue(null));
        target.setTimeUntilCheckSecs((Integer) parcel.readValue(null));
        target.setLogoutTimeoutSecs((Integer) parcel.readValue(null));
    }

    public AlraDorContinue$$Parcelable(AlraDorContinue target) {
        // No copy is made; writeToParcel later reads whatever the object holds at that moment.
        this.target = target;
    }

    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(target.getErrorDictionary(), flags);
        parcel.writeValue(target.getVersion());
        parcel.writeValue(target.getLoggedInTimeSecs());
        parcel.writeValue(target.getIntervalSecs());
        parcel.writeValue(target.getTimeUntilCheckSecs());
        parcel.writeValue(target.getLogoutTimeoutSecs());
    }

    public AlraDorContinue getTarget() {
        return target;
    }
}
