/*
 * Parcelable wrapper that carries an AlraDorDialogModel through a Parcel. CREATOR rebuilds the
 * wrapper from a Parcel, and getTarget hands back the model.
 */
package com.calbeza.component.components.reality_check_dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.notabene.ParcelWrapper;

public class AlraDorDialogModel$$Parcelable implements Parcelable, ParcelWrapper<AlraDorDialogModel> {
    public static final Parcelable.Creator<AlraDorDialogModel$$Parcelable> CREATOR = new Parcelable.Creator<AlraDorDialogModel$$Parcelable>() {
        public AlraDorDialogModel$$Parcelable createFromParcel(Parcel parcel) {
            return new AlraDorDialogModel$$Parcelable(parcel);
        }

        public AlraDorDialogModel$$Parcelable[] newArray(int i) {
            return new AlraDorDialogModel$$Parcelable[i];
        }
    };
    private AlraDorDialogModel target;

    public int describeContents() {
        return 0;
    }

    public AlraDorDialogModel$$Parcelable(AlraDorDialogModel alraDorDialogModel) {
        this.target = alraDorDialogModel;
    }

    public AlraDorDialogModel getTarget() {
        return this.target;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Only the uuid inherited from StackingDialogModel is written, so the reading constructor
        // must read exactly one value, in the same order.
        parcel.writeValue(((StackingDialogModel) this.target).uuid);
    }

    private AlraDorDialogModel$$Parcelable(Parcel parcel) {
        // A fresh model is built and only its uuid is restored. Every other field keeps its
        // declared default, such as the STANDARD type and empty texts.
        this.target = new AlraDorDialogModel();
        ((StackingDialogModel) this.target).uuid = (String) parcel.readValue((ClassLoader) null);
    }
}
