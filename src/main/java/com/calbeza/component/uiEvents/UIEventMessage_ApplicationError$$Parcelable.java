/*
 * Carries a UIEventMessage_ApplicationError across an Android Parcel. It writes the event type,
 * the generic data object and the three flags inherited from UIEventMessage, and reads them back
 * in the same order into a new error message. The unique event id is not written, so a restored
 * message gets a fresh id when first asked.
 */
package com.calbeza.component.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_ApplicationError$$Parcelable implements android.os.Parcelable, ParcelWrapper<UIEventMessage_ApplicationError> {
    public static final Parcelable.Creator<UIEventMessage_ApplicationError$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_ApplicationError$$Parcelable>() {
        @Override
        public UIEventMessage_ApplicationError$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_ApplicationError$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_ApplicationError$$Parcelable[] newArray(int size) {
            return new UIEventMessage_ApplicationError$$Parcelable[size];
        }
    };
    private UIEventMessage_ApplicationError target;

    /**
     * Reading order must match writeToParcel exactly.
     */
    private UIEventMessage_ApplicationError$$Parcelable(Parcel parcel) {
        // The no-arg constructor does not post, so restoring from a parcel puts nothing on the
        // event bus.
        target = new UIEventMessage_ApplicationError();
        target._uiEventType = (UIEventMessageType) parcel.readValue(null);
        target._dataObject = (Object) Parcels.readGeneric(parcel);
        target._isGeneric = (Boolean) parcel.readValue(null);
        target._isPersistent = (Boolean) parcel.readValue(null);
        target._isTransient = (Boolean) parcel.readValue(null);
    }

    public UIEventMessage_ApplicationError$$Parcelable(UIEventMessage_ApplicationError target) {
        this.target = target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(target._uiEventType);
        // The data type is recorded beside the value, so readGeneric can rebuild it without a type
        // from the caller.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, (Object) target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UIEventMessage_ApplicationError getTarget() {
        return target;
    }
}
