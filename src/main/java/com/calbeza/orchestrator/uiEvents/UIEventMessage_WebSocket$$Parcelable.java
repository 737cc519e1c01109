/*
 * Moves a UIEventMessage_WebSocket through an Android Parcel by writing its five superclass fields
 * and reading them back, in the same order, into a new object. CREATOR leads to the private
 * reading constructor, while the public constructor wraps an existing object for writing.
 * getTarget returns whichever object is held.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

@SuppressWarnings({"unchecked", "deprecation"})
public class UIEventMessage_WebSocket$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.uiEvents.UIEventMessage_WebSocket> {

    private com.calbeza.orchestrator.uiEvents.UIEventMessage_WebSocket target;
    public static final Creator<UIEventMessage_WebSocket$$Parcelable> CREATOR
            = new Creator<UIEventMessage_WebSocket$$Parcelable>() {

        @Override
        public UIEventMessage_WebSocket$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_WebSocket$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_WebSocket$$Parcelable[] newArray(int size) {
            return new UIEventMessage_WebSocket$$Parcelable[size];
        }
    };

    // Builds the object with its no-argument constructor and then sets the fields directly, so
    // none of the message class's other constructors run on read.
    private UIEventMessage_WebSocket$$Parcelable(Parcel parcel) {
        target = new com.calbeza.orchestrator.uiEvents.UIEventMessage_WebSocket();
        target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
        target._dataObject = Parcels.readGeneric(parcel);
        target._isGeneric = (Boolean) parcel.readValue(null);
        target._isPersistent = (Boolean) parcel.readValue(null);
        target._isTransient = (Boolean) parcel.readValue(null);
    }

    public UIEventMessage_WebSocket$$Parcelable(com.calbeza.orchestrator.uiEvents.UIEventMessage_WebSocket object) {
        target = object;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order must match the reads in the private constructor: type, data object, then the
        // three flags.
        parcel.writeValue(target._uiEventType);
        // The data object is written together with the kind that determineDataType finds for it,
        // since readGeneric is given no type when reading.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), i, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }

    @Override
    public com.calbeza.orchestrator.uiEvents.UIEventMessage_WebSocket getTarget() {
        return target;
    }
}
