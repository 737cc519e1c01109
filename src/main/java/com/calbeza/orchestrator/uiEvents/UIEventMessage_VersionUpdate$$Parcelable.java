/*
 * Moves a UIEventMessage_VersionUpdate through an Android Parcel field by field, using the Parcels
 * helpers for the generic data object and the auxiliary list. Writing goes through the public
 * constructor, which wraps an existing object. Reading goes through CREATOR to the private
 * constructor, which builds a fresh object with the no-argument constructor and fills its fields
 * directly. getTarget hands back whichever object is held.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.feeds.AuxiliaryData$$Parcelable;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

@SuppressWarnings({"unchecked", "deprecation"})
public class UIEventMessage_VersionUpdate$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.uiEvents.UIEventMessage_VersionUpdate> {

    private com.calbeza.orchestrator.uiEvents.UIEventMessage_VersionUpdate target;
    public static final Creator<UIEventMessage_VersionUpdate$$Parcelable> CREATOR
            = new Creator<UIEventMessage_VersionUpdate$$Parcelable>() {

        @Override
        public UIEventMessage_VersionUpdate$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_VersionUpdate$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_VersionUpdate$$Parcelable[] newArray(int size) {
            return new UIEventMessage_VersionUpdate$$Parcelable[size];
        }
    };

    // Reads must follow writeToParcel's order exactly: type, data object, the three flags, list
    // type data, list elements, then description. Any mismatch shifts every later read onto the
    // wrong value.
    private UIEventMessage_VersionUpdate$$Parcelable(Parcel parcel) {
        target = new com.calbeza.orchestrator.uiEvents.UIEventMessage_VersionUpdate();
        target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
        target._dataObject = Parcels.readGeneric(parcel);
        target._isGeneric = (Boolean) parcel.readValue(null);
        target._isPersistent = (Boolean) parcel.readValue(null);
        target._isTransient = (Boolean) parcel.readValue(null);
        // The list comes back in two reads that mirror the two writes: the first yields the list
        // object, and the second fills it with its elements.
        target.auxiliaryData = Parcels.readParceledListTypeData(parcel);
        Parcels.readParceledList(parcel, target.auxiliaryData, AuxiliaryData$$Parcelable.class.getClassLoader());
        target.description = (String) parcel.readValue(null);
    }

    // Holds the given object itself rather than a snapshot, so changes made to it before writing
    // show up in the output.
    public UIEventMessage_VersionUpdate$$Parcelable(com.calbeza.orchestrator.uiEvents.UIEventMessage_VersionUpdate object) {
        target = object;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(target._uiEventType);
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), i, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
        Parcels.writeParceledListTypeData(parcel, target.auxiliaryData);
        Parcels.writeParceledList(parcel, i, target.auxiliaryData);
        parcel.writeValue(target.description);
    }

    @Override
    public com.calbeza.orchestrator.uiEvents.UIEventMessage_VersionUpdate getTarget() {
        return target;
    }
}
