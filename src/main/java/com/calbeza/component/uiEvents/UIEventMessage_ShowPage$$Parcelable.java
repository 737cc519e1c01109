/*
 * Makes a UIEventMessage_ShowPage parcelable. It writes the event type, the page payload through
 * Parcels.writeGeneric, and the three flags in a fixed order. The private constructor, reached
 * through CREATOR, restores a new message by reading them back in that order. The payload is
 * whatever the message holds, such as arguments built at construction.
 */
package com.calbeza.component.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_ShowPage$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_ShowPage> {
    private UIEventMessage_ShowPage target;

    public UIEventMessage_ShowPage$$Parcelable(UIEventMessage_ShowPage target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int _flags) {
        // The order of these five writes is what the reads in the Parcel constructor depend on.
        dest.writeValue(target._uiEventType);
        // The payload's type is chosen from its runtime value, so the writer needs no knowledge of
        // the argument object's class.
        Parcels.writeGeneric(dest, Parcels.determineDataType(target._dataObject), _flags, target._dataObject);
        dest.writeValue(target._isGeneric);
        dest.writeValue(target._isPersistent);
        dest.writeValue(target._isTransient);
    }

    @Override
    public UIEventMessage_ShowPage getTarget() {
        return target;
    }

    private UIEventMessage_ShowPage$$Parcelable(Parcel in) {
        // Starts from the empty constructor, which skips building arguments; the stored payload is
        // read back as it was written.
        target = new UIEventMessage_ShowPage();
        target._uiEventType = (UIEventMessageType) in.readValue(null);
        target._dataObject = Parcels.readGeneric(in);
        target._isGeneric = (Boolean) in.readValue(null);
        target._isPersistent = (Boolean) in.readValue(null);
        target._isTransient = (Boolean) in.readValue(null);
    }

    public static final Parcelable.Creator<UIEventMessage_ShowPage$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_ShowPage$$Parcelable>() {
        @Override
        public UIEventMessage_ShowPage$$Parcelable createFromParcel(Parcel in) {
            return new UIEventMessage_ShowPage$$Parcelable(in);
        }

        @Override
        public UIEventMessage_ShowPage$$Parcelable[] newArray(int size) {
            return new UIEventMessage_ShowPage$$Parcelable[size];
        }
    };
}
