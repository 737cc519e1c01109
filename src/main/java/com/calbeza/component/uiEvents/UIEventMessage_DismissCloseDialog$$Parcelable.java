/*
 * Wraps a UIEventMessage_DismissCloseDialog for an Android Parcel. The message's data object holds
 * the dialog tag, either as a String or inside a Bundle, as getTag reads it. It goes through
 * Parcels.writeGeneric with a type chosen from its runtime value, bracketed by the event type
 * before it and three Boolean flags after it. The private constructor replays that sequence to
 * rebuild the message.
 */
package com.calbeza.component.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_DismissCloseDialog$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.uiEvents.UIEventMessage_DismissCloseDialog> {

    // region Parcelable implementation
    public static final Parcelable.Creator<UIEventMessage_DismissCloseDialog$$Parcelable> CREATOR = new  Parcelable.Creator<UIEventMessage_DismissCloseDialog$$Parcelable>() {
        // Android calls this when it reads the wrapper back. It is the only caller of the private
        // constructor.
        @Override
        public UIEventMessage_DismissCloseDialog$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_DismissCloseDialog$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_DismissCloseDialog$$Parcelable[] newArray(int size) {
            return new UIEventMessage_DismissCloseDialog$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    // endregion Parcelable implementation

    private UIEventMessage_DismissCloseDialog target;

    private UIEventMessage_DismissCloseDialog$$Parcelable(Parcel parcel) {

        target = new com.calbeza.component.uiEvents.UIEventMessage_DismissCloseDialog();

        // A type written as null would come back as null here.
        target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
        // Whatever writeGeneric recorded for the tag, String or Bundle, is restored into the data
        // object.
        target._dataObject = Parcels.readGeneric(parcel);
        target._isGeneric = (java.lang.Boolean) parcel.readValue(null);
        target._isPersistent = (java.lang.Boolean) parcel.readValue(null);
        target._isTransient = (java.lang.Boolean) parcel.readValue(null);
    }

    /**
     * Wraps an existing message for sending without copying it.
     */
    public UIEventMessage_DismissCloseDialog$$Parcelable(com.calbeza.component.uiEvents.UIEventMessage_DismissCloseDialog target) {
        this.target = target;
    }

    @Override
    public com.calbeza.component.uiEvents.UIEventMessage_DismissCloseDialog getTarget() {
        return target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Changing this order breaks the match with the reading constructor.
        parcel.writeValue(target._uiEventType);
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }
}
