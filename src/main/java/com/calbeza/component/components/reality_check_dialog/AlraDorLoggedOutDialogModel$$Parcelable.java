package com.calbeza.component.components.reality_check_dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.notabene.ParcelWrapper;

public class AlraDorLoggedOutDialogModel$$Parcelable implements Parcelable, ParcelWrapper<AlraDorLoggedOutDialogModel> {
    public static final Parcelable.Creator<AlraDorLoggedOutDialogModel$$Parcelable> CREATOR = new Parcelable.Creator<AlraDorLoggedOutDialogModel$$Parcelable>() {
        public AlraDorLoggedOutDialogModel$$Parcelable createFromParcel(Parcel parcel) {
            return new AlraDorLoggedOutDialogModel$$Parcelable(parcel);
        }

        public AlraDorLoggedOutDialogModel$$Parcelable[] newArray(int i) {
            return new AlraDorLoggedOutDialogModel$$Parcelable[i];
        }
    };
    private AlraDorLoggedOutDialogModel target;

    public int describeContents() {
        return 0;
    }

    public AlraDorLoggedOutDialogModel$$Parcelable(AlraDorLoggedOutDialogModel alraDorLoggedOutDialogModel) {
        this.target = alraDorLoggedOutDialogModel;
    }

    public AlraDorLoggedOutDialogModel getTarget() {
        return this.target;
    }

    /**
     * Only the inherited uuid crosses the parcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(((StackingDialogModel) this.target).uuid);
    }

    /**
     * Must read back exactly what writeToParcel wrote, in the same order. The value is a String,
     * so a null class loader is enough.
     */
    private AlraDorLoggedOutDialogModel$$Parcelable(Parcel parcel) {
        this.target = new AlraDorLoggedOutDialogModel();
        ((StackingDialogModel) this.target).uuid = (String) parcel.readValue((ClassLoader) null);
    }
}
