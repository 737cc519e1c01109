/*
 * Wraps a UIEventMessage_Bratadex so Android can pass it through a Parcel. writeToParcel flattens
 * the event type, the data object and three flags. The private constructor, reached through
 * CREATOR, reads them back in the same order into a fresh instance. Callers wrap an existing
 * message with the public constructor to write it, and call getTarget after unparcelling to get
 * the rebuilt message.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_Bratadex$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.uiEvents.UIEventMessage_Bratadex> {

    @SuppressWarnings({"unchecked", "CloneDoesntCallSuperClone", "CloneDoesntDeclareCloneNotSupportedException"})
    public static final Creator<UIEventMessage_Bratadex$$Parcelable> CREATOR = new Creator<UIEventMessage_Bratadex$$Parcelable>() {
        @Override
        public UIEventMessage_Bratadex$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new UIEventMessage_Bratadex$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_Bratadex$$Parcelable[] newArray(int size) {
            return new UIEventMessage_Bratadex$$Parcelable[size];
        }
    };

    private UIEventMessage_Bratadex target;

    private UIEventMessage_Bratadex$$Parcelable(Parcel parcel) {
        // Reads must follow the exact order of writeToParcel, since a Parcel holds no field names;
        // swapping two reads would shift every later value.
        UIEventMessage_Bratadex target = new UIEventMessage_Bratadex();
        target._uiEventType = (UIEventMessageType)parcel.readValue(null);
        target._dataObject = Parcels.readGeneric(parcel);
        target._isGeneric = (boolean)parcel.readValue(null);
        target._isPersistent = (boolean)parcel.readValue(null);
        target._isTransient = (boolean)parcel.readValue(null);
        this.target = target;
    }

    public UIEventMessage_Bratadex$$Parcelable(UIEventMessage_Bratadex target) {
        this.target = target;
    }

    @Override
    public com.calbeza.orchestrator.uiEvents.UIEventMessage_Bratadex getTarget() {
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
