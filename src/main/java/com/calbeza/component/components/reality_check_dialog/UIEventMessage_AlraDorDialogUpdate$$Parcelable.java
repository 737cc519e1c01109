/*
 * Packs a UIEventMessage_AlraDorDialogUpdate into an Android Parcel and rebuilds it from one.
 * writeToParcel emits the event type, the payload object and three Boolean flags in a fixed order.
 * The private Parcel constructor reads them back in that same order into a fresh instance, and
 * CREATOR is the hook Android calls to run that constructor.
 */
package com.calbeza.component.components.reality_check_dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_AlraDorDialogUpdate$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.reality_check_dialog.UIEventMessage_AlraDorDialogUpdate> {
    private com.calbeza.component.components.reality_check_dialog.UIEventMessage_AlraDorDialogUpdate target;

    public UIEventMessage_AlraDorDialogUpdate$$Parcelable(com.calbeza.component.components.reality_check_dialog.UIEventMessage_AlraDorDialogUpdate target) {
        this.target = target;
    }

    public com.calbeza.component.components.reality_check_dialog.UIEventMessage_AlraDorDialogUpdate getTarget() {
        return this.target;
    }

    /**
     * Android looks this static field up by name when unparcelling; newArray only allocates an
     * empty array of the requested size.
     */
    public static final UIEventMessage_AlraDorDialogUpdate$$Parcelable.Creator<UIEventMessage_AlraDorDialogUpdate$$Parcelable> CREATOR = new UIEventMessage_AlraDorDialogUpdate$$Parcelable.Creator<UIEventMessage_AlraDorDialogUpdate$$Parcelable>() {


        public UIEventMessage_AlraDorDialogUpdate$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_AlraDorDialogUpdate$$Parcelable(parcel);
        }

        public UIEventMessage_AlraDorDialogUpdate$$Parcelable[] newArray(int size) {
            return new UIEventMessage_AlraDorDialogUpdate$$Parcelable[size];
        }
    };

    /**
     * Each read must match the write at the same position in writeToParcel, so swapping two of the
     * Boolean reads would silently swap the flags.
     */
    private UIEventMessage_AlraDorDialogUpdate$$Parcelable(Parcel parcel) {
        this.target = new UIEventMessage_AlraDorDialogUpdate();
        this.target._uiEventType = (UIEventMessageType) parcel.readValue((java.lang.ClassLoader) null);
        // The payload is typed Object, so it goes through Parcels' generic read and write rather
        // than a typed Parcel call; the writer passes a type from determineDataType, while the
        // reader takes none.
        this.target._dataObject = Parcels.readGeneric(parcel);
        this.target._isGeneric = (Boolean) parcel.readValue((java.lang.ClassLoader) null);
        this.target._isPersistent = (Boolean) parcel.readValue((java.lang.ClassLoader) null);
        this.target._isTransient = (Boolean) parcel.readValue((java.lang.ClassLoader) null);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.target._uiEventType);
        Parcels.writeGeneric(parcel, Parcels.determineDataType(this.target._dataObject), flags, this.target._dataObject);
        parcel.writeValue(this.target._isGeneric);
        parcel.writeValue(this.target._isPersistent);
        parcel.writeValue(this.target._isTransient);
    }
}
