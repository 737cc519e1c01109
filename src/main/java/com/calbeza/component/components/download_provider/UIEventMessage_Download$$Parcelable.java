/*
 * Carries a UIEventMessage_Download across a Parcel by writing the event type, the data object and
 * three boolean flags. It reads them back in the same order into a message built by the
 * no-argument constructor. The data object goes through Parcels.writeGeneric with a type chosen by
 * Parcels.determineDataType, while every other value uses Parcel.writeValue.
 */
package com.calbeza.component.components.download_provider;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_Download$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.download_provider.UIEventMessage_Download> {

    public static final Creator<UIEventMessage_Download$$Parcelable> CREATOR = new Creator<UIEventMessage_Download$$Parcelable>() {
        @Override
        public UIEventMessage_Download$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_Download$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_Download$$Parcelable[] newArray(int size) {
            return new UIEventMessage_Download$$Parcelable[size];
        }
    };
    private UIEventMessage_Download target;

    private UIEventMessage_Download$$Parcelable(Parcel parcel) {
        // The no-argument constructor runs before any field is read, so the message's cached
        // downloadData holds whatever getDataObject returned at that moment, not the object read
        // on the next lines.
        target = new UIEventMessage_Download<>();
            target._uiEventType = (UIEventMessageType) parcel.readValue(null);
            target._dataObject = Parcels.readGeneric(parcel);
            target._isGeneric = (java.lang.Boolean) parcel.readValue(null);
            target._isPersistent = (java.lang.Boolean) parcel.readValue(null);
            target._isTransient = (java.lang.Boolean) parcel.readValue(null);
    }

    public UIEventMessage_Download$$Parcelable(UIEventMessage_Download target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeValue(target._uiEventType);
            Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
            // The flags are boxed before writeValue and cast back to Boolean when read, and their
            // position after the data object must stay the same on both sides.
            parcel.writeValue(java.lang.Boolean.valueOf(target._isGeneric));
            parcel.writeValue(java.lang.Boolean.valueOf(target._isPersistent));
            parcel.writeValue(java.lang.Boolean.valueOf(target._isTransient));
    }

    @Override
    public UIEventMessage_Download getTarget() {
        return target;
    }

}
