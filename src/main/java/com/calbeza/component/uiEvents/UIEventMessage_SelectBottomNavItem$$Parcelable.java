/*
 * Wraps a UIEventMessage_SelectBottomNavItem for transport in a Parcel. writeToParcel emits the
 * event type, the generic payload and the three Boolean flags, one after another. The private
 * constructor reads them back in that same order into a newly built message. Android reaches that
 * constructor through the static CREATOR.
 */
package com.calbeza.component.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_SelectBottomNavItem$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_SelectBottomNavItem> {
    private UIEventMessage_SelectBottomNavItem target;

    public UIEventMessage_SelectBottomNavItem$$Parcelable(UIEventMessage_SelectBottomNavItem target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int _flags) {
        // These writes and the reads in the Parcel constructor must stay in the same order, one
        // for one.
        dest.writeValue(target._uiEventType);
        // The data type comes from the payload's runtime value, so the same call handles any
        // payload object the message carries.
        Parcels.writeGeneric(dest, Parcels.determineDataType(target._dataObject), _flags, target._dataObject);
        dest.writeValue(target._isGeneric);
        dest.writeValue(target._isPersistent);
        dest.writeValue(target._isTransient);
    }

    @Override
    public UIEventMessage_SelectBottomNavItem getTarget() {
        return target;
    }

    private UIEventMessage_SelectBottomNavItem$$Parcelable(Parcel in) {
        // The message is created empty and then filled, so its fields must be writable from this
        // package.
        target = new UIEventMessage_SelectBottomNavItem();
        target._uiEventType = (UIEventMessageType) in.readValue(null);
        target._dataObject = Parcels.readGeneric(in);
        target._isGeneric = (Boolean) in.readValue(null);
        target._isPersistent = (Boolean) in.readValue(null);
        target._isTransient = (Boolean) in.readValue(null);
    }

    /**
     * Android requires a static field with this name on a Parcelable to rebuild it.
     */
    public static final Parcelable.Creator<UIEventMessage_SelectBottomNavItem$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_SelectBottomNavItem$$Parcelable>() {
        @Override
        public UIEventMessage_SelectBottomNavItem$$Parcelable createFromParcel(Parcel in) {
            return new UIEventMessage_SelectBottomNavItem$$Parcelable(in);
        }

        @Override
        public UIEventMessage_SelectBottomNavItem$$Parcelable[] newArray(int size) {
            return new UIEventMessage_SelectBottomNavItem$$Parcelable[size];
        }
    };
}
