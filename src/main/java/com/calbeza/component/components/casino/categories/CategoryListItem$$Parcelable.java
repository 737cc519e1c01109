/*
 * Wraps a CategoryListItem so it can travel in an Android Parcel. writeToParcel writes the five
 * fields in a fixed order, and the private Parcel constructor builds a fresh item and reads them
 * back in that same order. CREATOR is the entry point Android uses to unparcel, and getTarget
 * hands back the wrapped item.
 */
package com.calbeza.component.components.casino.categories;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class CategoryListItem$$Parcelable
    implements Parcelable, ParcelWrapper<CategoryListItem>
{

    /**
     * Android looks up this field by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public final static Parcelable.Creator<CategoryListItem$$Parcelable> CREATOR = new Parcelable.Creator<CategoryListItem$$Parcelable>() {


        @Override
        public CategoryListItem$$Parcelable createFromParcel(Parcel parcel) {
            return new CategoryListItem$$Parcelable(parcel);
        }

        @Override
        public CategoryListItem$$Parcelable[] newArray(int size) {
            return new CategoryListItem$$Parcelable[size] ;
        }

    }
    ;
    /**
     * Must be non-null before writeToParcel runs, or the first getter call throws.
     */
    private CategoryListItem target;

    public CategoryListItem$$Parcelable(CategoryListItem target) {
        this.target = target;
    }

    /**
     * Reads must mirror writeToParcel: id, description, URL-friendly name, image path, then active
     * image path. Reordering the writes without reordering these reads puts strings in the wrong
     * fields or fails the Integer cast.
     */
    private CategoryListItem$$Parcelable(Parcel parcel) {
        target = new CategoryListItem();
        com.calbeza.component.components.casino.categories.CategoryListItem item = target;
        item.setId(((Integer) parcel.readValue(null)));
        item.setDescription(((String) parcel.readValue(null)));
        item.setUrlFriendlyName(((String) parcel.readValue(null)));
        item.setImagePath(((String) parcel.readValue(null)));
        item.setActiveImagePath(((String) parcel.readValue(null)));
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeValue tags each value with its type, so null fields survive the trip and read back
        // as null.
        parcel.writeValue(target.getId());
        parcel.writeValue(target.getDescription());
        parcel.writeValue(target.getUrlFriendlyName());
        parcel.writeValue(target.getImagePath());
        parcel.writeValue(target.getActiveImagePath());
    }

    @Override
    public CategoryListItem getTarget() {
        return target;
    }

}
