/*
 * Carries a UIEventMessage_LocationServicesUpdate across an Android Parcel. writeToParcel writes
 * the wrapped message's type, data object and three Boolean flags. CREATOR builds a new wrapper
 * through the private constructor, which reads them back in that order into a fresh message.
 * getTarget returns the wrapped or rebuilt message.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_LocationServicesUpdate$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_LocationServicesUpdate> {
    /**
     * Set once by whichever constructor runs. The reading path first creates it with the
     * no-argument constructor.
     */
    private UIEventMessage_LocationServicesUpdate target;

    /**
     * Android reaches this field through its exact name CREATOR. newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<UIEventMessage_LocationServicesUpdate$$Parcelable> CREATOR = new Creator<UIEventMessage_LocationServicesUpdate$$Parcelable>() {
        @Override
        public UIEventMessage_LocationServicesUpdate$$Parcelable createFromParcel(Parcel source) {
            return new UIEventMessage_LocationServicesUpdate$$Parcelable(source);
        }

        @Override
        public UIEventMessage_LocationServicesUpdate$$Parcelable[] newArray(int size) {
            return new UIEventMessage_LocationServicesUpdate$$Parcelable[size];
        }
    };

    /**
     * Reads take values in the order they were written. Any field added to writeToParcel needs a
     * matching read at the same position here.
     */
    private UIEventMessage_LocationServicesUpdate$$Parcelable(Parcel parcelIn) {
        target = new UIEventMessage_LocationServicesUpdate();
        target._uiEventType = (UIEventMessageType) parcelIn.readValue(null);
        target._dataObject = Parcels.readGeneric(parcelIn);
        target._isGeneric = (Boolean) parcelIn.readValue(null);
        target._isPersistent = (Boolean) parcelIn.readValue(null);
        target._isTransient = (Boolean) parcelIn.readValue(null);
    }

    public UIEventMessage_LocationServicesUpdate$$Parcelable(UIEventMessage_LocationServicesUpdate target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(target._uiEventType);
        // readGeneric will have nothing but the parcel, so this write must carry all it needs to
        // rebuild the data object.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        // A null Boolean survives the round trip as null, since readValue returns null for it and
        // the cast accepts that.
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }

    @Override
    public UIEventMessage_LocationServicesUpdate getTarget() {
        return target;
    }
}
