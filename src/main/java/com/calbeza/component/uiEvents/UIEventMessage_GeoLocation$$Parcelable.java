/*
 * Serializes a UIEventMessage_GeoLocation into an Android Parcel and restores it. Event type, data
 * object and the three flags go out in writeToParcel and come back in the private constructor in
 * the same order. CREATOR links Android to that constructor.
 */
package com.calbeza.component.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_GeoLocation$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_GeoLocation> {
    private UIEventMessage_GeoLocation target;

    public static final Parcelable.Creator<UIEventMessage_GeoLocation$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_GeoLocation$$Parcelable>() {
        @Override
        public UIEventMessage_GeoLocation$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_GeoLocation$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_GeoLocation$$Parcelable[] newArray(int size) {
            return new UIEventMessage_GeoLocation$$Parcelable[size];
        }
    };

    private UIEventMessage_GeoLocation$$Parcelable(Parcel parcel) {
        // Starts empty; the parent's message-type constructor is not used, and each field is
        // assigned from the stream below.
        this.target = new UIEventMessage_GeoLocation();
        UIEventMessageType temp_uiEventType;
        temp_uiEventType = (UIEventMessageType)parcel.readValue(null);
        this.target._uiEventType = temp_uiEventType;
        // Read between the event type and the Boolean flags, matching the write side; moving it
        // would shift every later read.
        this.target._dataObject = Parcels.readGeneric(parcel);
        java.lang.Boolean temp_isGeneric;
        temp_isGeneric = (java.lang.Boolean)parcel.readValue(null);
        this.target._isGeneric = temp_isGeneric;
        java.lang.Boolean temp_isPersistent;
        temp_isPersistent = (java.lang.Boolean)parcel.readValue(null);
        this.target._isPersistent = temp_isPersistent;
        java.lang.Boolean temp_isTransient;
        temp_isTransient = (java.lang.Boolean)parcel.readValue(null);
        this.target._isTransient = temp_isTransient;
    }

    /**
     * Wraps the given message for writing; the wrapper keeps the same instance, which getTarget
     * then returns.
     */
    public UIEventMessage_GeoLocation$$Parcelable(UIEventMessage_GeoLocation input) {
        this.target = input;
    }

    @Override
    public UIEventMessage_GeoLocation getTarget() {
        return target;
    }

    @Override
    public int describeContents() {
        // No file descriptors are flagged in the parcel contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int parcelFlags) {
        parcel.writeValue(target._uiEventType);
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), parcelFlags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }
}
