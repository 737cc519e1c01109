/*
 * Carries a UIEventMessage_CoreContentUpdated through an Android Parcel. The wrapper holds one
 * message, and writeToParcel flattens five of its fields. createFromParcel calls the private
 * constructor, which creates an empty message and reads the fields back in the identical order, so
 * both sides must always change together.
 */
package com.calbeza.component.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_CoreContentUpdated$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.uiEvents.UIEventMessage_CoreContentUpdated> {

    // region Parcelable implementation
    public static final Parcelable.Creator<UIEventMessage_CoreContentUpdated$$Parcelable> CREATOR = new  Parcelable.Creator<UIEventMessage_CoreContentUpdated$$Parcelable>() {
        @Override
        public UIEventMessage_CoreContentUpdated$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_CoreContentUpdated$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_CoreContentUpdated$$Parcelable[] newArray(int size) {
            return new UIEventMessage_CoreContentUpdated$$Parcelable[size];
        }
    };

    /**
     * No file descriptors or other special objects are flagged, hence zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    // endregion Parcelable implementation

    private UIEventMessage_CoreContentUpdated target;

    private UIEventMessage_CoreContentUpdated$$Parcelable(Parcel parcel) {

        // Relies on the no-argument constructor of the message class.
        target = new com.calbeza.component.uiEvents.UIEventMessage_CoreContentUpdated();

        target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
        // The data object sits between the type and the flags. readGeneric must consume exactly
        // what writeGeneric produced, or the three Boolean reads that follow go astray.
        target._dataObject = Parcels.readGeneric(parcel);
        target._isGeneric = (java.lang.Boolean) parcel.readValue(null);
        target._isPersistent = (java.lang.Boolean) parcel.readValue(null);
        target._isTransient = (java.lang.Boolean) parcel.readValue(null);
    }

    public UIEventMessage_CoreContentUpdated$$Parcelable(com.calbeza.component.uiEvents.UIEventMessage_CoreContentUpdated target) {
        // No copy is made, so the wrapper and its caller share the same message object.
        this.target = target;
    }

    @Override
    public com.calbeza.component.uiEvents.UIEventMessage_CoreContentUpdated getTarget() {
        return target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(target._uiEventType);
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }
}
