/*
 * Writes a UIEventMessage_BlurUpdate to an Android Parcel and reads it back. Five fields go
 * through in a fixed order: event type, data object, then the generic, persistent and transient
 * flags. The private Parcel constructor reads them in the same order, so any new field must be
 * added at the same position in writeToParcel and in that constructor, or later values are read
 * into the wrong fields.
 */
package com.calbeza.component.utilities;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_BlurUpdate$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_BlurUpdate>
{
    /**
     * Android finds this static CREATOR field to rebuild the wrapper from a Parcel;
     * createFromParcel delegates to the private reading constructor.
     */
    public static final Parcelable.Creator<UIEventMessage_BlurUpdate$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_BlurUpdate$$Parcelable>() {
        @Override
        public UIEventMessage_BlurUpdate$$Parcelable createFromParcel(final Parcel parcel) {
            return new UIEventMessage_BlurUpdate$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_BlurUpdate$$Parcelable[] newArray(final int size) {
            return (UIEventMessage_BlurUpdate$$Parcelable[]) new UIEventMessage_BlurUpdate$$Parcelable[size];
        }
    };
    private UIEventMessage_BlurUpdate target;

    public UIEventMessage_BlurUpdate$$Parcelable(final UIEventMessage_BlurUpdate target) {
        this.target = target;
    }

    /**
     * Starts from an empty message made with the no-argument constructor, then fills each field in
     * write order.
     */
    private UIEventMessage_BlurUpdate$$Parcelable(final Parcel parcel) {
        this.target = new UIEventMessage_BlurUpdate();
        this.target._uiEventType = (UIEventMessageType) parcel.readValue(null);
        // The data object is read with Parcels.readGeneric, paired with the writeGeneric call in
        // writeToParcel.
        this.target._dataObject = Parcels.readGeneric(parcel);
        this.target._isGeneric = (Boolean) parcel.readValue(null);
        this.target._isPersistent = (Boolean) parcel.readValue(null);
        this.target._isTransient = (Boolean) parcel.readValue(null);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public UIEventMessage_BlurUpdate getTarget() {
        return this.target;
    }

    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeValue(this.target._uiEventType);
        // Parcels.determineDataType works out the object's data type first, and writeGeneric then
        // writes the object using that type.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(this.target._dataObject), n, this.target._dataObject);
        parcel.writeValue(this.target._isGeneric);
        parcel.writeValue(this.target._isPersistent);
        parcel.writeValue(this.target._isTransient);
    }
}
