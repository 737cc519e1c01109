/*
 * Wraps a StackingDialogModel as a Parcelable and ParcelWrapper so the model can be put into a
 * Bundle and restored later. A restored model is a fresh instance, so every field other than uuid
 * comes back at its default value.
 */
package com.calbeza.component.providers;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class StackingDialogModel$$Parcelable implements Parcelable, ParcelWrapper<StackingDialogModel> {
    /**
     * Rebuilds a wrapper from a parcel through the private constructor below.
     */
    public static final Parcelable.Creator<StackingDialogModel$$Parcelable> CREATOR = new Parcelable.Creator<StackingDialogModel$$Parcelable>() {
        @Override
        public StackingDialogModel$$Parcelable createFromParcel(Parcel parcel) {
            return new StackingDialogModel$$Parcelable(parcel);
        }

        @Override
        public StackingDialogModel$$Parcelable[] newArray(int i) {
            return new StackingDialogModel$$Parcelable[i];
        }
    };
    private StackingDialogModel target;

    public int describeContents() {
        return 0;
    }

    // Only the uuid is carried through the parcel
    private StackingDialogModel$$Parcelable(Parcel parcel) {
        this.target = new StackingDialogModel();
        // A String needs no class loader, so null is passed; a null uuid written earlier reads
        // back as null.
        this.target.uuid = (String) parcel.readValue(null);
    }

    public StackingDialogModel$$Parcelable(StackingDialogModel stackingDialogModel) {
        this.target = stackingDialogModel;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Must stay in step with the single readValue in the parcel constructor, or the restored
        // uuid is read wrongly.
        parcel.writeValue(this.target.uuid);
    }

    public StackingDialogModel getTarget() {
        return this.target;
    }
}
