/*
 * Wraps a UIEventMessage_FooterUpdated so it can travel in an Android Parcel. writeToParcel writes
 * the event type, the untyped data object and three Boolean flags in a fixed order, and the
 * private constructor reads them back in that same order into a new message. Android calls CREATOR
 * to rebuild the wrapper, and getTarget hands the message back to the caller.
 */
package com.calbeza.component.components.footer;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_FooterUpdated$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_FooterUpdated> {
    private UIEventMessage_FooterUpdated target;

    public UIEventMessage_FooterUpdated$$Parcelable(UIEventMessage_FooterUpdated targetParam) {
        target = targetParam;
    }

    private UIEventMessage_FooterUpdated$$Parcelable(Parcel in) {
        target = new UIEventMessage_FooterUpdated();
        // Order must match writeToParcel exactly: event type, data object, then the generic,
        // persistent and transient flags.
        target._uiEventType = (UIEventMessageType) in.readValue(null);
        target._dataObject = Parcels.readGeneric(in);
        target._isGeneric = (Boolean) in.readValue(null);
        target._isPersistent = (Boolean) in.readValue(null);
        target._isTransient = (Boolean) in.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(target._uiEventType);
        // Parcels.determineDataType picks how the untyped data object is written. The matching
        // read in the constructor is Parcels.readGeneric, which takes no type argument.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), i, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public UIEventMessage_FooterUpdated getTarget() {
        return target;
    }

    public static final Creator<UIEventMessage_FooterUpdated$$Parcelable> CREATOR
            = new Creator<UIEventMessage_FooterUpdated$$Parcelable>() {
        @Override
        public UIEventMessage_FooterUpdated$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_FooterUpdated$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_FooterUpdated$$Parcelable[] newArray(int i) {
            return new UIEventMessage_FooterUpdated$$Parcelable[i];
        }
    };
}
