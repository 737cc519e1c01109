/*
 * Lets a permissions-request message cross a Parcel, using the same wrapper pattern as the other
 * UIEventMessage $$Parcelable classes. An existing message is wrapped for writing, or CREATOR
 * rebuilds a new one from the Parcel. The Bundle holding the permission names, request code and
 * ResultReceiver travels as the message's generic data object.
 */
package com.calbeza.component.components.permissions;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_PermissionsRequest$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_PermissionsRequest> {

    private UIEventMessage_PermissionsRequest target;

    public static final Parcelable.Creator<UIEventMessage_PermissionsRequest$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_PermissionsRequest$$Parcelable>() {
        @Override
        public UIEventMessage_PermissionsRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_PermissionsRequest$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_PermissionsRequest$$Parcelable[] newArray(int size) {
            return new UIEventMessage_PermissionsRequest$$Parcelable[size];
        }
    };

    private UIEventMessage_PermissionsRequest$$Parcelable(Parcel parcel) {
        // The no-argument constructor leaves every field unset; each one is filled below in the
        // exact order writeToParcel writes them.
        target = new UIEventMessage_PermissionsRequest<>();
        target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue((java.lang.ClassLoader) null);
        // Restores the Bundle whose keys the message getters read; if it comes back null, those
        // getters fall back to their defaults.
        target._dataObject = Parcels.readGeneric(parcel);
        target._isGeneric = (java.lang.Boolean) parcel.readValue((java.lang.ClassLoader) null);
        target._isPersistent = (java.lang.Boolean) parcel.readValue((java.lang.ClassLoader) null);
        target._isTransient = (java.lang.Boolean) parcel.readValue((java.lang.ClassLoader) null);
    }

    public UIEventMessage_PermissionsRequest$$Parcelable(UIEventMessage_PermissionsRequest target) {
        this.target = target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order must match the private constructor: type, data object, then the generic,
        // persistent and transient flags.
        parcel.writeValue(target._uiEventType);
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
    public com.calbeza.component.components.permissions.UIEventMessage_PermissionsRequest getTarget() {
        return target;
    }


}
