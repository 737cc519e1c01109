/*
 * Parcelable wrapper for the empty not-found item. Because the item has no fields, nothing is
 * written to the parcel, and reading back always produces a fresh instance.
 */
package com.calbeza.component.components.casino.recent;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class CasinoRecentGameNotFoundDictionary$$Parcelable implements Parcelable, ParcelWrapper<CasinoRecentGameNotFoundDictionary> {
    private CasinoRecentGameNotFoundDictionary target;

    public static final Parcelable.Creator<CasinoRecentGameNotFoundDictionary$$Parcelable> CREATOR = new Parcelable.Creator<CasinoRecentGameNotFoundDictionary$$Parcelable>() {
        @Override
        public CasinoRecentGameNotFoundDictionary$$Parcelable createFromParcel(Parcel parcel) {
            return new CasinoRecentGameNotFoundDictionary$$Parcelable(parcel);
        }

        @Override
        public CasinoRecentGameNotFoundDictionary$$Parcelable[] newArray(int size) {
            return new CasinoRecentGameNotFoundDictionary$$Parcelable[size];
        }
    };

    /**
     * The parcel is not read, which matches writeToParcel writing nothing.
     */
    private CasinoRecentGameNotFoundDictionary$$Parcelable(Parcel parcel) {
        this.target = new CasinoRecentGameNotFoundDictionary();
    }

    public CasinoRecentGameNotFoundDictionary$$Parcelable(CasinoRecentGameNotFoundDictionary target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    @Override
    public CasinoRecentGameNotFoundDictionary getTarget() {
        return target;
    }
}
