/*
 * Wraps a SuggestedSearchItem for an Android Parcel. writeToParcel writes no bytes, and CREATOR
 * hands the parcel to the private constructor, which reads none back. The public constructor wraps
 * an existing item, and getTarget returns it.
 */
package com.calbeza.component.components.casino.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class SuggestedSearchItem$$Parcelable implements Parcelable, ParcelWrapper<SuggestedSearchItem> {

    private SuggestedSearchItem target;

    public static final Parcelable.Creator<SuggestedSearchItem$$Parcelable> CREATOR = new Parcelable.Creator<SuggestedSearchItem$$Parcelable>() {
        @Override
        public SuggestedSearchItem$$Parcelable createFromParcel(Parcel parcel) {
            return new SuggestedSearchItem$$Parcelable(parcel);
        }

        @Override
        public SuggestedSearchItem$$Parcelable[] newArray(int size) {
            return new SuggestedSearchItem$$Parcelable[size];
        }
    };

    /**
     * Builds the item with the no-argument constructor, so the unwrapped item's suggestedSearch is
     * always null, whatever the wrapped item held.
     */
    private SuggestedSearchItem$$Parcelable(Parcel parcel) {
        SuggestedSearchItem item;
        item = new SuggestedSearchItem();
        target = item;
    }

    public SuggestedSearchItem$$Parcelable(SuggestedSearchItem target) {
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
    public SuggestedSearchItem getTarget() {
        return target;
    }
}
