/*
 * Lets a WithholdingTaxFeedData travel through an Android Parcel. writeToParcel flattens the base
 * error dictionary, the version and the tax flag, and CREATOR rebuilds a new object by reading the
 * same three values back in the same order; getTarget hands the wrapped object to callers on
 * either side.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

public class WithholdingTaxFeedData$$Parcelable implements Parcelable, ParcelWrapper<WithholdingTaxFeedData> {
    public static final Creator<WithholdingTaxFeedData$$Parcelable> CREATOR = new Creator<WithholdingTaxFeedData$$Parcelable>() {
        public WithholdingTaxFeedData$$Parcelable createFromParcel(Parcel in) {
            return new WithholdingTaxFeedData$$Parcelable(in);
        }

        public WithholdingTaxFeedData$$Parcelable[] newArray(int size) {
            return new WithholdingTaxFeedData$$Parcelable[size];
        }
    };
    private WithholdingTaxFeedData target;

    /**
     * Reads must follow writeToParcel's order exactly. A null stored for the flag would throw when
     * it is unboxed into the primitive field.
     */
    private WithholdingTaxFeedData$$Parcelable(Parcel parcel) {
        this.target = new WithholdingTaxFeedData();
        this.target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        this.target.setVersion((Integer) parcel.readValue(null));
        this.target.isTaxApplied = (Boolean) parcel.readValue(null);
    }

    public WithholdingTaxFeedData$$Parcelable(WithholdingTaxFeedData target) {
        this.target = target;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.target.getErrorDictionary(), flags);
        parcel.writeValue(this.target.getVersion());
        // Boxed so that readValue on the other side returns it as a Boolean.
        parcel.writeValue(Boolean.valueOf(this.target.isTaxApplied));
    }

    public int describeContents() {
        return 0;
    }

    public WithholdingTaxFeedData getTarget() {
        return this.target;
    }
}
