/*
 * Flattens a subsequent-bonus push message into a Parcel and rebuilds it field by field through
 * the ParcelWrapper contract. The public constructor wraps an existing message for writing.
 * CREATOR calls the private constructor, which makes a fresh message and fills its fields in the
 * order writeToParcel emits them. getTarget returns whichever message the wrapper holds.
 */
package com.calbeza.component.components.offers.subsequent_bonus;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_SubsequentBonusOfferPushMessageReceived$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.offers.subsequent_bonus.UIEventMessage_SubsequentBonusOfferPushMessageReceived> {

    private com.calbeza.component.components.offers.subsequent_bonus.UIEventMessage_SubsequentBonusOfferPushMessageReceived target;

    /**
     * Android finds this field by name to rebuild wrappers from a Parcel.
     */
    public static final Parcelable.Creator<UIEventMessage_SubsequentBonusOfferPushMessageReceived$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_SubsequentBonusOfferPushMessageReceived$$Parcelable>() {
        @Override
        public UIEventMessage_SubsequentBonusOfferPushMessageReceived$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_SubsequentBonusOfferPushMessageReceived$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_SubsequentBonusOfferPushMessageReceived$$Parcelable[] newArray(int size) {
            return new UIEventMessage_SubsequentBonusOfferPushMessageReceived$$Parcelable[size];
        }
    };

    private UIEventMessage_SubsequentBonusOfferPushMessageReceived$$Parcelable(Parcel parcel) {
        target = new com.calbeza.component.components.offers.subsequent_bonus.UIEventMessage_SubsequentBonusOfferPushMessageReceived();
        // The read order must stay in step with writeToParcel: event type, data object, then the
        // three Boolean flags. A mismatch feeds one field's bytes into another. The null loader
        // passed to readValue selects the default class loader.
        target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue((java.lang.ClassLoader) null);
        // The data object goes through Parcels' generic reader rather than readValue, to match
        // writeGeneric below.
        target._dataObject = Parcels.readGeneric(parcel);
        target._isGeneric = (java.lang.Boolean) parcel.readValue((java.lang.ClassLoader) null);
        target._isPersistent = (java.lang.Boolean) parcel.readValue((java.lang.ClassLoader) null);
        target._isTransient = (java.lang.Boolean) parcel.readValue((java.lang.ClassLoader) null);
    }

    public UIEventMessage_SubsequentBonusOfferPushMessageReceived$$Parcelable(com.calbeza.component.components.offers.subsequent_bonus.UIEventMessage_SubsequentBonusOfferPushMessageReceived target) {
        this.target = target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(target._uiEventType);
        // The data type is worked out from the current value first so writeGeneric knows how to
        // encode it. readGeneric above receives only the parcel, so anything it needs must come
        // from what is written here.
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
    public com.calbeza.component.components.offers.subsequent_bonus.UIEventMessage_SubsequentBonusOfferPushMessageReceived getTarget() {
        return target;
    }


}
