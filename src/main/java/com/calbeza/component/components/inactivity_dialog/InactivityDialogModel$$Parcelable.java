/*
 * Puts an InactivityDialogModel into a Parcel by writing only its uuid, and rebuilds a new model
 * through CREATOR. Every other field of the rebuilt model keeps the default set by the
 * InactivityDialogModel constructor.
 */
package com.calbeza.component.components.inactivity_dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class InactivityDialogModel$$Parcelable implements Parcelable, ParcelWrapper<InactivityDialogModel> {

    public static final Parcelable.Creator<InactivityDialogModel$$Parcelable> CREATOR = new Parcelable.Creator<InactivityDialogModel$$Parcelable>() {
        public InactivityDialogModel$$Parcelable createFromParcel(Parcel input) {
            return new InactivityDialogModel$$Parcelable(input);
        }

        public InactivityDialogModel$$Parcelable[] newArray(int size) {
            return new InactivityDialogModel$$Parcelable[size];
        }
    };

    private InactivityDialogModel target;

    private InactivityDialogModel$$Parcelable(Parcel input) {
        this.target = new InactivityDialogModel();
        // This single read mirrors the single writeValue in writeToParcel. Any field added to the
        // write side needs a matching read here, in the same position.
        this.target.uuid = (String) input.readValue(null);
    }

    public InactivityDialogModel$$Parcelable(InactivityDialogModel target) {
        this.target = target;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeValue(target.uuid);
    }

    public InactivityDialogModel getTarget() {
        return target;
    }

}
