/*
 * Wraps a UIEventMessage_GooglePay so it can travel in an Android Parcel. writeToParcel writes
 * five of the message's fields in a fixed order. The private constructor, reached through CREATOR,
 * builds a fresh message and reads those fields back in the same order. getTarget returns
 * whichever message is held, wrapped or rebuilt.
 */
package com.calbeza.component.components.googlepay;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_GooglePay$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_GooglePay> {

    public static final Parcelable.Creator<UIEventMessage_GooglePay$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_GooglePay$$Parcelable>() {
        public UIEventMessage_GooglePay$$Parcelable createFromParcel(Parcel input) {
            return new UIEventMessage_GooglePay$$Parcelable(input);
        }

        public UIEventMessage_GooglePay$$Parcelable[] newArray(int size) {
            return new UIEventMessage_GooglePay$$Parcelable[size];
        }
    };

    private UIEventMessage_GooglePay target;

    /**
     * Reads must follow the write order in writeToParcel exactly: event type, data object, then
     * the three flags. Adding or moving a field on one side only makes every later read land in
     * the wrong field.
     */
    private UIEventMessage_GooglePay$$Parcelable(Parcel input) {
        this.target = new UIEventMessage_GooglePay();
        this.target._uiEventType = (UIEventMessageType) input.readValue(null);
        this.target._dataObject = Parcels.readGeneric(input);
        this.target._isGeneric = (Boolean) input.readValue(null);
        this.target._isPersistent = (Boolean) input.readValue(null);
        this.target._isTransient = (Boolean) input.readValue(null);
    }

    public UIEventMessage_GooglePay$$Parcelable(UIEventMessage_GooglePay target) {
        this.target = target;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeValue(target._uiEventType);
        // The data object goes through Parcels.writeGeneric with the type from
        // Parcels.determineDataType, and is read back with Parcels.readGeneric at the same
        // position.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }

    public UIEventMessage_GooglePay getTarget() {
        return target;
    }

}
