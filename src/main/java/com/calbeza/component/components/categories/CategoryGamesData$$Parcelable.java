/*
 * Flattens a CategoryGamesData into an Android Parcel and rebuilds it, carrying only the error
 * dictionary and the version. The games list is not written, so an unparceled copy has a null
 * list. CREATOR builds instances from a parcel through the private constructor, while the public
 * constructor wraps an existing object for writing.
 */
package com.calbeza.component.components.categories;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

public class CategoryGamesData$$Parcelable
    implements android.os.Parcelable
    , ParcelWrapper<com.calbeza.component.components.categories.CategoryGamesData>
{

    private com.calbeza.component.components.categories.CategoryGamesData target;

    public static final android.os.Parcelable.Creator<CategoryGamesData$$Parcelable>
            CREATOR = new android.os.Parcelable.Creator<CategoryGamesData$$Parcelable>() {


        @Override
        public CategoryGamesData$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new com.calbeza.component.components.categories.CategoryGamesData$$Parcelable(parcel);
        }

        @Override
        public CategoryGamesData$$Parcelable[] newArray(int size)
        {
            return new com.calbeza.component.components.categories.CategoryGamesData$$Parcelable[size];
        }

    };

    private CategoryGamesData$$Parcelable(android.os.Parcel parcel) {
            target = new com.calbeza.component.components.categories.CategoryGamesData();
            // Read order must mirror writeToParcel: the error dictionary first, then the version.
            // Swapping either side misreads the stream.
            target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
            target.setVersion(((java.lang.Integer)parcel.readValue(null) ));
    }

    public CategoryGamesData$$Parcelable(com.calbeza.component.components.categories.CategoryGamesData  target) {
            // Keeps the given object itself, and writeToParcel reads its fields at the moment of
            // writing.
            this.target = target;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
            parcel.writeParcelable(target.getErrorDictionary(), flags);
            parcel.writeValue(target.getVersion());
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are flagged in the written content.
        return 0;
    }

    @Override
    public com.calbeza.component.components.categories.CategoryGamesData getTarget() {
        return target;
    }

}
