/*
 * Moves a UIEventMessage_PipelineStatusUpdate through an Android Parcel. writeToParcel stores the
 * event type with writeValue, the payload through Parcels.writeGeneric with a type chosen from its
 * runtime value, and then the three flags. The private Parcel constructor reads them back in the
 * same order into a new message. Android uses the static CREATOR to call that constructor and to
 * size arrays.
 */
package com.calbeza.component.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_PipelineStatusUpdate$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_PipelineStatusUpdate> {
    private UIEventMessage_PipelineStatusUpdate target;

    public UIEventMessage_PipelineStatusUpdate$$Parcelable(UIEventMessage_PipelineStatusUpdate target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int _flags) {
        // Each value read later depends on its position, so inserting a field here needs a
        // matching read at the same place below.
        dest.writeValue(target._uiEventType);
        Parcels.writeGeneric(dest, Parcels.determineDataType(target._dataObject), _flags, target._dataObject);
        dest.writeValue(target._isGeneric);
        dest.writeValue(target._isPersistent);
        dest.writeValue(target._isTransient);
    }

    @Override
    public UIEventMessage_PipelineStatusUpdate getTarget() {
        return target;
    }

    private UIEventMessage_PipelineStatusUpdate$$Parcelable(Parcel in) {
        // Relies on the public no-argument constructor of the message; removing it would break
        // unparcelling.
        target = new UIEventMessage_PipelineStatusUpdate();
        target._uiEventType = (UIEventMessageType) in.readValue(null);
        target._dataObject = Parcels.readGeneric(in);
        target._isGeneric = (Boolean) in.readValue(null);
        target._isPersistent = (Boolean) in.readValue(null);
        target._isTransient = (Boolean) in.readValue(null);
    }

    /**
     * Android looks up this static field by name when it rebuilds the wrapper; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<UIEventMessage_PipelineStatusUpdate$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_PipelineStatusUpdate$$Parcelable>() {
        @Override
        public UIEventMessage_PipelineStatusUpdate$$Parcelable createFromParcel(Parcel in) {
            return new UIEventMessage_PipelineStatusUpdate$$Parcelable(in);
        }

        @Override
        public UIEventMessage_PipelineStatusUpdate$$Parcelable[] newArray(int size) {
            return new UIEventMessage_PipelineStatusUpdate$$Parcelable[size];
        }
    };
}
