/*
 * Makes a UIEventMessage_DisplayDialog parcelable. The wrapper writes the type, the data object
 * through Parcels.writeGeneric, and then the generic, persistent and transient flags. The private
 * constructor, used by CREATOR, reads them back in that order into a new empty message. getTarget
 * returns the wrapped or rebuilt message.
 */
package com.calbeza.component.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_DisplayDialog$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog> {

    // region Parcelable implementation
    public static final Parcelable.Creator<UIEventMessage_DisplayDialog$$Parcelable> CREATOR = new  Parcelable.Creator<UIEventMessage_DisplayDialog$$Parcelable>() {
        // The entry point Android uses to recreate the wrapper from a parcel.
        @Override
        public UIEventMessage_DisplayDialog$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_DisplayDialog$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_DisplayDialog$$Parcelable[] newArray(int size) {
            return new UIEventMessage_DisplayDialog$$Parcelable[size];
        }
    };

    /**
     * Zero means the contents carry no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    // endregion Parcelable implementation

    private UIEventMessage_DisplayDialog target;

    private UIEventMessage_DisplayDialog$$Parcelable(Parcel parcel) {

        target = new com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog();

        // Each read consumes one slot, so this must stay first to match writeToParcel.
        target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
        target._dataObject = Parcels.readGeneric(parcel);
        target._isGeneric = (java.lang.Boolean) parcel.readValue(null);
        target._isPersistent = (java.lang.Boolean) parcel.readValue(null);
        target._isTransient = (java.lang.Boolean) parcel.readValue(null);
    }

    /**
     * Keeps the caller's message as is, without copying it.
     */
    public UIEventMessage_DisplayDialog$$Parcelable(com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog target) {
        this.target = target;
    }

    @Override
    public com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog getTarget() {
        return target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(target._uiEventType);
        // The data type passed to writeGeneric comes from the live data object at write time.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }
}
