/*
 * Writes a UIEventMessage_LoadNotificationsUrl to an Android Parcel and reads it back. A wrapper
 * around an existing message supplies writeToParcel. CREATOR calls the private constructor, which
 * creates an empty message and restores type, data object and flags. The caller then takes the
 * message from getTarget. Read and write order must stay identical.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_LoadNotificationsUrl$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_LoadNotificationsUrl> {
    /**
     * The wrapped message, assigned once in either constructor. It is never replaced afterwards.
     */
    private UIEventMessage_LoadNotificationsUrl target;

    /**
     * Android resolves this field by the name CREATOR when unparceling. newArray creates an array
     * of the given size with no elements filled in.
     */
    public static final Parcelable.Creator<UIEventMessage_LoadNotificationsUrl$$Parcelable> CREATOR = new Creator<UIEventMessage_LoadNotificationsUrl$$Parcelable>() {
        @Override
        public UIEventMessage_LoadNotificationsUrl$$Parcelable createFromParcel(Parcel source) {
            return new UIEventMessage_LoadNotificationsUrl$$Parcelable(source);
        }

        @Override
        public UIEventMessage_LoadNotificationsUrl$$Parcelable[] newArray(int size) {
            return new UIEventMessage_LoadNotificationsUrl$$Parcelable[size];
        }
    };

    /**
     * Fields are assigned directly, so the reading side does not depend on the message's
     * two-argument constructor. The five reads match the five writes one to one.
     */
    private UIEventMessage_LoadNotificationsUrl$$Parcelable(Parcel parcelIn) {
        target = new UIEventMessage_LoadNotificationsUrl();
        target._uiEventType = (UIEventMessageType) parcelIn.readValue(null);
        target._dataObject = Parcels.readGeneric(parcelIn);
        target._isGeneric = (Boolean) parcelIn.readValue(null);
        target._isPersistent = (Boolean) parcelIn.readValue(null);
        target._isTransient = (Boolean) parcelIn.readValue(null);
    }

    public UIEventMessage_LoadNotificationsUrl$$Parcelable(UIEventMessage_LoadNotificationsUrl target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        // Declares no special contents, such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(target._uiEventType);
        // readGeneric takes only the parcel, so the data type from determineDataType and
        // everything else it needs must be written here.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        // Null flags are written as null and come back as null through readValue.
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }

    @Override
    public UIEventMessage_LoadNotificationsUrl getTarget() {
        return target;
    }
}
