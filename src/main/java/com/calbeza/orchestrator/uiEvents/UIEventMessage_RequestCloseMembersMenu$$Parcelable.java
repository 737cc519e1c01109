/*
 * Flattens a UIEventMessage_RequestCloseMembersMenu into a Parcel and restores it. writeToParcel
 * stores the event type, the data object and the three boolean flags. The private constructor,
 * invoked through CREATOR, creates an empty message with the no-argument constructor and assigns
 * each field from the Parcel in the same sequence. getTarget returns whichever message the wrapper
 * holds.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_RequestCloseMembersMenu$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.uiEvents.UIEventMessage_RequestCloseMembersMenu> {

    @SuppressWarnings({"unchecked", "CloneDoesntCallSuperClone", "CloneDoesntDeclareCloneNotSupportedException"})
    public static final Creator<UIEventMessage_RequestCloseMembersMenu$$Parcelable> CREATOR = new Creator<UIEventMessage_RequestCloseMembersMenu$$Parcelable>() {
        @Override
        public UIEventMessage_RequestCloseMembersMenu$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new UIEventMessage_RequestCloseMembersMenu$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_RequestCloseMembersMenu$$Parcelable[] newArray(int size) {
            return new UIEventMessage_RequestCloseMembersMenu$$Parcelable[size];
        }
    };

    private UIEventMessage_RequestCloseMembersMenu target;

    private UIEventMessage_RequestCloseMembersMenu$$Parcelable(Parcel parcel) {
        UIEventMessage_RequestCloseMembersMenu target = new UIEventMessage_RequestCloseMembersMenu();
        target._uiEventType = (UIEventMessageType)parcel.readValue(null);
        target._dataObject = Parcels.readGeneric(parcel);
        // Each flag was written as a boxed Boolean by writeValue and the cast unboxes it, so a
        // null or mistyped value here throws instead of defaulting to false.
        target._isGeneric = (boolean)parcel.readValue(null);
        target._isPersistent = (boolean)parcel.readValue(null);
        target._isTransient = (boolean)parcel.readValue(null);
        this.target = target;
    }

    public UIEventMessage_RequestCloseMembersMenu$$Parcelable(UIEventMessage_RequestCloseMembersMenu target) {
        this.target = target;
    }

    @Override
    public UIEventMessage_RequestCloseMembersMenu getTarget() {
        return target;
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(target._uiEventType);
        // Parcels.determineDataType picks the type under which the data object is recorded, and
        // readGeneric in the private constructor reads it back from this same position.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }
}
