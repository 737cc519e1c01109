/*
 * Flattens a UIEventMessage_Firebase into an Android Parcel and rebuilds it from one.
 * writeToParcel runs on a wrapper built around an existing message. The private constructor,
 * reached only through CREATOR, recreates the message, and getTarget returns it. The write and
 * read sides must list the fields in the same order.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_Firebase$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_Firebase> {
    /**
     * Either the message handed to the public constructor or the one assembled while reading. The
     * reading path relies on the class having a no-argument constructor.
     */
    private UIEventMessage_Firebase target;

    /**
     * The platform finds this field by its exact name CREATOR. newArray returns an empty array of
     * the requested size.
     */
    public static final Parcelable.Creator<UIEventMessage_Firebase$$Parcelable> CREATOR = new Creator<UIEventMessage_Firebase$$Parcelable>() {
        @Override
        public UIEventMessage_Firebase$$Parcelable createFromParcel(Parcel source) {
            return new UIEventMessage_Firebase$$Parcelable(source);
        }

        @Override
        public UIEventMessage_Firebase$$Parcelable[] newArray(int size) {
            return new UIEventMessage_Firebase$$Parcelable[size];
        }
    };

    /**
     * Field order mirrors writeToParcel. Inserting a new field means adding it at the same
     * position on both sides.
     */
    private UIEventMessage_Firebase$$Parcelable(Parcel parcelIn) {
        target = new UIEventMessage_Firebase();
        target._uiEventType = (UIEventMessageType) parcelIn.readValue(null);
        target._dataObject = Parcels.readGeneric(parcelIn);
        target._isGeneric = (Boolean) parcelIn.readValue(null);
        target._isPersistent = (Boolean) parcelIn.readValue(null);
        target._isTransient = (Boolean) parcelIn.readValue(null);
    }

    public UIEventMessage_Firebase$$Parcelable(UIEventMessage_Firebase target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(target._uiEventType);
        // The type from determineDataType and the flags go to writeGeneric. On the read side,
        // readGeneric has only the parcel to work from.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        // writeValue also accepts a null Boolean, and readValue then returns null, which the
        // (Boolean) casts accept.
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }

    @Override
    public UIEventMessage_Firebase getTarget() {
        return target;
    }
}
