/*
 * Moves a UIEventMessage_UIEventMessage_AreFragmentsInBackStack through a Parcel. writeToParcel
 * stores the event type, the data object and three flags. The private constructor, reached via
 * CREATOR, creates an empty message and reads the same five values back in order, and getTarget
 * hands that message out. Here the data object is a Bundle, filled by getBundle with a
 * ResultReceiver and a tag list, so that Bundle passes through Parcels.writeGeneric and
 * readGeneric.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_UIEventMessage_AreFragmentsInBackStack$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.uiEvents.UIEventMessage_UIEventMessage_AreFragmentsInBackStack> {

    @SuppressWarnings({"unchecked", "CloneDoesntCallSuperClone", "CloneDoesntDeclareCloneNotSupportedException"})
    public static final Creator<UIEventMessage_UIEventMessage_AreFragmentsInBackStack$$Parcelable> CREATOR = new Creator<UIEventMessage_UIEventMessage_AreFragmentsInBackStack$$Parcelable>() {
        @Override
        public UIEventMessage_UIEventMessage_AreFragmentsInBackStack$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new UIEventMessage_UIEventMessage_AreFragmentsInBackStack$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_UIEventMessage_AreFragmentsInBackStack$$Parcelable[] newArray(int size) {
            return new UIEventMessage_UIEventMessage_AreFragmentsInBackStack$$Parcelable[size];
        }
    };

    /**
     * Set once in a constructor; holds the message being written or the one rebuilt from a Parcel.
     */
    private UIEventMessage_UIEventMessage_AreFragmentsInBackStack target;

    private UIEventMessage_UIEventMessage_AreFragmentsInBackStack$$Parcelable(Parcel parcel) {
        // Building the message with the no-argument constructor bypasses the one that fixes the
        // type to ARE_FRAGMENTS_IN_BACKSTACK_REQUEST; the type comes from the Parcel instead.
        UIEventMessage_UIEventMessage_AreFragmentsInBackStack target = new UIEventMessage_UIEventMessage_AreFragmentsInBackStack();
        target._uiEventType = (UIEventMessageType)parcel.readValue(null);
        target._dataObject = Parcels.readGeneric(parcel);
        target._isGeneric = (boolean)parcel.readValue(null);
        target._isPersistent = (boolean)parcel.readValue(null);
        target._isTransient = (boolean)parcel.readValue(null);
        this.target = target;
    }

    public UIEventMessage_UIEventMessage_AreFragmentsInBackStack$$Parcelable(UIEventMessage_UIEventMessage_AreFragmentsInBackStack target) {
        this.target = target;
    }

    @Override
    public UIEventMessage_UIEventMessage_AreFragmentsInBackStack getTarget() {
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
