/*
 * Converts an AlraDorDetails to and from a Parcel by hand. The public constructor wraps an
 * existing object, and writeToParcel writes its error dictionary followed by version and four
 * timing Integers. CREATOR builds a new AlraDorDetails and reads the fields back in that order,
 * and getTarget returns whichever object the wrapper holds.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

/**
 * Carries a AlraDorDetails through a Parcel, in the same field order as AlraDorData$$Parcelable: Parcels
 * looks the wrapper up by the feed's own class.
 */
public class AlraDorDetails$$Parcelable implements Parcelable, ParcelWrapper<AlraDorDetails> {

    private AlraDorDetails target;

    public static final Parcelable.Creator<AlraDorDetails$$Parcelable> CREATOR = new Creator<AlraDorDetails$$Parcelable>() {
        public AlraDorDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new AlraDorDetails$$Parcelable(parcel);
        }

        public AlraDorDetails$$Parcelable[] newArray(int size) {
            return new AlraDorDetails$$Parcelable[size];
        }
    };

    /**
     * Each read must match the write at the same position. The five Integers can't be told apart
     * on the wire, so a misordered pair would go unnoticed.
     */
    private AlraDorDetails$$Parcelable(Parcel parcel) {
        target = new AlraDorDetails();
        target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        // A null written by writeValue reads back as null, and the cast to Integer accepts it. The
        // null loader is enough for boxed types.
        target.setVersion((Integer) parcel.readValue(null));
        target.setLoggedInTimeSecs((Integer) parcel.readValue(null));
        target.setIntervalSecs((Integer) parcel.readValue(null));
        target.setTimeUntilCheckSecs((Integer) parcel.readValue(null));
        target.setLogoutTimeoutSecs((Integer) parcel.readValue(null));
    }

    public AlraDorDetails$$Parcelable(AlraDorDetails target) {
        // The object is wrapped without a copy.
        this.target = target;
    }

    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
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

    public AlraDorDetails getTarget() {
        return target;
    }
}
