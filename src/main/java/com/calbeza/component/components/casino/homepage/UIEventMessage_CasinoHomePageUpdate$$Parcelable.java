/*
 * Parcels a UIEventMessage_CasinoHomePageUpdate by writing five base-class fields in order:
 * message type, payload, then the generic, persistent and transient flags. The payload goes
 * through Parcels.writeGeneric, using a type chosen by Parcels.determineDataType, and comes back
 * through Parcels.readGeneric. The private Parcel constructor reads the same five values in the
 * same order into a new message. CREATOR is Android's entry point for that path.
 */
package com.calbeza.component.components.casino.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_CasinoHomePageUpdate$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_CasinoHomePageUpdate> {
    public static final Parcelable.Creator<UIEventMessage_CasinoHomePageUpdate$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_CasinoHomePageUpdate$$Parcelable>() {
        @Override
        public UIEventMessage_CasinoHomePageUpdate$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_CasinoHomePageUpdate$$Parcelable(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public UIEventMessage_CasinoHomePageUpdate$$Parcelable[] newArray(int size) {
            return new UIEventMessage_CasinoHomePageUpdate$$Parcelable[size];
        }
    };
    private UIEventMessage_CasinoHomePageUpdate target;

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.target._uiEventType);
        // The reader calls readGeneric right after reading the message type, so nothing may be
        // written between these two steps.
        Parcels.writeGeneric(dest, Parcels.determineDataType(this.target._dataObject), flags, this.target._dataObject);
        // The flags are boxed so writeValue can tag them. The reader unboxes with booleanValue,
        // which would throw if a null had been written here instead.
        dest.writeValue(Boolean.valueOf(this.target._isGeneric));
        dest.writeValue(Boolean.valueOf(this.target._isPersistent));
        dest.writeValue(Boolean.valueOf(this.target._isTransient));
    }

    public UIEventMessage_CasinoHomePageUpdate$$Parcelable(UIEventMessage_CasinoHomePageUpdate input) {
        this.target = input;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public UIEventMessage_CasinoHomePageUpdate getTarget() {
        return this.target;
    }

    private UIEventMessage_CasinoHomePageUpdate$$Parcelable(Parcel parcel) {
        // Built with the no-arg constructor, so every field below is filled by direct assignment
        // rather than through the super constructor.
        UIEventMessage_CasinoHomePageUpdate message = new UIEventMessage_CasinoHomePageUpdate<>();
        this.target = message;
        message._uiEventType = (UIEventMessageType) parcel.readValue(null);
        message._dataObject = Parcels.readGeneric(parcel);
        message._isGeneric = ((Boolean) parcel.readValue(null)).booleanValue();
        message._isPersistent = ((Boolean) parcel.readValue(null)).booleanValue();
        message._isTransient = ((Boolean) parcel.readValue(null)).booleanValue();
    }
}
