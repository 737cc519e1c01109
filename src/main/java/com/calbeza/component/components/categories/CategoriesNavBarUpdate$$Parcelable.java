/*
 * Wraps a CategoriesNavBarUpdate so it can travel in an Android Parcel and hands it back through
 * getTarget. writeToParcel writes nothing, and rebuilding from a parcel creates a fresh
 * CategoriesNavBarUpdate with its event left null.
 */
package com.calbeza.component.components.categories;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class CategoriesNavBarUpdate$$Parcelable implements Parcelable, ParcelWrapper<CategoriesNavBarUpdate> {

    /**
     * The wrapped update, set either by the caller or as a new empty instance when read from a
     * parcel.
     */
    private CategoriesNavBarUpdate target;

    /**
     * Reads nothing from the parcel.
     */
    private CategoriesNavBarUpdate$$Parcelable(Parcel parcel) {
        target = new CategoriesNavBarUpdate();
    }

    /**
     * The marker argument is ignored; CREATOR passes null for it.
     */
    public CategoriesNavBarUpdate$$Parcelable(
            Parcel parcel,
            DefaultConstructorMarker categoriesNavBarUpdateParcelMarker
    ) {
        this(parcel);
    }

    /**
     * Stores the given reference as is.
     */
    public CategoriesNavBarUpdate$$Parcelable(CategoriesNavBarUpdate categoriesNavBarUpdate) {
        this.target = categoriesNavBarUpdate;
    }

    public static final Parcelable.Creator<CategoriesNavBarUpdate$$Parcelable> CREATOR = new Creator<CategoriesNavBarUpdate$$Parcelable>() {

        @Override
        public CategoriesNavBarUpdate$$Parcelable createFromParcel(Parcel in) {
            return new CategoriesNavBarUpdate$$Parcelable(in, null);
        }

        @Override
        public CategoriesNavBarUpdate$$Parcelable[] newArray(int size) {
            return new CategoriesNavBarUpdate$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}

    @Override
    public CategoriesNavBarUpdate getTarget() {
        // After a parcel round trip this is the fresh instance built in the private constructor.
        return target;
    }
}
