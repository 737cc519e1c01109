/*
 * Lets a UIEventMessage_FromDialog travel through an Android Parcel by wrapping it. writeToParcel
 * writes five things in order: the event type, the data object through the Parcels generic writer,
 * and then three boolean flags. The private Parcel constructor reads them back in exactly that
 * order into a fresh message. Android calls CREATOR to rebuild the wrapper, and getTarget then
 * hands out the restored message.
 */
package com.calbeza.orchestrator.auth.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_FromDialog$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_FromDialog> {
    public static final Parcelable.Creator<UIEventMessage_FromDialog$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_FromDialog$$Parcelable>() {
        @Override
        public UIEventMessage_FromDialog$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_FromDialog$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_FromDialog$$Parcelable[] newArray(int size) {
            return new UIEventMessage_FromDialog$$Parcelable[size];
        }
    };
    private UIEventMessage_FromDialog target;

    /**
     * Reads must mirror writeToParcel one for one. Adding, removing or reordering a field on only
     * one side shifts every later value.
     */
    private UIEventMessage_FromDialog$$Parcelable(Parcel parcel) {
        this.target = new UIEventMessage_FromDialog();
        this.target._uiEventType = (UIEventMessageType) parcel.readValue((ClassLoader) null);
        this.target._dataObject = Parcels.readGeneric(parcel);
        // Each flag was written as a boxed Boolean, so it is read back as a Boolean and then
        // unboxed.
        this.target._isGeneric = ((Boolean) parcel.readValue((ClassLoader) null)).booleanValue();
        this.target._isPersistent = ((Boolean) parcel.readValue((ClassLoader) null)).booleanValue();
        this.target._isTransient = ((Boolean) parcel.readValue((ClassLoader) null)).booleanValue();
    }

    public UIEventMessage_FromDialog$$Parcelable(UIEventMessage_FromDialog uIEventMessage_FromDialog) {
        this.target = uIEventMessage_FromDialog;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public UIEventMessage_FromDialog getTarget() {
        return this.target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.target._uiEventType);
        // The data object's detected type is passed to writeGeneric, and readGeneric in the
        // constructor relies on it to rebuild the object.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(this.target._dataObject), flags, this.target._dataObject);
        parcel.writeValue(Boolean.valueOf(this.target._isGeneric));
        parcel.writeValue(Boolean.valueOf(this.target._isPersistent));
        parcel.writeValue(Boolean.valueOf(this.target._isTransient));
    }
}
