/*
 * Lets a UIEventMessage_Redirect travel in a Parcel by holding one target message. Writing goes
 * type, data object, then the generic, persistent and transient flags. The private constructor,
 * called from CREATOR, rebuilds a new message by reading the same five values in that order. The
 * public constructor serves the sending side, and getTarget serves the receiving side.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_Redirect$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.uiEvents.UIEventMessage_Redirect> {

    @SuppressWarnings({"unchecked", "CloneDoesntCallSuperClone", "CloneDoesntDeclareCloneNotSupportedException"})
    public static final Creator<UIEventMessage_Redirect$$Parcelable> CREATOR = new Creator<UIEventMessage_Redirect$$Parcelable>() {
        @Override
        public UIEventMessage_Redirect$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new UIEventMessage_Redirect$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_Redirect$$Parcelable[] newArray(int size) {
            return new UIEventMessage_Redirect$$Parcelable[size];
        }
    };

    /**
     * Either the message handed in for writing or the one rebuilt from a Parcel; it is assigned
     * only in the constructors.
     */
    private UIEventMessage_Redirect target;

    private UIEventMessage_Redirect$$Parcelable(Parcel parcel) {
        UIEventMessage_Redirect target = new UIEventMessage_Redirect();
        target._uiEventType = (UIEventMessageType)parcel.readValue(null);
        // Goes through Parcels.readGeneric to match the Parcels.writeGeneric call in
        // writeToParcel, which records the value under a type chosen by Parcels.determineDataType.
        target._dataObject = Parcels.readGeneric(parcel);
        target._isGeneric = (boolean)parcel.readValue(null);
        target._isPersistent = (boolean)parcel.readValue(null);
        target._isTransient = (boolean)parcel.readValue(null);
        this.target = target;
    }

    public UIEventMessage_Redirect$$Parcelable(UIEventMessage_Redirect target) {
        this.target = target;
    }

    @Override
    public com.calbeza.orchestrator.uiEvents.UIEventMessage_Redirect getTarget() {
        return target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(target._uiEventType);
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }
}
