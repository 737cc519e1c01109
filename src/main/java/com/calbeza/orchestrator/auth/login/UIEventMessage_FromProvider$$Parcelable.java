/*
 * Wraps a UIEventMessage_FromProvider so that it can be written to and rebuilt from an Android
 * Parcel. The field order is fixed: event type, then the generic data object, then the generic,
 * persistent and transient flags. writeToParcel produces that sequence and the private Parcel
 * constructor consumes it into a new message. Android calls CREATOR to rebuild the wrapper, and
 * getTarget then returns the restored message.
 */
package com.calbeza.orchestrator.auth.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_FromProvider$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_FromProvider> {
    public static final Parcelable.Creator<UIEventMessage_FromProvider$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_FromProvider$$Parcelable>() {
        @Override
        public UIEventMessage_FromProvider$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_FromProvider$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_FromProvider$$Parcelable[] newArray(int size) {
            return new UIEventMessage_FromProvider$$Parcelable[size];
        }
    };
    private UIEventMessage_FromProvider target;

    /**
     * The field sequence must match writeToParcel exactly. If one side changes alone, every
     * following read picks up the wrong value or fails its cast.
     */
    private UIEventMessage_FromProvider$$Parcelable(Parcel parcel) {
        this.target = new UIEventMessage_FromProvider();
        // writeValue stored the enum together with its type, so readValue returns the enum
        // constant itself, which is then cast back.
        this.target._uiEventType = (UIEventMessageType) parcel.readValue((ClassLoader) null);
        this.target._dataObject = Parcels.readGeneric(parcel);
        this.target._isGeneric = ((Boolean) parcel.readValue((ClassLoader) null)).booleanValue();
        this.target._isPersistent = ((Boolean) parcel.readValue((ClassLoader) null)).booleanValue();
        this.target._isTransient = ((Boolean) parcel.readValue((ClassLoader) null)).booleanValue();
    }

    public UIEventMessage_FromProvider$$Parcelable(UIEventMessage_FromProvider uIEventMessage_FromProvider) {
        this.target = uIEventMessage_FromProvider;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public UIEventMessage_FromProvider getTarget() {
        return this.target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.target._uiEventType);
        // The type is worked out from the current data object, which may be null or a Bundle.
        // readGeneric in the constructor uses it to recreate the object.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(this.target._dataObject), flags, this.target._dataObject);
        parcel.writeValue(Boolean.valueOf(this.target._isGeneric));
        parcel.writeValue(Boolean.valueOf(this.target._isPersistent));
        parcel.writeValue(Boolean.valueOf(this.target._isTransient));
    }
}
