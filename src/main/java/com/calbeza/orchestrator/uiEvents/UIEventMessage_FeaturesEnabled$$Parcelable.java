/*
 * Moves a UIEventMessage_FeaturesEnabled across an Android Parcel. The public constructor wraps an
 * existing message so writeToParcel can flatten it. CREATOR rebuilds a message through the private
 * constructor, and getTarget hands it back. Both directions handle the same five fields in one
 * fixed order.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_FeaturesEnabled$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_FeaturesEnabled> {
    /**
     * On the write side this is the caller's message. On the read side it is a fresh instance made
     * with the no-argument constructor and then filled field by field.
     */
    private UIEventMessage_FeaturesEnabled target;

    /**
     * Android looks up this static field by the exact name CREATOR to unparcel the wrapper.
     * newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<UIEventMessage_FeaturesEnabled$$Parcelable> CREATOR = new Creator<UIEventMessage_FeaturesEnabled$$Parcelable>() {
        @Override
        public UIEventMessage_FeaturesEnabled$$Parcelable createFromParcel(Parcel source) {
            return new UIEventMessage_FeaturesEnabled$$Parcelable(source);
        }

        @Override
        public UIEventMessage_FeaturesEnabled$$Parcelable[] newArray(int size) {
            return new UIEventMessage_FeaturesEnabled$$Parcelable[size];
        }
    };

    /**
     * Reads must follow writeToParcel exactly: type, data object, then the generic, persistent and
     * transient flags. Swapping any two reads shifts every value after them.
     */
    private UIEventMessage_FeaturesEnabled$$Parcelable(Parcel parcelIn) {
        target = new UIEventMessage_FeaturesEnabled();
        target._uiEventType = (UIEventMessageType) parcelIn.readValue(null);
        target._dataObject = Parcels.readGeneric(parcelIn);
        target._isGeneric = (Boolean) parcelIn.readValue(null);
        target._isPersistent = (Boolean) parcelIn.readValue(null);
        target._isTransient = (Boolean) parcelIn.readValue(null);
    }

    public UIEventMessage_FeaturesEnabled$$Parcelable(UIEventMessage_FeaturesEnabled target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        // Zero means no special contents, such as file descriptors, are declared.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(target._uiEventType);
        // readGeneric later receives only the parcel. So whatever it needs to rebuild the data
        // object must be written here, alongside the type from determineDataType and the flags.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }

    @Override
    public UIEventMessage_FeaturesEnabled getTarget() {
        return target;
    }
}
