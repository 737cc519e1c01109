/*
 * Lets a ZeroLossLimitSetFeedData travel through an Android Parcel. writeToParcel flattens the
 * base error dictionary, the version and the result flag, and CREATOR rebuilds a new object by
 * reading the same three values back in the same order; getTarget hands the wrapped object to
 * callers on either side.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

public class ZeroLossLimitSetFeedData$$Parcelable implements Parcelable, ParcelWrapper<ZeroLossLimitSetFeedData> {
    public static final Creator<ZeroLossLimitSetFeedData$$Parcelable> CREATOR = new Creator<ZeroLossLimitSetFeedData$$Parcelable>() {
        public ZeroLossLimitSetFeedData$$Parcelable createFromParcel(Parcel in) {
            return new ZeroLossLimitSetFeedData$$Parcelable(in);
        }

        public ZeroLossLimitSetFeedData$$Parcelable[] newArray(int size) {
            return new ZeroLossLimitSetFeedData$$Parcelable[size];
        }
    };
    private ZeroLossLimitSetFeedData target;

    /**
     * Reads must follow writeToParcel's order exactly. A null stored for the result would throw
     * when it is unboxed into the primitive boolean field.
     */
    private ZeroLossLimitSetFeedData$$Parcelable(Parcel parcel) {
        this.target = new ZeroLossLimitSetFeedData();
        this.target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        this.target.setVersion((Integer) parcel.readValue(null));
        this.target.result = (Boolean) parcel.readValue(null);
    }

    public ZeroLossLimitSetFeedData$$Parcelable(ZeroLossLimitSetFeedData target) {
        this.target = target;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.target.getErrorDictionary(), flags);
        parcel.writeValue(this.target.getVersion());
        // Boxed so that readValue on the other side returns it as a Boolean.
        parcel.writeValue(Boolean.valueOf(this.target.result));
    }

    public int describeContents() {
        return 0;
    }

    public ZeroLossLimitSetFeedData getTarget() {
        return this.target;
    }
}
