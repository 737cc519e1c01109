/*
 * Parcelable wrapper for FavouritesUiUpdate that carries no fields. Writing puts nothing into the
 * parcel, and reading builds a fresh FavouritesUiUpdate with no event or data, so both sides stay
 * aligned in the stream. CREATOR is the entry point Android uses to rebuild the wrapper, and
 * getTarget hands back the wrapped update.
 */
package com.calbeza.component.components.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class FavouritesUiUpdate$$Parcelable implements Parcelable, ParcelWrapper<FavouritesUiUpdate> {
    public static final Parcelable.Creator<FavouritesUiUpdate$$Parcelable> CREATOR = new Parcelable.Creator<FavouritesUiUpdate$$Parcelable>() {
        @Override
        public FavouritesUiUpdate$$Parcelable createFromParcel(Parcel parcel) {
            return new FavouritesUiUpdate$$Parcelable(parcel);
        }

        @Override
        public FavouritesUiUpdate$$Parcelable[] newArray(int i) {
            return new FavouritesUiUpdate$$Parcelable[i];
        }
    };
    private FavouritesUiUpdate target;

    /**
     * The parcel argument is not read.
     */
    private FavouritesUiUpdate$$Parcelable(Parcel parcel) {
        FavouritesUiUpdate favouritesUiUpdate = new FavouritesUiUpdate();
        this.target = favouritesUiUpdate;
    }

    public FavouritesUiUpdate$$Parcelable(FavouritesUiUpdate favouritesUiUpdate) {
        this.target = favouritesUiUpdate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FavouritesUiUpdate getTarget() {
        return this.target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }
}
