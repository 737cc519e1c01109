/*
 * Wraps a CategoryUpdate for Android parceling but writes nothing. Unparceling therefore yields a
 * fresh CategoryUpdate whose event and data are both null. CREATOR calls the private constructor
 * to build it, and the public constructor wraps an existing object for sending.
 */
package com.calbeza.component.components.categories;

import com.calbeza.notabene.ParcelWrapper;

public class CategoryUpdate$$Parcelable
    implements android.os.Parcelable
    , ParcelWrapper<com.calbeza.component.components.categories.CategoryUpdate>
{

    private com.calbeza.component.components.categories.CategoryUpdate target;

    public static final android.os.Parcelable.Creator<CategoryUpdate$$Parcelable>
            CREATOR = new android.os.Parcelable.Creator<CategoryUpdate$$Parcelable>() {


        @Override
        public CategoryUpdate$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new com.calbeza.component.components.categories.CategoryUpdate$$Parcelable(parcel);
        }

        @Override
        public CategoryUpdate$$Parcelable[] newArray(int size)
        {
            return new com.calbeza.component.components.categories.CategoryUpdate$$Parcelable[size];
        }

    };

    private CategoryUpdate$$Parcelable(android.os.Parcel parcel) {
            // No bytes are read here, matching the empty writeToParcel. Adding a field means
            // adding its write and its read in the same order.
            target = new com.calbeza.component.components.categories.CategoryUpdate();
    }

    public CategoryUpdate$$Parcelable(com.calbeza.component.components.categories.CategoryUpdate  target) {
            this.target = target;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are flagged.
        return 0;
    }

    @Override
    public com.calbeza.component.components.categories.CategoryUpdate getTarget() {
        return target;
    }

}
