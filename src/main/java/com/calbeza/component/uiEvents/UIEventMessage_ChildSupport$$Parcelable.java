/*
 * Moves a UIEventMessage_ChildSupport through an Android Parcel by wrapping it. writeToParcel
 * copies five fields of the wrapped message in a fixed order. On the reading side, CREATOR calls
 * the private constructor, which builds a fresh message and fills the same fields in the same
 * order. getTarget hands the message back to whoever holds the wrapper.
 */
package com.calbeza.component.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_ChildSupport$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.uiEvents.UIEventMessage_ChildSupport> {

    // region Parcelable implementation
    public static final Parcelable.Creator<UIEventMessage_ChildSupport$$Parcelable> CREATOR = new  Parcelable.Creator<UIEventMessage_ChildSupport$$Parcelable>() {
        // Android finds this static CREATOR field by name when it rebuilds the wrapper from a
        // parcel, and newArray serves typed arrays.
        @Override
        public UIEventMessage_ChildSupport$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_ChildSupport$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_ChildSupport$$Parcelable[] newArray(int size) {
            return new UIEventMessage_ChildSupport$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    // endregion Parcelable implementation

    private UIEventMessage_ChildSupport target;

    /**
     * Reads must match writeToParcel slot for slot. Moving or adding a field on one side only
     * makes every later read land on the wrong value.
     */
    private UIEventMessage_ChildSupport$$Parcelable(Parcel parcel) {

        target = new com.calbeza.component.uiEvents.UIEventMessage_ChildSupport();

        target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
        target._dataObject = Parcels.readGeneric(parcel);
        target._isGeneric = (java.lang.Boolean) parcel.readValue(null);
        target._isPersistent = (java.lang.Boolean) parcel.readValue(null);
        target._isTransient = (java.lang.Boolean) parcel.readValue(null);
    }

    public UIEventMessage_ChildSupport$$Parcelable(com.calbeza.component.uiEvents.UIEventMessage_ChildSupport target) {
        // The message is held by reference, so writeToParcel sees its field values as they are at
        // the moment of writing.
        this.target = target;
    }

    @Override
    public com.calbeza.component.uiEvents.UIEventMessage_ChildSupport getTarget() {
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
