/*
 * Turns a UIEventMessage_RegulatoryToast into Android Parcel data and back. writeToParcel writes
 * the message type, the Object payload, and then the generic, persistent and transient flags. The
 * private constructor behind CREATOR reads the same five values in the same order into a new
 * instance made with the no-argument constructor.
 */
package com.calbeza.component.components.regulatory_toasts;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_RegulatoryToast$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.regulatory_toasts.UIEventMessage_RegulatoryToast> {
    private com.calbeza.component.components.regulatory_toasts.UIEventMessage_RegulatoryToast target;

    public UIEventMessage_RegulatoryToast$$Parcelable(com.calbeza.component.components.regulatory_toasts.UIEventMessage_RegulatoryToast target) {
        this.target = target;
    }

    public com.calbeza.component.components.regulatory_toasts.UIEventMessage_RegulatoryToast getTarget() {
        return this.target;
    }

    public static final UIEventMessage_RegulatoryToast$$Parcelable.Creator<UIEventMessage_RegulatoryToast$$Parcelable> CREATOR = new UIEventMessage_RegulatoryToast$$Parcelable.Creator<UIEventMessage_RegulatoryToast$$Parcelable>() {


        public UIEventMessage_RegulatoryToast$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_RegulatoryToast$$Parcelable(parcel);
        }

        public UIEventMessage_RegulatoryToast$$Parcelable[] newArray(int size) {
            return new UIEventMessage_RegulatoryToast$$Parcelable[size];
        }
    };

    /**
     * Position is the only link between reader and writer, so adding a field to the message means
     * adding a write and a read at matching places.
     */
    private UIEventMessage_RegulatoryToast$$Parcelable(Parcel parcel) {
        this.target = new UIEventMessage_RegulatoryToast();
        this.target._uiEventType = (UIEventMessageType) parcel.readValue((java.lang.ClassLoader) null);
        this.target._dataObject = Parcels.readGeneric(parcel);
        // When null was written for a flag, readValue returns null, so these Boolean fields can
        // still be null after a round trip.
        this.target._isGeneric = (Boolean) parcel.readValue((java.lang.ClassLoader) null);
        this.target._isPersistent = (Boolean) parcel.readValue((java.lang.ClassLoader) null);
        this.target._isTransient = (Boolean) parcel.readValue((java.lang.ClassLoader) null);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is passed on only to writeGeneric, because the other values go through writeValue,
     * which takes no flags.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.target._uiEventType);
        Parcels.writeGeneric(parcel, Parcels.determineDataType(this.target._dataObject), flags, this.target._dataObject);
        parcel.writeValue(this.target._isGeneric);
        parcel.writeValue(this.target._isPersistent);
        parcel.writeValue(this.target._isTransient);
    }
}
