/*
 * Carries a UIEventMessage_OneSecTimerFired across a Parcel. The wrapper writes the event type,
 * payload and three flags in sequence, and the private constructor, reached through CREATOR, reads
 * them back in that sequence into a new message. It parcels every message it wraps. Whether this
 * message may be kept in saved instance state is decided by the message's own method, not here.
 */
package com.calbeza.component.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_OneSecTimerFired$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_OneSecTimerFired> {
    private UIEventMessage_OneSecTimerFired target;

    public UIEventMessage_OneSecTimerFired$$Parcelable(UIEventMessage_OneSecTimerFired target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel content declares no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int _flags) {
        // The five writes and the five reads in the Parcel constructor form one format, and they
        // must change together.
        dest.writeValue(target._uiEventType);
        // determineDataType looks at the payload at write time, so the chosen type follows
        // whatever object the message holds then.
        Parcels.writeGeneric(dest, Parcels.determineDataType(target._dataObject), _flags, target._dataObject);
        dest.writeValue(target._isGeneric);
        dest.writeValue(target._isPersistent);
        dest.writeValue(target._isTransient);
    }

    @Override
    public UIEventMessage_OneSecTimerFired getTarget() {
        return target;
    }

    private UIEventMessage_OneSecTimerFired$$Parcelable(Parcel in) {
        // A fresh instance is filled field by field; the wrapper never reuses the message that was
        // written.
        target = new UIEventMessage_OneSecTimerFired();
        target._uiEventType = (UIEventMessageType) in.readValue(null);
        target._dataObject = Parcels.readGeneric(in);
        target._isGeneric = (Boolean) in.readValue(null);
        target._isPersistent = (Boolean) in.readValue(null);
        target._isTransient = (Boolean) in.readValue(null);
    }

    public static final Parcelable.Creator<UIEventMessage_OneSecTimerFired$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_OneSecTimerFired$$Parcelable>() {
        @Override
        public UIEventMessage_OneSecTimerFired$$Parcelable createFromParcel(Parcel in) {
            return new UIEventMessage_OneSecTimerFired$$Parcelable(in);
        }

        @Override
        public UIEventMessage_OneSecTimerFired$$Parcelable[] newArray(int size) {
            return new UIEventMessage_OneSecTimerFired$$Parcelable[size];
        }
    };
}
