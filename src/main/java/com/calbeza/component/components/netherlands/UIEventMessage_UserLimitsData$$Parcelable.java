/*
 * Flattens a UIEventMessage_UserLimitsData into a Parcel and back. writeToParcel writes the event
 * type, the data object and three flags in a fixed order. The private constructor, reached through
 * CREATOR, builds a new message with the no-argument constructor and reads the values in that same
 * order into its inherited fields.
 */
package com.calbeza.component.components.netherlands;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_UserLimitsData$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_UserLimitsData> {
    public static final Parcelable.Creator<UIEventMessage_UserLimitsData$$Parcelable> CREATOR = new UserLimitsMessageCreator();
    private UIEventMessage_UserLimitsData target;

    static class UserLimitsMessageCreator implements Parcelable.Creator<UIEventMessage_UserLimitsData$$Parcelable> {
        UserLimitsMessageCreator() {
        }

        @Override
        public UIEventMessage_UserLimitsData$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_UserLimitsData$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_UserLimitsData$$Parcelable[] newArray(int size) {
            return new UIEventMessage_UserLimitsData$$Parcelable[size];
        }
    }

    public UIEventMessage_UserLimitsData$$Parcelable(UIEventMessage_UserLimitsData message) {
        this.target = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UIEventMessage_UserLimitsData getTarget() {
        return this.target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.target._uiEventType);
        // The data object is written with the type that Parcels.determineDataType reports for it;
        // the matching read is Parcels.readGeneric, which takes only the parcel.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(this.target._dataObject), flags, this.target._dataObject);
        parcel.writeValue(Boolean.valueOf(this.target._isGeneric));
        parcel.writeValue(Boolean.valueOf(this.target._isPersistent));
        parcel.writeValue(Boolean.valueOf(this.target._isTransient));
    }

    private UIEventMessage_UserLimitsData$$Parcelable(Parcel parcel) {
        UIEventMessage_UserLimitsData message = new UIEventMessage_UserLimitsData();
        this.target = message;
        // Reads must follow the write order exactly: type, data, then the generic, persistent and
        // transient flags. Each flag is written through Boolean.valueOf, so the read side gets a
        // non-null Boolean to unbox.
        message._uiEventType = (UIEventMessageType) parcel.readValue(null);
        this.target._dataObject = Parcels.readGeneric(parcel);
        this.target._isGeneric = ((Boolean) parcel.readValue(null)).booleanValue();
        this.target._isPersistent = ((Boolean) parcel.readValue(null)).booleanValue();
        this.target._isTransient = ((Boolean) parcel.readValue(null)).booleanValue();
    }
}
