/*
 * Parcels a UIEventMessage_NetPositionData by writing its event type, its payload and three flags.
 * It reads them back in that same order into a message made with the no-argument constructor. The
 * private constructor sets the fields directly, so their values come from the parcel rather than
 * from the two-argument constructor.
 */
package com.calbeza.component.components.net_position;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_NetPositionData$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.net_position.UIEventMessage_NetPositionData> {
    /**
     * Android calls this CREATOR to rebuild a wrapper, and each call yields a new message
     * instance.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<UIEventMessage_NetPositionData$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_NetPositionData$$Parcelable>() {
        @Override public UIEventMessage_NetPositionData$$Parcelable createFromParcel(android.os.Parcel in) {
            return new UIEventMessage_NetPositionData$$Parcelable(in);
        }

        @Override public UIEventMessage_NetPositionData$$Parcelable[] newArray(int size) {
            return new UIEventMessage_NetPositionData$$Parcelable[size];
        }
    };

    private com.calbeza.component.components.net_position.UIEventMessage_NetPositionData target;

    private UIEventMessage_NetPositionData$$Parcelable(android.os.Parcel in) {
        this.target = new com.calbeza.component.components.net_position.UIEventMessage_NetPositionData();
        com.calbeza.component.components.net_position.UIEventMessage_NetPositionData target = this.target;
        com.calbeza.component.components.net_position.UIEventMessage_NetPositionData targetData = target;
        targetData._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) in.readValue(null);
        // The payload has no fixed type, so it is read through Parcels.readGeneric. That call must
        // recover whatever writeGeneric recorded for the data type, since it gets nothing but the
        // parcel.
        targetData._dataObject = (java.lang.Object) Parcels.readGeneric(in);
        // The three flags are boxed Booleans, so a null written by writeValue comes back as null
        // here.
        targetData._isGeneric = (Boolean) in.readValue(null);
        targetData._isPersistent = (Boolean) in.readValue(null);
        targetData._isTransient = (Boolean) in.readValue(null);
    }

    public UIEventMessage_NetPositionData$$Parcelable(com.calbeza.component.components.net_position.UIEventMessage_NetPositionData target) {
        this.target = target;
    }

    public com.calbeza.component.components.net_position.UIEventMessage_NetPositionData getTarget() {
        return target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        com.calbeza.component.components.net_position.UIEventMessage_NetPositionData target = this.target;
        com.calbeza.component.components.net_position.UIEventMessage_NetPositionData targetData = target;
        parcel.writeValue(targetData._uiEventType);
        // determineDataType picks the data type from the payload object at write time, so two
        // messages with payloads of different types are encoded differently.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(targetData._dataObject), flags, targetData._dataObject);
        parcel.writeValue(targetData._isGeneric);
        parcel.writeValue(targetData._isPersistent);
        parcel.writeValue(targetData._isTransient);
    }
}
