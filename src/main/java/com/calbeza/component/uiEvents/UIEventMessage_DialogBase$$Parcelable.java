/*
 * Lets a UIEventMessage_DialogBase cross an Android Parcel. Its data object, which getDialogBundle
 * reads back as a Bundle, travels through Parcels.writeGeneric and readGeneric like any other
 * payload. Writing and reading walk the type, the data object and three Boolean flags in one
 * shared order, and CREATOR is the only route to the reading constructor.
 */
package com.calbeza.component.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_DialogBase$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.uiEvents.UIEventMessage_DialogBase> {

    // region Parcelable implementation
    public static final Parcelable.Creator<UIEventMessage_DialogBase$$Parcelable> CREATOR = new  Parcelable.Creator<UIEventMessage_DialogBase$$Parcelable>() {
        // Unmarshalling enters here, and the wrapper it returns exposes the rebuilt message
        // through getTarget.
        @Override
        public UIEventMessage_DialogBase$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_DialogBase$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_DialogBase$$Parcelable[] newArray(int size) {
            return new UIEventMessage_DialogBase$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    // endregion Parcelable implementation

    private UIEventMessage_DialogBase target;

    /**
     * Values are read in the order writeToParcel wrote them, and each cast assumes that order.
     */
    private UIEventMessage_DialogBase$$Parcelable(Parcel parcel) {

        target = new com.calbeza.component.uiEvents.UIEventMessage_DialogBase();

        target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
        target._dataObject = Parcels.readGeneric(parcel);
        target._isGeneric = (java.lang.Boolean) parcel.readValue(null);
        target._isPersistent = (java.lang.Boolean) parcel.readValue(null);
        target._isTransient = (java.lang.Boolean) parcel.readValue(null);
    }

    public UIEventMessage_DialogBase$$Parcelable(com.calbeza.component.uiEvents.UIEventMessage_DialogBase target) {
        // Stores the caller's own message, so later field changes show up in the next write.
        this.target = target;
    }

    @Override
    public com.calbeza.component.uiEvents.UIEventMessage_DialogBase getTarget() {
        return target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The type goes first because the reading constructor reads it first.
        parcel.writeValue(target._uiEventType);
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }
}
