/*
 * Lets a UIEventMessage_HomePageUpdate cross a Parcel. It writes the message's event type, data
 * object and three Boolean flags in one order, and CREATOR rebuilds a new message from them. The
 * public constructor wraps an existing message for writing, and getTarget returns whichever
 * message is held.
 */
package com.calbeza.component.components.home_page;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_HomePageUpdate$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_HomePageUpdate> {

    public static final Parcelable.Creator<UIEventMessage_HomePageUpdate$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_HomePageUpdate$$Parcelable>() {
        public UIEventMessage_HomePageUpdate$$Parcelable createFromParcel(Parcel input) {
            return new UIEventMessage_HomePageUpdate$$Parcelable(input);
        }

        public UIEventMessage_HomePageUpdate$$Parcelable[] newArray(int size) {
            return new UIEventMessage_HomePageUpdate$$Parcelable[size];
        }
    };

    private UIEventMessage_HomePageUpdate target;

    /**
     * Field reads here must stay in the same order as the writes in writeToParcel. A mismatch puts
     * each later value into the wrong field or fails the cast.
     */
    private UIEventMessage_HomePageUpdate$$Parcelable(Parcel input) {
        this.target = new UIEventMessage_HomePageUpdate();
        this.target._uiEventType = (UIEventMessageType) input.readValue(null);
        this.target._dataObject = Parcels.readGeneric(input);
        // Each flag is read with readValue and cast to Boolean, mirroring the writeValue of that
        // flag.
        this.target._isGeneric = (Boolean) input.readValue(null);
        this.target._isPersistent = (Boolean) input.readValue(null);
        this.target._isTransient = (Boolean) input.readValue(null);
    }

    public UIEventMessage_HomePageUpdate$$Parcelable(UIEventMessage_HomePageUpdate target) {
        this.target = target;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeValue(target._uiEventType);
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }

    public UIEventMessage_HomePageUpdate getTarget() {
        return target;
    }

}
