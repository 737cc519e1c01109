/*
 * Makes `UIEventMessage_SplashScreenUpdate` parcelable. Five fields of the message are written in
 * a fixed order, and the private constructor restores them in that order into a new instance.
 * `getTarget` returns the message the wrapper holds.
 */
package com.calbeza.component.components.splash_screen.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_SplashScreenUpdate$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_SplashScreenUpdate> {

    /**
     * Holds the message to write, or the instance rebuilt by the parcel constructor.
     */
    private UIEventMessage_SplashScreenUpdate target;

    /**
     * The static `CREATOR` through which Android recreates this wrapper. Each parcel goes to the
     * private constructor.
     */
    public static final Creator<UIEventMessage_SplashScreenUpdate$$Parcelable> CREATOR = new Creator<UIEventMessage_SplashScreenUpdate$$Parcelable>() {
        @Override
        public UIEventMessage_SplashScreenUpdate$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_SplashScreenUpdate$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_SplashScreenUpdate$$Parcelable[] newArray(int size) {
            return new UIEventMessage_SplashScreenUpdate$$Parcelable[size];
        }
    };

    /**
     * Must read exactly what `writeToParcel` wrote and in the same order: type, data, then three
     * booleans. Adding a field means changing both methods together.
     */
    private UIEventMessage_SplashScreenUpdate$$Parcelable(Parcel parcel) {
        this.target = new UIEventMessage_SplashScreenUpdate();
        this.target._uiEventType = (UIEventMessageType) parcel.readValue((ClassLoader) null);
        this.target._dataObject = Parcels.readGeneric(parcel);
        // Each flag is unboxed from the `Boolean` that `writeToParcel` stores with
        // `Boolean.valueOf`, so none is null.
        this.target._isGeneric = (boolean) ((Boolean) parcel.readValue((ClassLoader) null));
        this.target._isPersistent = (boolean) ((Boolean) parcel.readValue((ClassLoader) null));
        this.target._isTransient = (boolean) ((Boolean) parcel.readValue((ClassLoader) null));
    }

    public UIEventMessage_SplashScreenUpdate$$Parcelable(UIEventMessage_SplashScreenUpdate target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.target._uiEventType);
        // The type tag comes from `Parcels.determineDataType` on the current data object. It pairs
        // with `Parcels.readGeneric` when reading.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(this.target._dataObject), flags, this.target._dataObject);
        parcel.writeValue(Boolean.valueOf(this.target._isGeneric));
        parcel.writeValue(Boolean.valueOf(this.target._isPersistent));
        parcel.writeValue(Boolean.valueOf(this.target._isTransient));
    }

    @Override
    public UIEventMessage_SplashScreenUpdate getTarget() {
        return this.target;
    }

}
