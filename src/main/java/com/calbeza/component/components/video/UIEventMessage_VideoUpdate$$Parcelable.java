/*
 * Moves a UIEventMessage_VideoUpdate through an Android Parcel. writeToParcel writes the wrapped
 * message's type, data object and three Boolean flags. The private parcel constructor, reached via
 * CREATOR, reads them back in the same order into a fresh message. getTarget returns the wrapped
 * message on the receiving side.
 */
package com.calbeza.component.components.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_VideoUpdate$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_VideoUpdate> {

    public static final Creator<UIEventMessage_VideoUpdate$$Parcelable> CREATOR = new Creator<UIEventMessage_VideoUpdate$$Parcelable>() {
        @Override
        public UIEventMessage_VideoUpdate$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_VideoUpdate$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_VideoUpdate$$Parcelable[] newArray(int size) {
            return new UIEventMessage_VideoUpdate$$Parcelable[size];
        }
    };
    private UIEventMessage_VideoUpdate target;

    private UIEventMessage_VideoUpdate$$Parcelable(Parcel parcel) {
        target = new UIEventMessage_VideoUpdate();
        target._uiEventType = (UIEventMessageType) parcel.readValue(null);
        // For messages built with the error flag, the data object is the Bundle that didErrorOccur
        // later reads. It must be restored here, or that method falls back to false.
        target._dataObject = Parcels.readGeneric(parcel);
        target._isGeneric = (Boolean) parcel.readValue(null);
        target._isPersistent = (Boolean) parcel.readValue(null);
        target._isTransient = (Boolean) parcel.readValue(null);
    }

    public UIEventMessage_VideoUpdate$$Parcelable(UIEventMessage_VideoUpdate target) {
        this.target = target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(target._uiEventType);
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UIEventMessage_VideoUpdate getTarget() {
        return target;
    }
}
