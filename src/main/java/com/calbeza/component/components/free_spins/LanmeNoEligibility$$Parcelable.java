/*
 * Lets a LanmeNoEligibility cross an Android Parcel. writeToParcel flattens the wrapped object's
 * fields into the stream. CREATOR passes the parcel to the private constructor, which rebuilds a
 * new object from the values in that stream. The public constructor wraps an existing object so it
 * can be written. getTarget returns the wrapped object or the rebuilt one.
 */
package com.calbeza.component.components.free_spins;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

/**
 * Parcel wrapper for LanmeNoEligibility. The constructor must read values in exactly the order
 * writeToParcel writes them: error dictionary, version, the four booleans, then the two strings. A
 * new field must go in at the same position in both methods.
 */
public class LanmeNoEligibility$$Parcelable implements Parcelable, ParcelWrapper<LanmeNoEligibility> {

    private LanmeNoEligibility target;

    public LanmeNoEligibility$$Parcelable(LanmeNoEligibility targetObj) {
        target = targetObj;
    }

    public static final Parcelable.Creator<LanmeNoEligibility$$Parcelable> CREATOR =
            new Parcelable.Creator<LanmeNoEligibility$$Parcelable>() {
        @Override
        public LanmeNoEligibility$$Parcelable createFromParcel(Parcel parcel) {
            return new LanmeNoEligibility$$Parcelable(parcel);
        }

        @Override
        public LanmeNoEligibility$$Parcelable[] newArray(int count) {
            return new LanmeNoEligibility$$Parcelable[count];
        }
    };

    private LanmeNoEligibility$$Parcelable(Parcel parcel) {
        // The new object starts with its field defaults, such as notMetDeposit = true and empty
        // strings, but every one of them is overwritten by the values read below.
        target = new LanmeNoEligibility();

        target.setErrorDictionary((ErrorDictionary)parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        target.setVersion((java.lang.Integer)parcel.readValue((java.lang.Integer.class.getClassLoader())));
        // isEligible is a primitive boolean, so writeValue always receives a boxed non-null
        // Boolean and unboxing it here cannot see a null written by this class.
        target.isEligible = (java.lang.Boolean)parcel.readValue((java.lang.Boolean.class.getClassLoader()));
        target.notMetDeposit = (java.lang.Boolean)parcel.readValue((java.lang.Boolean.class.getClassLoader()));
        target.offerExpired = (java.lang.Boolean)parcel.readValue((java.lang.Boolean.class.getClassLoader()));
        target.claimed = (java.lang.Boolean)parcel.readValue((java.lang.Boolean.class.getClassLoader()));
        target.nextClaimDate = (java.lang.String)parcel.readValue((java.lang.String.class.getClassLoader()));
        target.timeZone = (java.lang.String)parcel.readValue((java.lang.String.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable stores the class name with the object. This is why the constructor
        // passes ErrorDictionary's class loader to readParcelable. A null dictionary is written as
        // a null marker and reads back as null.
        parcel.writeParcelable(target.getErrorDictionary(), flags);

        parcel.writeValue(target.getVersion());
        parcel.writeValue(target.isEligible);
        parcel.writeValue(target.notMetDeposit);
        parcel.writeValue(target.offerExpired);
        parcel.writeValue(target.claimed);
        parcel.writeValue(target.nextClaimDate);
        parcel.writeValue(target.timeZone);
    }

    @Override
    public LanmeNoEligibility getTarget() {
        return target;
    }

}
