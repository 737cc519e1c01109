/*
 * Copies a UserLimitsData through an Android Parcel: the error dictionary, version, maximum
 * balance, deposit Limits and session Limits. writeToParcel writes them in that order, and the
 * private constructor that CREATOR calls reads them in the same order. Both Limits values travel
 * inside wrappers from Parcels.wrap and are unwrapped on read.
 */
package com.calbeza.component.components.netherlands;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

import app.config.ErrorDictionary;

public class UserLimitsData$$Parcelable implements Parcelable, ParcelWrapper<UserLimitsData> {
    public static final Parcelable.Creator<UserLimitsData$$Parcelable> CREATOR = new UserLimitsDataCreator();
    private UserLimitsData target;

    static class UserLimitsDataCreator implements Parcelable.Creator<UserLimitsData$$Parcelable> {
        UserLimitsDataCreator() {
        }

        @Override
        public UserLimitsData$$Parcelable createFromParcel(Parcel parcel) {
            return new UserLimitsData$$Parcelable(parcel);
        }

        @Override
        public UserLimitsData$$Parcelable[] newArray(int size) {
            return new UserLimitsData$$Parcelable[size];
        }
    }

    public UserLimitsData$$Parcelable(UserLimitsData userLimitsData) {
        this.target = userLimitsData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UserLimitsData getTarget() {
        return this.target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.target.getErrorDictionary(), flags);
        // Version is written as an object, so a null version comes back as null, unlike the
        // maximum balance, which is unboxed on read.
        parcel.writeValue(this.target.getVersion());
        parcel.writeValue(Integer.valueOf(this.target.getMaximumBalance()));
        parcel.writeParcelable(Parcels.wrap(this.target.getDepositLimits()), flags);
        parcel.writeParcelable(Parcels.wrap(this.target.getSessionLimits()), flags);
    }

    private UserLimitsData$$Parcelable(Parcel parcel) {
        UserLimitsData userLimitsData = new UserLimitsData();
        this.target = userLimitsData;
        // Each readParcelable is given the class loader of the class it expects, so the platform
        // can locate the concrete Parcelable type while unmarshalling.
        userLimitsData.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        this.target.setVersion((Integer) parcel.readValue(null));
        this.target.setMaximumBalance(((Integer) parcel.readValue(null)).intValue());
        // Deposit limits are read before session limits, mirroring the write order; swapping these
        // two lines would exchange them.
        this.target.setDepositLimits((Limits) Parcels.unwrap(parcel.readParcelable(Limits$$Parcelable.class.getClassLoader())));
        this.target.setSessionLimits((Limits) Parcels.unwrap(parcel.readParcelable(Limits$$Parcelable.class.getClassLoader())));
    }
}
