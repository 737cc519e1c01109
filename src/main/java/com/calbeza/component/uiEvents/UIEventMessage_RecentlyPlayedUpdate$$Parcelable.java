/*
 * Lets a UIEventMessage_RecentlyPlayedUpdate be written to and restored from a Parcel. The wrapper
 * holds one message and writes it as an ordered run of values: type, payload, then three flags.
 * CREATOR restores a new message by reading the values in that run back through the private
 * constructor. getTarget returns the message that was wrapped or restored.
 */
package com.calbeza.component.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_RecentlyPlayedUpdate$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_RecentlyPlayedUpdate> {
    private UIEventMessage_RecentlyPlayedUpdate target;

    public UIEventMessage_RecentlyPlayedUpdate$$Parcelable(UIEventMessage_RecentlyPlayedUpdate target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int _flags) {
        // The fixed order of these writes is the only thing that lets the constructor below tell
        // the fields apart.
        dest.writeValue(target._uiEventType);
        // The payload's type is chosen from the object at write time and stored with it, which is
        // why readGeneric below takes no type argument.
        Parcels.writeGeneric(dest, Parcels.determineDataType(target._dataObject), _flags, target._dataObject);
        dest.writeValue(target._isGeneric);
        dest.writeValue(target._isPersistent);
        dest.writeValue(target._isTransient);
    }

    @Override
    public UIEventMessage_RecentlyPlayedUpdate getTarget() {
        return target;
    }

    private UIEventMessage_RecentlyPlayedUpdate$$Parcelable(Parcel in) {
        // Builds an empty message first and then assigns the type, payload and flags straight into
        // its fields.
        target = new UIEventMessage_RecentlyPlayedUpdate();
        target._uiEventType = (UIEventMessageType) in.readValue(null);
        target._dataObject = Parcels.readGeneric(in);
        target._isGeneric = (Boolean) in.readValue(null);
        target._isPersistent = (Boolean) in.readValue(null);
        target._isTransient = (Boolean) in.readValue(null);
    }

    public static final Parcelable.Creator<UIEventMessage_RecentlyPlayedUpdate$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_RecentlyPlayedUpdate$$Parcelable>() {
        @Override
        public UIEventMessage_RecentlyPlayedUpdate$$Parcelable createFromParcel(Parcel in) {
            return new UIEventMessage_RecentlyPlayedUpdate$$Parcelable(in);
        }

        @Override
        public UIEventMessage_RecentlyPlayedUpdate$$Parcelable[] newArray(int size) {
            return new UIEventMessage_RecentlyPlayedUpdate$$Parcelable[size];
        }
    };
}
