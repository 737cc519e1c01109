/*
 * Packs a UIEventMessage_Prisatia into an Android Parcel and unpacks it again. Writing starts from
 * a wrapper around an existing message. Reading starts at CREATOR, whose private constructor
 * refills a new message in write order before getTarget returns it.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_Prisatia$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_Prisatia> {
    /**
     * The message handled by this wrapper, assigned once by either constructor.
     */
    private UIEventMessage_Prisatia target;

    /**
     * Android requires this public static field named CREATOR to unparcel the wrapper. newArray
     * only sizes an array.
     */
    public static final Parcelable.Creator<UIEventMessage_Prisatia$$Parcelable> CREATOR = new Creator<UIEventMessage_Prisatia$$Parcelable>() {
        @Override
        public UIEventMessage_Prisatia$$Parcelable createFromParcel(Parcel source) {
            return new UIEventMessage_Prisatia$$Parcelable(source);
        }

        @Override
        public UIEventMessage_Prisatia$$Parcelable[] newArray(int size) {
            return new UIEventMessage_Prisatia$$Parcelable[size];
        }
    };

    /**
     * Same order as writeToParcel: type, data object, then three flags. Changing one side alone
     * breaks reading.
     */
    private UIEventMessage_Prisatia$$Parcelable(Parcel parcelIn) {
        target = new UIEventMessage_Prisatia();
        target._uiEventType = (UIEventMessageType) parcelIn.readValue(null);
        target._dataObject = Parcels.readGeneric(parcelIn);
        target._isGeneric = (Boolean) parcelIn.readValue(null);
        target._isPersistent = (Boolean) parcelIn.readValue(null);
        target._isTransient = (Boolean) parcelIn.readValue(null);
    }

    public UIEventMessage_Prisatia$$Parcelable(UIEventMessage_Prisatia target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are declared.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(target._uiEventType);
        // The type from determineDataType is passed to writeGeneric along with the flags.
        // readGeneric later receives only the parcel.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }

    @Override
    public UIEventMessage_Prisatia getTarget() {
        return target;
    }
}
