/*
 * Parcels a SessionEndDataPayload: the error dictionary, the version, then total staked, total
 * return and balance, each read back in the same order into a fresh object. The three amounts are
 * boxed Float values written with writeValue. A null amount is therefore written as a null tag and
 * comes back as null rather than zero.
 */
package com.calbeza.component.components.slots;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

public class SessionEndDataPayload$$Parcelable implements Parcelable, ParcelWrapper<SessionEndDataPayload> {
    public static final Parcelable.Creator<SessionEndDataPayload$$Parcelable> CREATOR = new Parcelable.Creator<SessionEndDataPayload$$Parcelable>() {
        public SessionEndDataPayload$$Parcelable createFromParcel(Parcel in) {
            return new SessionEndDataPayload$$Parcelable(in);
        }

        public SessionEndDataPayload$$Parcelable[] newArray(int size) {
            return new SessionEndDataPayload$$Parcelable[size];
        }
    };
    private SessionEndDataPayload target;

    public SessionEndDataPayload$$Parcelable(SessionEndDataPayload target) {
        this.target = target;
    }

    public SessionEndDataPayload getTarget() {
        return this.target;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.target.getErrorDictionary(), flags);
        parcel.writeValue(this.target.getVersion());
        // The order here is staked, return, balance, while the model declares balance first. The
        // private constructor follows this method, not the field declaration order.
        parcel.writeValue(this.target.getTotalStaked());
        parcel.writeValue(this.target.getTotalReturn());
        parcel.writeValue(this.target.getBalance());
    }

    public int describeContents() {
        return 0;
    }

    private SessionEndDataPayload$$Parcelable(Parcel parcel) {
        SessionEndDataPayload sessionEndDataPayload = new SessionEndDataPayload();
        sessionEndDataPayload.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        sessionEndDataPayload.setVersion((Integer) parcel.readValue((ClassLoader) null));
        // The Float cast matches what writeValue stored for a Float. A value of any other boxed
        // type at this position would fail the cast with ClassCastException.
        sessionEndDataPayload.setTotalStaked((Float) parcel.readValue((ClassLoader) null));
        sessionEndDataPayload.setTotalReturn((Float) parcel.readValue((ClassLoader) null));
        sessionEndDataPayload.setBalance((Float) parcel.readValue((ClassLoader) null));
        this.target = sessionEndDataPayload;
    }
}
