/*
 * Lets a UIEventMessage_CurrencyFormatUpdated cross an Android Parcel. writeToParcel writes the
 * event type, the generic data object and three boolean flags, and CREATOR rebuilds a new message
 * from those values in the private constructor. Values are matched by position only, so both
 * sequences must change together.
 */
package com.calbeza.component.components.currency_formatter;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_CurrencyFormatUpdated$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_CurrencyFormatUpdated> {
    /**
     * Static creator that Android looks up by name; it delegates to the reading constructor, and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<UIEventMessage_CurrencyFormatUpdated$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_CurrencyFormatUpdated$$Parcelable>() {
        @Override
        public UIEventMessage_CurrencyFormatUpdated$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_CurrencyFormatUpdated$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_CurrencyFormatUpdated$$Parcelable[] newArray(int size) {
            return new UIEventMessage_CurrencyFormatUpdated$$Parcelable[size];
        }
    };
    private UIEventMessage_CurrencyFormatUpdated target;

    // Reads the fields in the same order writeToParcel writes them.
    private UIEventMessage_CurrencyFormatUpdated$$Parcelable(Parcel parcel) {
        this.target = new UIEventMessage_CurrencyFormatUpdated();
        this.target._uiEventType = (UIEventMessageType) parcel.readValue(null);
        // The data object is the only field not read with readValue; it pairs with writeGeneric in
        // writeToParcel and must stay in this second slot.
        this.target._dataObject = Parcels.readGeneric(parcel);
        this.target._isGeneric = ((Boolean) parcel.readValue(null)).booleanValue();
        this.target._isPersistent = ((Boolean) parcel.readValue(null)).booleanValue();
        this.target._isTransient = ((Boolean) parcel.readValue(null)).booleanValue();
    }

    public UIEventMessage_CurrencyFormatUpdated$$Parcelable(UIEventMessage_CurrencyFormatUpdated target) {
        this.target = target;
    }

    @Override
    public UIEventMessage_CurrencyFormatUpdated getTarget() {
        return this.target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.target._uiEventType);
        // determineDataType inspects the data object as it is at write time, and the result goes
        // to writeGeneric together with the caller's flags.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(this.target._dataObject), flags, this.target._dataObject);
        parcel.writeValue(Boolean.valueOf(this.target._isGeneric));
        parcel.writeValue(Boolean.valueOf(this.target._isPersistent));
        parcel.writeValue(Boolean.valueOf(this.target._isTransient));
    }
}
