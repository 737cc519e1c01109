/*
 * Serializes a UIEventMessage_MembersDropDown into a Parcel and rebuilds it, through the Parcels
 * wrapper interface. Five fields are written: the event type, the generic data object and three
 * boolean flags. The private constructor reads them back in that same order to fill a fresh
 * message.
 */
package com.calbeza.component.components.members_menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_MembersDropDown$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_MembersDropDown> {
    /**
     * Required by the Parcelable contract. Each parcel read goes through the private constructor.
     */
    public static final Parcelable.Creator<UIEventMessage_MembersDropDown$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_MembersDropDown$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public UIEventMessage_MembersDropDown$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_MembersDropDown$$Parcelable(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public UIEventMessage_MembersDropDown$$Parcelable[] newArray(int i) {
            return new UIEventMessage_MembersDropDown$$Parcelable[i];
        }
    };
    private UIEventMessage_MembersDropDown target;

    /**
     * The read order must match writeToParcel exactly: type, data object, then generic, persistent
     * and transient. Reordering either side would assign values to the wrong fields.
     */
    private UIEventMessage_MembersDropDown$$Parcelable(Parcel parcel) {
        this.target = new UIEventMessage_MembersDropDown();
        this.target._uiEventType = (UIEventMessageType) parcel.readValue(null);
        this.target._dataObject = Parcels.readGeneric(parcel);
        // Unboxing relies on writeToParcel always writing a non-null Boolean for each flag.
        this.target._isGeneric = ((Boolean) parcel.readValue(null)).booleanValue();
        this.target._isPersistent = ((Boolean) parcel.readValue(null)).booleanValue();
        this.target._isTransient = ((Boolean) parcel.readValue(null)).booleanValue();
    }

    /**
     * Wraps an existing message for writing. The message is held as given.
     */
    public UIEventMessage_MembersDropDown$$Parcelable(UIEventMessage_MembersDropDown uIEventMessage_MembersDropDown) {
        this.target = uIEventMessage_MembersDropDown;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // The wrapper reports no special contents such as file descriptors.
        return 0;
    }

    @Override // com.calbeza.notabene.ParcelWrapper
    public UIEventMessage_MembersDropDown getTarget() {
        return this.target;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.target._uiEventType);
        // The data object is written with its detected type, which readGeneric uses to rebuild it.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(this.target._dataObject), i, this.target._dataObject);
        parcel.writeValue(Boolean.valueOf(this.target._isGeneric));
        parcel.writeValue(Boolean.valueOf(this.target._isPersistent));
        parcel.writeValue(Boolean.valueOf(this.target._isTransient));
    }
}
