/*
 * Makes `UIEventMessage_LocationUpdate` parcelable. `writeToParcel` writes five message fields in
 * a fixed order, and the private constructor reads them back in that same order into a new
 * message. `getTarget` hands back the wrapped message.
 */
package com.calbeza.component.components.splash_screen.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_LocationUpdate$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_LocationUpdate> {

    /**
     * The wrapped message: the one passed in when writing, or a fresh instance when read from a
     * parcel.
     */
    private UIEventMessage_LocationUpdate target;

    /**
     * Android looks up this static `CREATOR` to rebuild the wrapper from a parcel. It delegates to
     * the private constructor.
     */
    public static final Creator<UIEventMessage_LocationUpdate$$Parcelable> CREATOR = new Creator<UIEventMessage_LocationUpdate$$Parcelable>() {
        @Override
        public UIEventMessage_LocationUpdate$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_LocationUpdate$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_LocationUpdate$$Parcelable[] newArray(int size) {
            return new UIEventMessage_LocationUpdate$$Parcelable[size];
        }
    };

    /**
     * The read order must mirror `writeToParcel`: event type, data object, then the generic,
     * persistent and transient flags. Swapping any two would shift every later read.
     */
    private UIEventMessage_LocationUpdate$$Parcelable(Parcel parcel) {
        this.target = new UIEventMessage_LocationUpdate();
        this.target._uiEventType = (UIEventMessageType) parcel.readValue((ClassLoader) null);
        this.target._dataObject = Parcels.readGeneric(parcel);
        // Unboxing would throw on a null, but `writeToParcel` always writes a non-null `Boolean`
        // in each of these slots.
        this.target._isGeneric = (boolean) ((Boolean) parcel.readValue((ClassLoader) null));
        this.target._isPersistent = (boolean) ((Boolean) parcel.readValue((ClassLoader) null));
        this.target._isTransient = (boolean) ((Boolean) parcel.readValue((ClassLoader) null));
    }

    public UIEventMessage_LocationUpdate$$Parcelable(UIEventMessage_LocationUpdate target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.target._uiEventType);
        // The data object is written with the type `Parcels.determineDataType` reports for it, and
        // `Parcels.readGeneric` in the constructor reads it back.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(this.target._dataObject), flags, this.target._dataObject);
        parcel.writeValue(Boolean.valueOf(this.target._isGeneric));
        parcel.writeValue(Boolean.valueOf(this.target._isPersistent));
        parcel.writeValue(Boolean.valueOf(this.target._isTransient));
    }

    @Override
    public UIEventMessage_LocationUpdate getTarget() {
        return this.target;
    }

}
