/*
 * Lets a UIEventMessage_Local travel inside an Android Parcel. writeToParcel flattens the event
 * type, the payload and three flags in a fixed order. CREATOR rebuilds a new message through the
 * private Parcel constructor by reading those values back in the same order. getTarget returns
 * whichever message the wrapper holds.
 */
package com.calbeza.component.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_Local$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_Local> {
    private UIEventMessage_Local target;

    public UIEventMessage_Local$$Parcelable(UIEventMessage_Local target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int _flags) {
        // The reading side must read these five values in exactly this order; adding, dropping or
        // reordering a write without the matching read shifts every later value.
        dest.writeValue(target._uiEventType);
        // The payload's data type is picked from its runtime value and passed along with it, so
        // the reader can call readGeneric without naming a type.
        Parcels.writeGeneric(dest, Parcels.determineDataType(target._dataObject), _flags, target._dataObject);
        dest.writeValue(target._isGeneric);
        dest.writeValue(target._isPersistent);
        dest.writeValue(target._isTransient);
    }

    @Override
    public UIEventMessage_Local getTarget() {
        return target;
    }

    private UIEventMessage_Local$$Parcelable(Parcel in) {
        // Starts from the no-argument constructor and then sets each field directly, so those
        // fields must stay reachable from this package.
        target = new UIEventMessage_Local();
        target._uiEventType = (UIEventMessageType) in.readValue(null);
        target._dataObject = Parcels.readGeneric(in);
        target._isGeneric = (Boolean) in.readValue(null);
        target._isPersistent = (Boolean) in.readValue(null);
        target._isTransient = (Boolean) in.readValue(null);
    }

    public static final Parcelable.Creator<UIEventMessage_Local$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_Local$$Parcelable>() {
        @Override
        public UIEventMessage_Local$$Parcelable createFromParcel(Parcel in) {
            return new UIEventMessage_Local$$Parcelable(in);
        }

        @Override
        public UIEventMessage_Local$$Parcelable[] newArray(int size) {
            return new UIEventMessage_Local$$Parcelable[size];
        }
    };
}
