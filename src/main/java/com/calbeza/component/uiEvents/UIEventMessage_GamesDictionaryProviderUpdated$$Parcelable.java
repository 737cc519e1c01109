/*
 * Lets a UIEventMessage_GamesDictionaryProviderUpdated travel inside an Android Parcel.
 * writeToParcel emits the event type, the data object and three Boolean flags, and the private
 * Parcel constructor consumes them in the identical order into a new message. Adding or moving a
 * field therefore means changing both methods together. The class exposes CREATOR for Android and
 * getTarget for callers that need the message back.
 */
package com.calbeza.component.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_GamesDictionaryProviderUpdated$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.uiEvents.UIEventMessage_GamesDictionaryProviderUpdated> {
    /**
     * Either the wrapped input or the message rebuilt from a parcel; never reassigned after
     * construction.
     */
    private com.calbeza.component.uiEvents.UIEventMessage_GamesDictionaryProviderUpdated target;

    public static final Parcelable.Creator<com.calbeza.component.uiEvents.UIEventMessage_GamesDictionaryProviderUpdated$$Parcelable> CREATOR = new Parcelable.Creator<com.calbeza.component.uiEvents.UIEventMessage_GamesDictionaryProviderUpdated$$Parcelable>() {
        @Override
        public com.calbeza.component.uiEvents.UIEventMessage_GamesDictionaryProviderUpdated$$Parcelable createFromParcel(Parcel parcel) {
            return new com.calbeza.component.uiEvents.UIEventMessage_GamesDictionaryProviderUpdated$$Parcelable(parcel);
        }

        @Override
        public com.calbeza.component.uiEvents.UIEventMessage_GamesDictionaryProviderUpdated$$Parcelable[] newArray(int size) {
            return new com.calbeza.component.uiEvents.UIEventMessage_GamesDictionaryProviderUpdated$$Parcelable[size];
        }
    };

    private UIEventMessage_GamesDictionaryProviderUpdated$$Parcelable(Parcel parcel) {
        // The parent's message-type constructor is skipped here; the type comes from the parcel
        // instead.
        this.target = new com.calbeza.component.uiEvents.UIEventMessage_GamesDictionaryProviderUpdated();
        com.calbeza.component.uiEvents.UIEventMessageType temp_uiEventType;
        temp_uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType)parcel.readValue(null);
        this.target._uiEventType = temp_uiEventType;
        // Sits second in the stream, between the event type and the flags; Parcels.readGeneric is
        // given only the parcel, with no class hint.
        this.target._dataObject = Parcels.readGeneric(parcel);
        java.lang.Boolean temp_isGeneric;
        temp_isGeneric = (java.lang.Boolean)parcel.readValue(null);
        this.target._isGeneric = temp_isGeneric;
        java.lang.Boolean temp_isPersistent;
        temp_isPersistent = (java.lang.Boolean)parcel.readValue(null);
        this.target._isPersistent = temp_isPersistent;
        java.lang.Boolean temp_isTransient;
        temp_isTransient = (java.lang.Boolean)parcel.readValue(null);
        this.target._isTransient = temp_isTransient;
    }

    public UIEventMessage_GamesDictionaryProviderUpdated$$Parcelable(com.calbeza.component.uiEvents.UIEventMessage_GamesDictionaryProviderUpdated input) {
        this.target = input;
    }

    @Override
    public com.calbeza.component.uiEvents.UIEventMessage_GamesDictionaryProviderUpdated getTarget() {
        return target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int parcelFlags) {
        parcel.writeValue(target._uiEventType);
        // The type handed to writeGeneric is worked out from the data object at the moment of
        // writing.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), parcelFlags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }
}
