/*
 * Parcel round trip for UIEventMessage_FavouritesUpdate. writeToParcel emits the message type, its
 * data object and three flags in that order, and the private constructor rebuilds a new message by
 * reading them back in the same order. Because this message's type comes from its constructor
 * rather than being fixed, the type read back is whatever the sender set.
 */
package com.calbeza.component.components.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_FavouritesUpdate$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_FavouritesUpdate> {
    public static final Parcelable.Creator<UIEventMessage_FavouritesUpdate$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_FavouritesUpdate$$Parcelable>() {
        @Override
        public UIEventMessage_FavouritesUpdate$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_FavouritesUpdate$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_FavouritesUpdate$$Parcelable[] newArray(int i) {
            return new UIEventMessage_FavouritesUpdate$$Parcelable[i];
        }
    };
    private UIEventMessage_FavouritesUpdate target;

    private UIEventMessage_FavouritesUpdate$$Parcelable(Parcel parcel) {
        UIEventMessage_FavouritesUpdate message = new UIEventMessage_FavouritesUpdate();
        this.target = message;
        // Swapping any two reads without the matching change in writeToParcel would put values
        // into the wrong fields or fail the casts.
        message._uiEventType = (UIEventMessageType) parcel.readValue((ClassLoader) null);
        this.target._dataObject = Parcels.readGeneric(parcel);
        this.target._isGeneric = ((Boolean) parcel.readValue((ClassLoader) null)).booleanValue();
        this.target._isPersistent = ((Boolean) parcel.readValue((ClassLoader) null)).booleanValue();
        this.target._isTransient = ((Boolean) parcel.readValue((ClassLoader) null)).booleanValue();
    }

    public UIEventMessage_FavouritesUpdate$$Parcelable(UIEventMessage_FavouritesUpdate target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UIEventMessage_FavouritesUpdate getTarget() {
        return this.target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.target._uiEventType);
        // The write mode comes from Parcels.determineDataType applied to the current data object,
        // and its output lies between the type and the flags.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(this.target._dataObject), i, this.target._dataObject);
        parcel.writeValue(Boolean.valueOf(this.target._isGeneric));
        parcel.writeValue(Boolean.valueOf(this.target._isPersistent));
        parcel.writeValue(Boolean.valueOf(this.target._isTransient));
    }
}
