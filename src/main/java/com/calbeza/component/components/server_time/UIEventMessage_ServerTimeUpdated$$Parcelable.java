/*
 * Parcels a server-time UI event message field by field. writeToParcel writes the event type, the
 * data object and three flags, and the private parcel constructor reads them back in that same
 * order into a fresh target. CREATOR calls that constructor, and getTarget returns the rebuilt
 * message.
 */
package com.calbeza.component.components.server_time;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_ServerTimeUpdated$$Parcelable implements android.os.Parcelable, ParcelWrapper<com.calbeza.component.components.server_time.UIEventMessage_ServerTimeUpdated> {

    private com.calbeza.component.components.server_time.UIEventMessage_ServerTimeUpdated target;

    public static final android.os.Parcelable.Creator<UIEventMessage_ServerTimeUpdated$$Parcelable> CREATOR = new android.os.Parcelable.Creator<UIEventMessage_ServerTimeUpdated$$Parcelable>() {
        public UIEventMessage_ServerTimeUpdated$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new UIEventMessage_ServerTimeUpdated$$Parcelable(parcel);
        }

        public UIEventMessage_ServerTimeUpdated$$Parcelable[] newArray(int size) {
            return new UIEventMessage_ServerTimeUpdated$$Parcelable[size];
        }
    };

    /**
     * The read order must match writeToParcel exactly, because Parcel values carry no field names;
     * swapping two reads would put one flag's value into another.
     */
    private UIEventMessage_ServerTimeUpdated$$Parcelable(android.os.Parcel parcel$$ ) {
        target = new com.calbeza.component.components.server_time.UIEventMessage_ServerTimeUpdated();
        target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel$$.readValue(null);
        target._dataObject = Parcels.readGeneric(parcel$$);
        // readValue returns Object, so each flag is cast back to Boolean, and a flag written as
        // null reads back as null.
        target._isGeneric = ((java.lang.Boolean)parcel$$.readValue(null));
        target._isPersistent = ((java.lang.Boolean)parcel$$.readValue(null));
        target._isTransient = ((java.lang.Boolean)parcel$$.readValue(null));
    }

    public UIEventMessage_ServerTimeUpdated$$Parcelable(com.calbeza.component.components.server_time.UIEventMessage_ServerTimeUpdated target) {
        this.target = target;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel parcel$$, int flags) {
        parcel$$.writeValue(target._uiEventType);
        // _dataObject has no fixed type, so writeGeneric also gets the type from
        // Parcels.determineDataType; the constructor reads the object back with
        // Parcels.readGeneric.
        Parcels.writeGeneric(parcel$$, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel$$.writeValue(target._isGeneric);
        parcel$$.writeValue(target._isPersistent);
        parcel$$.writeValue(target._isTransient);
    }

    public com.calbeza.component.components.server_time.UIEventMessage_ServerTimeUpdated getTarget() {
        return target;
    }

}
