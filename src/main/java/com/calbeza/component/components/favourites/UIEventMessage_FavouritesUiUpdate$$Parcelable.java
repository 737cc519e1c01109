/*
 * Moves a UIEventMessage_FavouritesUiUpdate through an Android Parcel by writing and reading its
 * fields in one fixed order: event type, data object, then the generic, persistent and transient
 * flags. The private parcel constructor is reached only through CREATOR, while the public one
 * wraps an existing message for writing.
 */
package com.calbeza.component.components.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_FavouritesUiUpdate$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_FavouritesUiUpdate> {
    public static final Parcelable.Creator<UIEventMessage_FavouritesUiUpdate$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_FavouritesUiUpdate$$Parcelable>() {
        @Override
        public UIEventMessage_FavouritesUiUpdate$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_FavouritesUiUpdate$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_FavouritesUiUpdate$$Parcelable[] newArray(int i) {
            return new UIEventMessage_FavouritesUiUpdate$$Parcelable[i];
        }
    };
    private UIEventMessage_FavouritesUiUpdate target;

    private UIEventMessage_FavouritesUiUpdate$$Parcelable(Parcel parcel) {
        UIEventMessage_FavouritesUiUpdate message = new UIEventMessage_FavouritesUiUpdate();
        this.target = message;
        // Reads must mirror writeToParcel exactly; a change to the order or count on either side
        // shifts every later value.
        message._uiEventType = (UIEventMessageType) parcel.readValue((ClassLoader) null);
        this.target._dataObject = Parcels.readGeneric(parcel);
        // Each flag is boxed on write and unboxed here, so all three must be present in the parcel
        // as Booleans.
        this.target._isGeneric = ((Boolean) parcel.readValue((ClassLoader) null)).booleanValue();
        this.target._isPersistent = ((Boolean) parcel.readValue((ClassLoader) null)).booleanValue();
        this.target._isTransient = ((Boolean) parcel.readValue((ClassLoader) null)).booleanValue();
    }

    public UIEventMessage_FavouritesUiUpdate$$Parcelable(UIEventMessage_FavouritesUiUpdate target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UIEventMessage_FavouritesUiUpdate getTarget() {
        return this.target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.target._uiEventType);
        // The data object sits between the type and the flags, so whatever writeGeneric puts here
        // must be consumed in full by readGeneric.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(this.target._dataObject), i, this.target._dataObject);
        parcel.writeValue(Boolean.valueOf(this.target._isGeneric));
        parcel.writeValue(Boolean.valueOf(this.target._isPersistent));
        parcel.writeValue(Boolean.valueOf(this.target._isTransient));
    }
}
