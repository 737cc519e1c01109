/*
 * Moves a UIEventMessage_NavBarUpdate across a Parcel field by field. writeToParcel writes the
 * event type, the generic data object and the three flags. The private constructor reads them
 * back, in exactly that order, into a fresh message. CREATOR is the entry point for unparcelling,
 * and getTarget returns the wrapped message in both directions.
 */
package com.calbeza.component.components.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_NavBarUpdate$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_NavBarUpdate> {
    public static final Parcelable.Creator<UIEventMessage_NavBarUpdate$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_NavBarUpdate$$Parcelable>() {
        @Override
        public final UIEventMessage_NavBarUpdate$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_NavBarUpdate$$Parcelable(parcel);
        }

        @Override
        public final UIEventMessage_NavBarUpdate$$Parcelable[] newArray(int size) {
            return new UIEventMessage_NavBarUpdate$$Parcelable[size];
        }
    };
    private UIEventMessage_NavBarUpdate target;

    private UIEventMessage_NavBarUpdate$$Parcelable(Parcel parcel) {
        this.target = new UIEventMessage_NavBarUpdate<>();
        // Reads must follow the write order in writeToParcel: type, data object, then the generic,
        // persistent and transient flags. Reordering either side shifts every later value.
        this.target._uiEventType = (UIEventMessageType) parcel.readValue(null);
        this.target._dataObject = Parcels.readGeneric(parcel);
        this.target._isGeneric = (Boolean) parcel.readValue(null);
        this.target._isPersistent = (Boolean) parcel.readValue(null);
        this.target._isTransient = (Boolean) parcel.readValue(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UIEventMessage_NavBarUpdate getTarget() {
        return this.target;
    }

    public UIEventMessage_NavBarUpdate$$Parcelable(UIEventMessage_NavBarUpdate target) {
        this.target = target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.target._uiEventType);
        // The data object's type is worked out here and passed to writeGeneric along with the
        // object. The read side uses Parcels.readGeneric to get it back.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(this.target._dataObject), flags, this.target._dataObject);
        // The flags are boxed so they go through writeValue, matching the Boolean casts on
        // readValue.
        parcel.writeValue(Boolean.valueOf(this.target._isGeneric));
        parcel.writeValue(Boolean.valueOf(this.target._isPersistent));
        parcel.writeValue(Boolean.valueOf(this.target._isTransient));
    }
}
