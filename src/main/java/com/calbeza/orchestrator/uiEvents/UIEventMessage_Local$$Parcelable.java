/*
 * Sends a UIEventMessage_Local through an Android Parcel. The public constructor wraps a message
 * for writing. CREATOR rebuilds one through the private constructor, reading the same five fields
 * in the order writeToParcel writes them. getTarget returns the message held by either side.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_Local$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_Local> {
    /**
     * Holds the message being written, or the one rebuilt by the private constructor.
     */
    private UIEventMessage_Local target;

    /**
     * The required static CREATOR field that Android uses to turn parcel data back into this
     * wrapper. newArray only allocates.
     */
    public static final Parcelable.Creator<UIEventMessage_Local$$Parcelable> CREATOR = new Creator<UIEventMessage_Local$$Parcelable>() {
        @Override
        public UIEventMessage_Local$$Parcelable createFromParcel(Parcel source) {
            return new UIEventMessage_Local$$Parcelable(source);
        }

        @Override
        public UIEventMessage_Local$$Parcelable[] newArray(int size) {
            return new UIEventMessage_Local$$Parcelable[size];
        }
    };

    /**
     * The read sequence must match writeToParcel: type, data object, generic, persistent,
     * transient. A mismatch corrupts every later value.
     */
    private UIEventMessage_Local$$Parcelable(Parcel parcelIn) {
        target = new UIEventMessage_Local();
        target._uiEventType = (UIEventMessageType) parcelIn.readValue(null);
        target._dataObject = Parcels.readGeneric(parcelIn);
        target._isGeneric = (Boolean) parcelIn.readValue(null);
        target._isPersistent = (Boolean) parcelIn.readValue(null);
        target._isTransient = (Boolean) parcelIn.readValue(null);
    }

    public UIEventMessage_Local$$Parcelable(UIEventMessage_Local target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(target._uiEventType);
        // The data type from determineDataType goes to writeGeneric together with the flags. Its
        // reverse, readGeneric, is given only the parcel.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }

    @Override
    public UIEventMessage_Local getTarget() {
        return target;
    }
}
