/*
 * Wraps a UIEventMessage_OfferUpdate so it can be written to and rebuilt from a Parcel. Writing
 * and reading go field by field: the event type first, then the generic payload, then the three
 * Boolean flags. Android finds the static CREATOR and calls createFromParcel, which reaches the
 * private constructor to rebuild the message.
 */
package com.calbeza.component.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_OfferUpdate$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_OfferUpdate> {
    private UIEventMessage_OfferUpdate target;

    public UIEventMessage_OfferUpdate$$Parcelable(UIEventMessage_OfferUpdate target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int _flags) {
        // The write order here is the wire format; the Parcel constructor below mirrors it one
        // line per field.
        dest.writeValue(target._uiEventType);
        // The data type is taken from the payload object itself, so a null or differently typed
        // payload still goes through the same call.
        Parcels.writeGeneric(dest, Parcels.determineDataType(target._dataObject), _flags, target._dataObject);
        dest.writeValue(target._isGeneric);
        dest.writeValue(target._isPersistent);
        dest.writeValue(target._isTransient);
    }

    @Override
    public UIEventMessage_OfferUpdate getTarget() {
        return target;
    }

    private UIEventMessage_OfferUpdate$$Parcelable(Parcel in) {
        // The empty constructor exists so this step can create a blank message before the fields
        // are filled in.
        target = new UIEventMessage_OfferUpdate();
        target._uiEventType = (UIEventMessageType) in.readValue(null);
        target._dataObject = Parcels.readGeneric(in);
        target._isGeneric = (Boolean) in.readValue(null);
        target._isPersistent = (Boolean) in.readValue(null);
        target._isTransient = (Boolean) in.readValue(null);
    }

    public static final Parcelable.Creator<UIEventMessage_OfferUpdate$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_OfferUpdate$$Parcelable>() {
        @Override
        public UIEventMessage_OfferUpdate$$Parcelable createFromParcel(Parcel in) {
            return new UIEventMessage_OfferUpdate$$Parcelable(in);
        }

        @Override
        public UIEventMessage_OfferUpdate$$Parcelable[] newArray(int size) {
            return new UIEventMessage_OfferUpdate$$Parcelable[size];
        }
    };
}
