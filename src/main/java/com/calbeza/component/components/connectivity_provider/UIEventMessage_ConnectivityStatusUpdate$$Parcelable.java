/*
 * Lets a UIEventMessage_ConnectivityStatusUpdate cross an Android Parcel. writeToParcel flattens
 * the message's five fields, and CREATOR rebuilds a fresh message from them through the private
 * constructor. The Parcel is read back strictly by position, so the write and read sequences are a
 * pair. Adding, removing or reordering a field on one side without the other shifts every later
 * value.
 */
package com.calbeza.component.components.connectivity_provider;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_ConnectivityStatusUpdate$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_ConnectivityStatusUpdate> {
    /**
     * Android looks up this static field by name to unparcel the type; createFromParcel delegates
     * to the reading constructor, and newArray only allocates empty slots.
     */
    public static final Parcelable.Creator<UIEventMessage_ConnectivityStatusUpdate$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_ConnectivityStatusUpdate$$Parcelable>() {
        @Override
        public UIEventMessage_ConnectivityStatusUpdate$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_ConnectivityStatusUpdate$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_ConnectivityStatusUpdate$$Parcelable[] newArray(int size) {
            return new UIEventMessage_ConnectivityStatusUpdate$$Parcelable[size];
        }
    };
    private UIEventMessage_ConnectivityStatusUpdate target;

    // Reads the fields in the same order writeToParcel writes them.
    private UIEventMessage_ConnectivityStatusUpdate$$Parcelable(Parcel parcel) {
        this.target = new UIEventMessage_ConnectivityStatusUpdate();
        this.target._uiEventType = (UIEventMessageType) parcel.readValue(null);
        this.target._dataObject = Parcels.readGeneric(parcel);
        // The three flags were written as boxed Booleans with writeValue, so each is cast back and
        // unboxed here, in the order generic, persistent, transient.
        this.target._isGeneric = ((Boolean) parcel.readValue(null)).booleanValue();
        this.target._isPersistent = ((Boolean) parcel.readValue(null)).booleanValue();
        this.target._isTransient = ((Boolean) parcel.readValue(null)).booleanValue();
    }

    /**
     * Used on the sending side; keeps a reference to the given message without copying it, so
     * edits made to it before writing show up in the parcel.
     */
    public UIEventMessage_ConnectivityStatusUpdate$$Parcelable(UIEventMessage_ConnectivityStatusUpdate target) {
        this.target = target;
    }

    @Override
    public UIEventMessage_ConnectivityStatusUpdate getTarget() {
        return this.target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.target._uiEventType);
        // The payload goes through the Parcels generic helpers rather than writeValue, with its
        // type determined from the object itself at write time; readGeneric takes the same second
        // slot on the read side.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(this.target._dataObject), flags, this.target._dataObject);
        parcel.writeValue(Boolean.valueOf(this.target._isGeneric));
        parcel.writeValue(Boolean.valueOf(this.target._isPersistent));
        parcel.writeValue(Boolean.valueOf(this.target._isTransient));
    }
}
