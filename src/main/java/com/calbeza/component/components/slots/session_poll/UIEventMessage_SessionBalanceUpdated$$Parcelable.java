/*
 * Moves a UIEventMessage_SessionBalanceUpdated through Android parcels by copying the five fields
 * it inherits from UIEventMessage. writeToParcel emits the event type, the payload and three
 * flags, and the private parcel constructor reads them in that order into an instance made with
 * the no-argument constructor. CREATOR is the platform's entry point for reading, and getTarget
 * returns the message through ParcelWrapper.
 */
package com.calbeza.component.components.slots.session_poll;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_SessionBalanceUpdated$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.slots.session_poll.UIEventMessage_SessionBalanceUpdated> {

    private com.calbeza.component.components.slots.session_poll.UIEventMessage_SessionBalanceUpdated target;

    public UIEventMessage_SessionBalanceUpdated$$Parcelable(com.calbeza.component.components.slots.session_poll.UIEventMessage_SessionBalanceUpdated target) {
        this.target = target;
    }

    public static final Parcelable.Creator<UIEventMessage_SessionBalanceUpdated$$Parcelable> CREATOR = new Creator<UIEventMessage_SessionBalanceUpdated$$Parcelable>() {
        @Override
        public UIEventMessage_SessionBalanceUpdated$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_SessionBalanceUpdated$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_SessionBalanceUpdated$$Parcelable[] newArray(int size) {
            return new UIEventMessage_SessionBalanceUpdated$$Parcelable[size];
        }
    };

    private UIEventMessage_SessionBalanceUpdated$$Parcelable(Parcel parcel) {
        // The no-argument constructor is used, so the event type comes only from the parcel.
        com.calbeza.component.components.slots.session_poll.UIEventMessage_SessionBalanceUpdated message = new com.calbeza.component.components.slots.session_poll.UIEventMessage_SessionBalanceUpdated();
        // Reads must match the writes in writeToParcel one for one, because readValue only returns
        // the next value and the casts fail when the order differs.
        message._uiEventType = (UIEventMessageType) parcel.readValue(null);
        // readGeneric takes no type argument, so what writeGeneric records must be enough to
        // rebuild the payload.
        message._dataObject = Parcels.readGeneric(parcel);
        message._isGeneric = (Boolean) parcel.readValue(null);
        message._isPersistent = (Boolean) parcel.readValue(null);
        message._isTransient = (Boolean) parcel.readValue(null);
        target = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The cast to the base class reaches the fields UIEventMessage declares.
        parcel.writeValue(((com.calbeza.component.uiEvents.UIEventMessage) target)._uiEventType);
        // determineDataType picks how the untyped payload is written, and the same choice is read
        // back by readGeneric.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(((com.calbeza.component.uiEvents.UIEventMessage) target)._dataObject),flags,((com.calbeza.component.uiEvents.UIEventMessage) target)._dataObject);
        parcel.writeValue(((com.calbeza.component.uiEvents.UIEventMessage) target)._isGeneric);
        parcel.writeValue(((com.calbeza.component.uiEvents.UIEventMessage) target)._isPersistent);
        parcel.writeValue(((com.calbeza.component.uiEvents.UIEventMessage) target)._isTransient);
    }

    @Override
    public com.calbeza.component.components.slots.session_poll.UIEventMessage_SessionBalanceUpdated getTarget() {
        return target;
    }

}
