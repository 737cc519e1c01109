/*
 * Moves a UIEventMessage_BelleRio across an Android Parcel. It writes the event type, the generic
 * payload and three flags in a fixed order, then reads them back in that same order into a fresh
 * instance. CREATOR is the hook Android uses to rebuild the wrapper, and getTarget then hands back
 * the message.
 */
package com.calbeza.component.components.bonus_dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

/**
 * This wrapper lets a UIEventMessage_BelleRio pass through a Parcel, and getTarget returns the
 * wrapped instance.
 */
public class UIEventMessage_BelleRio$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_BelleRio> {
    public static final Parcelable.Creator<UIEventMessage_BelleRio$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_BelleRio$$Parcelable>() {
        @Override
        public UIEventMessage_BelleRio$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_BelleRio$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_BelleRio$$Parcelable[] newArray(int size) {
            return new UIEventMessage_BelleRio$$Parcelable[size];
        }
    };
    private UIEventMessage_BelleRio target;

    public UIEventMessage_BelleRio$$Parcelable(UIEventMessage_BelleRio target) {
        this.target = target;
    }

    /**
     * The five reads must stay in the exact sequence writeToParcel uses; swapping two would cast
     * one field's value into another.
     */
    private UIEventMessage_BelleRio$$Parcelable(Parcel parcel) {
        this.target = new UIEventMessage_BelleRio();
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
    public void writeToParcel(Parcel parcel, int n) {
        parcel.writeValue(this.target._uiEventType);
        // The payload's data type, from determineDataType, is passed to writeGeneric along with
        // the write flags n, in the same slot readGeneric reads from.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(this.target._dataObject), n, this.target._dataObject);
        // Flags are boxed so writeValue tags them as Boolean, matching the Boolean casts on read.
        parcel.writeValue(Boolean.valueOf(this.target._isGeneric));
        parcel.writeValue(Boolean.valueOf(this.target._isPersistent));
        parcel.writeValue(Boolean.valueOf(this.target._isTransient));
    }

    @Override
    public UIEventMessage_BelleRio getTarget() {
        return this.target;
    }
}
