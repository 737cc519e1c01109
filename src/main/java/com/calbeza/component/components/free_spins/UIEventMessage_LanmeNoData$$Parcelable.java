/*
 * Carries a UI event message, with its type, an untyped data payload and three flags, across an
 * Android Parcel. writeToParcel writes the fields, and CREATOR rebuilds a new message through the
 * private constructor in the same order. The payload is written through the generic helpers, not
 * writeValue, so its runtime class decides how it is stored.
 */
package com.calbeza.component.components.free_spins;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

/**
 * Parcel wrapper for UIEventMessage_LanmeNoData. The constructor reads the event type, then the
 * data object, then the generic, persistent and transient flags. This is the order writeToParcel
 * writes them.
 */
public class UIEventMessage_LanmeNoData$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_LanmeNoData> {

    private UIEventMessage_LanmeNoData target;

    public UIEventMessage_LanmeNoData$$Parcelable(UIEventMessage_LanmeNoData targetObj) {
        target = targetObj;
    }

    public static final Parcelable.Creator<UIEventMessage_LanmeNoData$$Parcelable> CREATOR =
            new Parcelable.Creator<UIEventMessage_LanmeNoData$$Parcelable>() {
        @Override
        public UIEventMessage_LanmeNoData$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_LanmeNoData$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_LanmeNoData$$Parcelable[] newArray(int count) {
            return new UIEventMessage_LanmeNoData$$Parcelable[count];
        }
    };

    private UIEventMessage_LanmeNoData$$Parcelable(Parcel parcel) {
        // The no-arg constructor skips the messageType null check done by the two-argument
        // constructor, so a null event type that was written out comes back as null here.
        target = new UIEventMessage_LanmeNoData();

        target._uiEventType = (UIEventMessageType)parcel.readValue((UIEventMessageType.class.getClassLoader()));
        // readGeneric is given only the parcel, so the payload it rebuilds depends entirely on
        // what writeGeneric put into the stream.
        target._dataObject = (java.lang.Object)Parcels.readGeneric(parcel);
        target._isGeneric = (java.lang.Boolean)parcel.readValue((java.lang.Boolean.class.getClassLoader()));
        target._isPersistent = (java.lang.Boolean)parcel.readValue((java.lang.Boolean.class.getClassLoader()));
        target._isTransient = (java.lang.Boolean)parcel.readValue((java.lang.Boolean.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeValue(target._uiEventType);
        // The data type is taken from the payload's runtime value at write time, so the same field
        // can carry any of the payload classes.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }

    @Override
    public UIEventMessage_LanmeNoData getTarget() {
        return target;
    }

}
