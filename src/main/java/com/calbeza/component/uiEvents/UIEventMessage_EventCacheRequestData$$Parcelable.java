/*
 * Wraps a UIEventMessage_EventCacheRequestData for an Android Parcel. writeToParcel writes the
 * type, the data object (for this message a String naming an event type, or null) through
 * writeGeneric, and then three Boolean flags. The private constructor, reached through CREATOR,
 * restores the same five values in the same order into a new empty message, and getTarget exposes
 * it.
 */
package com.calbeza.component.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_EventCacheRequestData$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.uiEvents.UIEventMessage_EventCacheRequestData> {

    // region Parcelable implementation
    public static final Parcelable.Creator<UIEventMessage_EventCacheRequestData$$Parcelable> CREATOR = new  Parcelable.Creator<UIEventMessage_EventCacheRequestData$$Parcelable>() {
        // Android looks up this creator by the field name CREATOR to rebuild the wrapper.
        @Override
        public UIEventMessage_EventCacheRequestData$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_EventCacheRequestData$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_EventCacheRequestData$$Parcelable[] newArray(int size) {
            return new UIEventMessage_EventCacheRequestData$$Parcelable[size];
        }
    };

    /**
     * Returns zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    // endregion Parcelable implementation

    private UIEventMessage_EventCacheRequestData target;

    private UIEventMessage_EventCacheRequestData$$Parcelable(Parcel parcel) {

        // Built through the message's no-argument constructor, then filled field by field.
        target = new com.calbeza.component.uiEvents.UIEventMessage_EventCacheRequestData();

        target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
        // Restores the String or null stored as the data object, which isForEventType compares
        // against.
        target._dataObject = Parcels.readGeneric(parcel);
        target._isGeneric = (java.lang.Boolean) parcel.readValue(null);
        target._isPersistent = (java.lang.Boolean) parcel.readValue(null);
        target._isTransient = (java.lang.Boolean) parcel.readValue(null);
    }

    public UIEventMessage_EventCacheRequestData$$Parcelable(com.calbeza.component.uiEvents.UIEventMessage_EventCacheRequestData target) {
        // Shares the caller's message, so writing reflects its state at that moment.
        this.target = target;
    }

    @Override
    public com.calbeza.component.uiEvents.UIEventMessage_EventCacheRequestData getTarget() {
        return target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(target._uiEventType);
        // Must stay second, between the type and the flags, to line up with the reading
        // constructor.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }
}
