/*
 * Carries a SessionStartError, an error feed with attached request details, through Android
 * parcels. errorCode is written and read directly as a field, while the error dictionary, version
 * and details go through accessors. The details object is handed to
 * SessionStartRequestData$$Parcelable via Parcels.wrap and Parcels.unwrap.
 */
package com.calbeza.component.components.slots;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

import app.config.ErrorDictionary;

public class SessionStartError$$Parcelable implements Parcelable, ParcelWrapper<SessionStartError> {
    public static final Parcelable.Creator<SessionStartError$$Parcelable> CREATOR = new Parcelable.Creator<SessionStartError$$Parcelable>() {
        public SessionStartError$$Parcelable createFromParcel(Parcel in) {
            return new SessionStartError$$Parcelable(in);
        }

        public SessionStartError$$Parcelable[] newArray(int size) {
            return new SessionStartError$$Parcelable[size];
        }
    };
    private SessionStartError target;

    public SessionStartError$$Parcelable(SessionStartError target) {
        this.target = target;
    }

    public SessionStartError getTarget() {
        return this.target;
    }

    /**
     * Writes errorDictionary, version, errorCode and errorDetails in that order, and the
     * constructor reads the same sequence.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.target.getErrorDictionary(), flags);
        parcel.writeValue(this.target.getVersion());
        // errorCode is reached as a field on the target, so it must stay accessible from this
        // package for this class to compile.
        parcel.writeValue(this.target.errorCode);
        parcel.writeParcelable(Parcels.wrap(this.target.getErrorDetails()), flags);
    }

    public int describeContents() {
        return 0;
    }

    private SessionStartError$$Parcelable(Parcel parcel) {
        SessionStartError sessionStartError = new SessionStartError();
        sessionStartError.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        sessionStartError.setVersion((Integer) parcel.readValue((ClassLoader) null));
        // readValue returns the stored String, or null when a null code was written, and the cast
        // keeps that null.
        sessionStartError.errorCode = (String) parcel.readValue((ClassLoader) null);
        // The request data wrapper's class loader lets readParcelable find the CREATOR for the
        // nested details.
        sessionStartError.setErrorDetails((SessionStartRequestData) Parcels.unwrap(parcel.readParcelable(SessionStartRequestData$$Parcelable.class.getClassLoader())));
        this.target = sessionStartError;
    }
}
