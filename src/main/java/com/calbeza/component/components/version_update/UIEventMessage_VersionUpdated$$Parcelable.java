/*
 * Wraps a UIEventMessage_VersionUpdated so it can cross an Android Parcel. The CREATOR rebuilds a
 * wrapper from a parcel, writeToParcel flattens the wrapped message, and getTarget hands the
 * message back. Reading and writing must visit the five fields in the same order: event type, data
 * object, then the three Boolean flags. A Parcel carries no field names, so any other order
 * misreads the data.
 */
package com.calbeza.component.components.version_update;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_VersionUpdated$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_VersionUpdated> {

    public static final Creator<UIEventMessage_VersionUpdated$$Parcelable> CREATOR = new Creator<UIEventMessage_VersionUpdated$$Parcelable>() {
        @Override
        public UIEventMessage_VersionUpdated$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_VersionUpdated$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_VersionUpdated$$Parcelable[] newArray(int size) {
            return new UIEventMessage_VersionUpdated$$Parcelable[size];
        }
    };
    private UIEventMessage_VersionUpdated target;

    private UIEventMessage_VersionUpdated$$Parcelable(Parcel parcel) {
        target = new UIEventMessage_VersionUpdated();
        // readValue(null) passes no explicit class loader. The casts assume the writer stored
        // exactly these types in this order, so reordering either side misaligns every later
        // field.
        target._uiEventType = (UIEventMessageType) parcel.readValue(null);
        target._dataObject = Parcels.readGeneric(parcel);
        target._isGeneric = (Boolean) parcel.readValue(null);
        target._isPersistent = (Boolean) parcel.readValue(null);
        target._isTransient = (Boolean) parcel.readValue(null);
    }

    public UIEventMessage_VersionUpdated$$Parcelable(UIEventMessage_VersionUpdated target) {
        this.target = target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(target._uiEventType);
        // The data object is declared as a plain Object, so its runtime type is determined here
        // and passed to writeGeneric. The reading side calls readGeneric with the parcel alone.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UIEventMessage_VersionUpdated getTarget() {
        return target;
    }
}
