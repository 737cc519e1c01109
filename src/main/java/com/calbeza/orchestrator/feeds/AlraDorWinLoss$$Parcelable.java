/*
 * Converts an AlraDorWinLoss to and from a Parcel by hand. writeToParcel writes the error
 * dictionary, the version and three Strings: session start date, session start time and user time
 * zone. CREATOR creates a new object and reads these back in the same order. The public
 * constructor and getTarget wrap and return the object without copying it.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

/**
 * Carries a AlraDorWinLoss through a Parcel, in the same field order as AlraDorWinLossData$$Parcelable: Parcels
 * looks the wrapper up by the feed's own class.
 */
public class AlraDorWinLoss$$Parcelable implements Parcelable, ParcelWrapper<AlraDorWinLoss> {

    private AlraDorWinLoss target;

    public static final Parcelable.Creator<AlraDorWinLoss$$Parcelable> CREATOR = new Creator<AlraDorWinLoss$$Parcelable>() {
        public AlraDorWinLoss$$Parcelable createFromParcel(Parcel parcel) {
            return new AlraDorWinLoss$$Parcelable(parcel);
        }

        public AlraDorWinLoss$$Parcelable[] newArray(int size) {
            return new AlraDorWinLoss$$Parcelable[size];
        }
    };

    /**
     * The read order must match writeToParcel. The three Strings share a type, so swapped lines
     * would mix date, time and zone without any error.
     */
    private AlraDorWinLoss$$Parcelable(Parcel parcel) {
        target = new AlraDorWinLoss();
        target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        target.setVersion((Integer) parcel.readValue(null));
        // readValue returns null for a null that was written, so missing strings stay null.
        target.setSessionStartDate((String) parcel.readValue(null));
        target.setSessionStartTime((String) parcel.readValue(null));
        target.setUserTimeZone((String) parcel.readValue(null));
    }

    public AlraDorWinLoss$$Parcelable(AlraDorWinLoss target) {
        this.target = target;
    }

    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(target.getErrorDictionary(), flags);
        parcel.writeValue(target.getVersion());
        parcel.writeValue(target.getSessionStartDate());
        parcel.writeValue(target.getSessionStartTime());
        parcel.writeValue(target.getUserTimeZone());
    }

    public AlraDorWinLoss getTarget() {
        return target;
    }
}
