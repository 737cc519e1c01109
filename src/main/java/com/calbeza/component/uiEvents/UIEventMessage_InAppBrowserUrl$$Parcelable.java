/*
 * Writes a UIEventMessage_InAppBrowserUrl into an Android Parcel and rebuilds it on the other
 * side. The event type, data object and three Boolean flags are written and read in one fixed
 * order, so the private constructor must mirror writeToParcel field for field.
 */
package com.calbeza.component.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_InAppBrowserUrl$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_InAppBrowserUrl> {
    private UIEventMessage_InAppBrowserUrl target;

    public static final Parcelable.Creator<UIEventMessage_InAppBrowserUrl$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_InAppBrowserUrl$$Parcelable>() {
        @Override
        public UIEventMessage_InAppBrowserUrl$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_InAppBrowserUrl$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_InAppBrowserUrl$$Parcelable[] newArray(int size) {
            return new UIEventMessage_InAppBrowserUrl$$Parcelable[size];
        }
    };

    private UIEventMessage_InAppBrowserUrl$$Parcelable(Parcel parcel) {
        // Built with the empty constructor, which creates no Bundle, so the getters rely entirely
        // on the data object read from the parcel below.
        this.target = new UIEventMessage_InAppBrowserUrl();
        UIEventMessageType temp_uiEventType;
        temp_uiEventType = (UIEventMessageType)parcel.readValue(null);
        this.target._uiEventType = temp_uiEventType;
        // Second in the stream after the event type; changing this position would misalign the
        // three flag reads.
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
     * Keeps the caller's message itself; getTarget returns that same instance.
     */
    public UIEventMessage_InAppBrowserUrl$$Parcelable(UIEventMessage_InAppBrowserUrl input) {
        this.target = input;
    }

    @Override
    public UIEventMessage_InAppBrowserUrl getTarget() {
        return target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int parcelFlags) {
        parcel.writeValue(target._uiEventType);
        // The data object's type for writeGeneric is decided from its value at write time.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), parcelFlags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }
}
