/*
 * Wraps a UIEventMessage_ShowPostLogoutModal for Parcel transport. Sending code passes a message
 * to the public constructor, and Android calls writeToParcel, which records the event type, the
 * data object and the generic, persistent and transient flags. On the receiving side, CREATOR
 * invokes the private constructor to rebuild a fresh message from those values, and getTarget
 * returns it.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_ShowPostLogoutModal$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.uiEvents.UIEventMessage_ShowPostLogoutModal> {

    @SuppressWarnings({"unchecked", "CloneDoesntCallSuperClone", "CloneDoesntDeclareCloneNotSupportedException"})
    public static final Creator<UIEventMessage_ShowPostLogoutModal$$Parcelable> CREATOR = new Creator<UIEventMessage_ShowPostLogoutModal$$Parcelable>() {
        @Override
        public UIEventMessage_ShowPostLogoutModal$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each call produces a new wrapper and a new message, so unparcelling twice yields two
            // independent objects.
            return new UIEventMessage_ShowPostLogoutModal$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_ShowPostLogoutModal$$Parcelable[] newArray(int size) {
            return new UIEventMessage_ShowPostLogoutModal$$Parcelable[size];
        }
    };

    private UIEventMessage_ShowPostLogoutModal target;

    private UIEventMessage_ShowPostLogoutModal$$Parcelable(Parcel parcel) {
        // The message needs a public no-argument constructor because its fields are filled after
        // creation, not passed in.
        UIEventMessage_ShowPostLogoutModal target = new UIEventMessage_ShowPostLogoutModal();
        target._uiEventType = (UIEventMessageType)parcel.readValue(null);
        target._dataObject = Parcels.readGeneric(parcel);
        target._isGeneric = (boolean)parcel.readValue(null);
        target._isPersistent = (boolean)parcel.readValue(null);
        target._isTransient = (boolean)parcel.readValue(null);
        this.target = target;
    }

    public UIEventMessage_ShowPostLogoutModal$$Parcelable(UIEventMessage_ShowPostLogoutModal target) {
        this.target = target;
    }

    @Override
    public UIEventMessage_ShowPostLogoutModal getTarget() {
        return target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order here defines the Parcel layout the private constructor reads; for example,
        // the persistent flag sits fourth, after type, data object and generic flag.
        parcel.writeValue(target._uiEventType);
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }
}
