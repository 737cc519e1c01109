/*
 * Carries a UIEventMessage across an Android Parcel. writeToParcel writes the event type, the data
 * object through the generic Parcels writer, and the three boolean flags. The private parcel
 * constructor reads them back in the same order into a new message. The unique event id is not
 * written, so a restored message gets a fresh id on its first getUniqueEventId call.
 */
package com.calbeza.component.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage$$Parcelable implements android.os.Parcelable, ParcelWrapper<UIEventMessage> {
    /**
     * The platform uses CREATOR to rebuild the wrapper. Callers then take the message from
     * getTarget.
     */
    public static final Parcelable.Creator<UIEventMessage$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage$$Parcelable>() {
        @Override
        public UIEventMessage$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage$$Parcelable[] newArray(int size) {
            return new UIEventMessage$$Parcelable[size];
        }
    };
    private UIEventMessage target;

    private UIEventMessage$$Parcelable(Parcel parcel) {
        // The no-arg constructor has an empty body, so restoring a message never posts it to the
        // event bus.
        target = new UIEventMessage();
        // Reads must follow the write order field by field; reordering either side shifts every
        // later value.
        target._uiEventType = (UIEventMessageType) parcel.readValue(null);
        target._dataObject = (Object) Parcels.readGeneric(parcel);
        target._isGeneric = (Boolean) parcel.readValue(null);
        target._isPersistent = (Boolean) parcel.readValue(null);
        target._isTransient = (Boolean) parcel.readValue(null);
    }

    public UIEventMessage$$Parcelable(UIEventMessage target) {
        this.target = target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(target._uiEventType);
        // The data type is found at write time and stored with the value, so readGeneric needs no
        // type from the caller.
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
    public UIEventMessage getTarget() {
        return target;
    }
}
