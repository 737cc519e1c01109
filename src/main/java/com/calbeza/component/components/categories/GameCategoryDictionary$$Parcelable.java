/*
 * Wraps a GameCategoryDictionary for Android parceling with an empty write and an empty read. A
 * round trip yields a new dictionary with null strings, id 0 and the active-image flag false.
 * CREATOR builds through the private constructor, and the public one wraps an existing object.
 */
package com.calbeza.component.components.categories;

import com.calbeza.notabene.ParcelWrapper;

public class GameCategoryDictionary$$Parcelable
    implements android.os.Parcelable
    , ParcelWrapper<com.calbeza.component.components.categories.GameCategoryDictionary>
{

    private com.calbeza.component.components.categories.GameCategoryDictionary target;

    public static final android.os.Parcelable.Creator<GameCategoryDictionary$$Parcelable>
            CREATOR = new android.os.Parcelable.Creator<GameCategoryDictionary$$Parcelable>() {


        @Override
        public GameCategoryDictionary$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new com.calbeza.component.components.categories.GameCategoryDictionary$$Parcelable(parcel);
        }

        @Override
        public GameCategoryDictionary$$Parcelable[] newArray(int size)
        {
            return new com.calbeza.component.components.categories.GameCategoryDictionary$$Parcelable[size];
        }

    };

    private GameCategoryDictionary$$Parcelable(android.os.Parcel parcel) {
            // Runs the dictionary's own constructor, which sets the active-image flag to false
            // because the path is still null.
            target = new com.calbeza.component.components.categories.GameCategoryDictionary();
    }

    public GameCategoryDictionary$$Parcelable(com.calbeza.component.components.categories.GameCategoryDictionary  target) {
            // Keeps the given object itself; nothing is copied.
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
    public com.calbeza.component.components.categories.GameCategoryDictionary getTarget() {
        return target;
    }

}
