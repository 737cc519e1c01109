/*
 * Parcels a UIEventMessage_NetPositionUpdated with the same five-field layout as the data message:
 * event type, payload, then the generic, persistent and transient flags. writeToParcel and the
 * private constructor must list these in one order. A Parcel has no field names, and each read
 * takes the next stored value.
 */
package com.calbeza.component.components.net_position;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_NetPositionUpdated$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.net_position.UIEventMessage_NetPositionUpdated> {
    /**
     * Android calls this CREATOR to unparcel. newArray only allocates an array of the given size,
     * with every slot null.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<UIEventMessage_NetPositionUpdated$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_NetPositionUpdated$$Parcelable>() {
        @Override public UIEventMessage_NetPositionUpdated$$Parcelable createFromParcel(android.os.Parcel in) {
            return new UIEventMessage_NetPositionUpdated$$Parcelable(in);
        }

        @Override public UIEventMessage_NetPositionUpdated$$Parcelable[] newArray(int size) {
            return new UIEventMessage_NetPositionUpdated$$Parcelable[size];
        }
    };

    private com.calbeza.component.components.net_position.UIEventMessage_NetPositionUpdated target;

    private UIEventMessage_NetPositionUpdated$$Parcelable(android.os.Parcel in) {
        // The no-argument constructor gives an empty message, and its fields are then overwritten
        // from the parcel.
        this.target = new com.calbeza.component.components.net_position.UIEventMessage_NetPositionUpdated();
        com.calbeza.component.components.net_position.UIEventMessage_NetPositionUpdated target = this.target;
        com.calbeza.component.components.net_position.UIEventMessage_NetPositionUpdated targetData = target;
        targetData._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) in.readValue(null);
        // The payload is read with Parcels.readGeneric, which pairs with the writeGeneric call in
        // writeToParcel.
        targetData._dataObject = (java.lang.Object) Parcels.readGeneric(in);
        targetData._isGeneric = (Boolean) in.readValue(null);
        targetData._isPersistent = (Boolean) in.readValue(null);
        targetData._isTransient = (Boolean) in.readValue(null);
    }

    /**
     * Wraps a live message for writing without taking a copy. Any change made to the message
     * before writeToParcel runs is what gets stored.
     */
    public UIEventMessage_NetPositionUpdated$$Parcelable(com.calbeza.component.components.net_position.UIEventMessage_NetPositionUpdated target) {
        this.target = target;
    }

    public com.calbeza.component.components.net_position.UIEventMessage_NetPositionUpdated getTarget() {
        return target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        com.calbeza.component.components.net_position.UIEventMessage_NetPositionUpdated target = this.target;
        com.calbeza.component.components.net_position.UIEventMessage_NetPositionUpdated targetData = target;
        parcel.writeValue(targetData._uiEventType);
        Parcels.writeGeneric(parcel, Parcels.determineDataType(targetData._dataObject), flags, targetData._dataObject);
        // Each flag is written as a boxed value, so a null flag survives the round trip as null.
        parcel.writeValue(targetData._isGeneric);
        parcel.writeValue(targetData._isPersistent);
        parcel.writeValue(targetData._isTransient);
    }
}
