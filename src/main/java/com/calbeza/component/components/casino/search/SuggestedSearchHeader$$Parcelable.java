/*
 * Wraps a SuggestedSearchHeader so it can cross an Android Parcel. The header holds no state, so
 * nothing is written and the private constructor, reached through CREATOR, ignores the parcel and
 * builds a fresh header. getTarget returns whichever header the wrapper holds.
 */
package com.calbeza.component.components.casino.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class SuggestedSearchHeader$$Parcelable implements Parcelable, ParcelWrapper<SuggestedSearchHeader> {

    private SuggestedSearchHeader target;

    public static final Parcelable.Creator<SuggestedSearchHeader$$Parcelable> CREATOR = new Parcelable.Creator<SuggestedSearchHeader$$Parcelable>() {
        @Override
        public SuggestedSearchHeader$$Parcelable createFromParcel(Parcel parcel) {
            return new SuggestedSearchHeader$$Parcelable(parcel);
        }

        @Override
        public SuggestedSearchHeader$$Parcelable[] newArray(int size) {
            return new SuggestedSearchHeader$$Parcelable[size];
        }
    };

    /**
     * Reads nothing, matching writeToParcel, so the parcel's read position stays where the next
     * value begins.
     */
    private SuggestedSearchHeader$$Parcelable(Parcel parcel) {
        SuggestedSearchHeader header;
        header = new SuggestedSearchHeader();
        target = header;
    }

    public SuggestedSearchHeader$$Parcelable(SuggestedSearchHeader target) {
        this.target = target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SuggestedSearchHeader getTarget() {
        return target;
    }
}
