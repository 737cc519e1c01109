/*
 * Lets a UIEventMessage_GamesHomePageContent travel inside an Android Parcel. To send, wrap the
 * message with the public constructor and let writeToParcel write its type, data object and three
 * flags. To receive, Android calls CREATOR, which uses the private constructor to refill a new
 * message in the same order. getTarget then exposes the message.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_GamesHomePageContent$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_GamesHomePageContent> {
    /**
     * Never reassigned after construction. For the reading path it is created with the no-argument
     * constructor before any field is set.
     */
    private UIEventMessage_GamesHomePageContent target;

    /**
     * Must be public, static and named CREATOR for Android to unparcel this wrapper. Arrays from
     * newArray hold only nulls.
     */
    public static final Parcelable.Creator<UIEventMessage_GamesHomePageContent$$Parcelable> CREATOR = new Creator<UIEventMessage_GamesHomePageContent$$Parcelable>() {
        @Override
        public UIEventMessage_GamesHomePageContent$$Parcelable createFromParcel(Parcel source) {
            return new UIEventMessage_GamesHomePageContent$$Parcelable(source);
        }

        @Override
        public UIEventMessage_GamesHomePageContent$$Parcelable[] newArray(int size) {
            return new UIEventMessage_GamesHomePageContent$$Parcelable[size];
        }
    };

    /**
     * Each read takes the next value written by writeToParcel. Reading in any other order would
     * put values into the wrong fields or fail the casts.
     */
    private UIEventMessage_GamesHomePageContent$$Parcelable(Parcel parcelIn) {
        target = new UIEventMessage_GamesHomePageContent();
        target._uiEventType = (UIEventMessageType) parcelIn.readValue(null);
        target._dataObject = Parcels.readGeneric(parcelIn);
        target._isGeneric = (Boolean) parcelIn.readValue(null);
        target._isPersistent = (Boolean) parcelIn.readValue(null);
        target._isTransient = (Boolean) parcelIn.readValue(null);
    }

    public UIEventMessage_GamesHomePageContent$$Parcelable(UIEventMessage_GamesHomePageContent target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(target._uiEventType);
        // Only the parcel reaches readGeneric later, so this call must leave in the parcel
        // everything needed to rebuild the data object.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel.writeValue(target._isGeneric);
        parcel.writeValue(target._isPersistent);
        parcel.writeValue(target._isTransient);
    }

    @Override
    public UIEventMessage_GamesHomePageContent getTarget() {
        return target;
    }
}
