/*
 * Wraps a FingerprintDialogModel so it can be carried in an Android Parcel. Only the inherited
 * uuid field goes into the parcel. Restoring builds a fresh model and sets just that uuid, so a
 * restored model has empty message and button text until init or the setters run.
 */
package com.calbeza.component.components.login.fingerprint;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.notabene.ParcelWrapper;

public class FingerprintDialogModel$$Parcelable implements Parcelable, ParcelWrapper<FingerprintDialogModel> {
    public static final Parcelable.Creator<FingerprintDialogModel$$Parcelable> CREATOR = new Parcelable.Creator<FingerprintDialogModel$$Parcelable>() {
        @Override
        public FingerprintDialogModel$$Parcelable createFromParcel(Parcel parcel) {
            return new FingerprintDialogModel$$Parcelable(parcel);
        }

        @Override
        public FingerprintDialogModel$$Parcelable[] newArray(int i) {
            return new FingerprintDialogModel$$Parcelable[i];
        }
    };
    private FingerprintDialogModel target;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FingerprintDialogModel getTarget() {
        return this.target;
    }

    /**
     * Reads must mirror writeToParcel: one value, the uuid, read with a null class loader, which
     * is enough for a String.
     */
    private FingerprintDialogModel$$Parcelable(Parcel parcel) {
        // A new model runs its field initializers, which load the shake animation, so the app
        // context must be ready even when restoring.
        this.target = new FingerprintDialogModel();
        ((StackingDialogModel) this.target).uuid = (String) parcel.readValue((ClassLoader) null);
    }

    public FingerprintDialogModel$$Parcelable(FingerprintDialogModel fingerprintDialogModel) {
        this.target = fingerprintDialogModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any extra field written here needs a matching read in the parcel constructor, in the
        // same order.
        parcel.writeValue(((StackingDialogModel) this.target).uuid);
    }
}
