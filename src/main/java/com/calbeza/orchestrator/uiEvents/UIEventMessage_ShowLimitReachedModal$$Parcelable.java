/*
 * Carries a UIEventMessage_ShowLimitReachedModal through a Parcel. The public constructor wraps a
 * message so writeToParcel can store its type, data object and three flags. CREATOR calls the
 * private constructor, which reads those five values in identical order into a newly built message
 * that getTarget then returns. Both directions touch the target's fields directly, so a field
 * added to the message is not carried unless both methods are updated.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_ShowLimitReachedModal$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.uiEvents.UIEventMessage_ShowLimitReachedModal> {

    @SuppressWarnings({"unchecked", "CloneDoesntCallSuperClone", "CloneDoesntDeclareCloneNotSupportedException"})
    public static final Creator<UIEventMessage_ShowLimitReachedModal$$Parcelable> CREATOR = new Creator<UIEventMessage_ShowLimitReachedModal$$Parcelable>() {
        @Override
        public UIEventMessage_ShowLimitReachedModal$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new UIEventMessage_ShowLimitReachedModal$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_ShowLimitReachedModal$$Parcelable[] newArray(int size) {
            return new UIEventMessage_ShowLimitReachedModal$$Parcelable[size];
        }
    };

    private UIEventMessage_ShowLimitReachedModal target;

    private UIEventMessage_ShowLimitReachedModal$$Parcelable(Parcel parcel) {
        UIEventMessage_ShowLimitReachedModal target = new UIEventMessage_ShowLimitReachedModal();
        // readValue(null) resolves the stored value with the default class loader; the cast
        // assumes the first value written was the event type.
        target._uiEventType = (UIEventMessageType)parcel.readValue(null);
        target._dataObject = Parcels.readGeneric(parcel);
        target._isGeneric = (boolean)parcel.readValue(null);
        target._isPersistent = (boolean)parcel.readValue(null);
        target._isTransient = (boolean)parcel.readValue(null);
        this.target = target;
    }

    public UIEventMessage_ShowLimitReachedModal$$Parcelable(UIEventMessage_ShowLimitReachedModal target) {
        this.target = target;
    }

    @Override
    public UIEventMessage_ShowLimitReachedModal getTarget() {
        return target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is passed on only to Parcels.writeGeneric; the other four writes go through
        // writeValue, which takes no flags.
        parcel.writeValue(target._uiEventType);
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }
}
