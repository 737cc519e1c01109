/*
 * Lets an AccountLimitsPollFeedData travel inside an Android Parcel. writeToParcel writes the
 * error dictionary, version, title, closing text, countdown start and then the breach list. The
 * private Parcel constructor, reached through CREATOR, reads them back in that same order into a
 * new object, and getTarget returns the wrapped data either way.
 */
package com.calbeza.component.components.account_limits;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

import app.config.ErrorDictionary;

public class AccountLimitsPollFeedData$$Parcelable implements Parcelable, ParcelWrapper<AccountLimitsPollFeedData> {
    private AccountLimitsPollFeedData target;
    public static final Parcelable.Creator<AccountLimitsPollFeedData$$Parcelable> CREATOR = new Creator<AccountLimitsPollFeedData$$Parcelable>() {
        public AccountLimitsPollFeedData$$Parcelable[] newArray(int size) {
            return new AccountLimitsPollFeedData$$Parcelable[size];
        }

        public AccountLimitsPollFeedData$$Parcelable createFromParcel(Parcel parcel) {
            return new AccountLimitsPollFeedData$$Parcelable(parcel);
        }
    };

    /**
     * Each read must match the write at the same position in writeToParcel; moving one shifts
     * every later value and breaks the casts.
     */
    private AccountLimitsPollFeedData$$Parcelable(Parcel parcel) {
        target = new AccountLimitsPollFeedData();
        target.setErrorDictionary((ErrorDictionary)(parcel.readParcelable(ErrorDictionary.class.getClassLoader())));
        target.setVersion((Integer)parcel.readValue(null));
        target.title = (String)parcel.readValue(null);
        target.closingInText = (String)parcel.readValue(null);
        target.countdownStart = (Integer)parcel.readValue(null);
        // The list instance comes from the type data written first; its elements are then read
        // into that list using the breach wrapper's class loader.
        target.breaches = Parcels.readParceledListTypeData(parcel);
        Parcels.readParceledList(parcel, target.breaches, (LimitBreachDictionary$$Parcelable.class.getClassLoader()));
    }

    /**
     * Stores the given object itself for writing, without copying it.
     */
    public AccountLimitsPollFeedData$$Parcelable(AccountLimitsPollFeedData dataToParcel) {
        target = dataToParcel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(target.getErrorDictionary(), flags);
        parcel.writeValue(target.getVersion());
        parcel.writeValue(target.title);
        parcel.writeValue(target.closingInText);
        parcel.writeValue(target.countdownStart);
        Parcels.writeParceledListTypeData(parcel, target.breaches);
        Parcels.writeParceledList(parcel, flags, target.breaches);
    }

    @Override
    public AccountLimitsPollFeedData getTarget() {
        return target;
    }

}
