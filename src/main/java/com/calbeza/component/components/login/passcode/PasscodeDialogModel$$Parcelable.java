/*
 * Wraps a PasscodeDialogModel so it can be carried in an Android Parcel. Only the inherited uuid
 * field goes into the parcel. Restoring builds a fresh model and sets just that uuid, so its
 * header and button texts stay empty until init or the setters run.
 */
package com.calbeza.component.components.login.passcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.notabene.ParcelWrapper;

public class PasscodeDialogModel$$Parcelable implements Parcelable, ParcelWrapper<PasscodeDialogModel> {
    public static final Parcelable.Creator<PasscodeDialogModel$$Parcelable> CREATOR = new Parcelable.Creator<PasscodeDialogModel$$Parcelable>() {
        @Override
        public PasscodeDialogModel$$Parcelable createFromParcel(Parcel parcel) {
            return new PasscodeDialogModel$$Parcelable(parcel);
        }

        @Override
        public PasscodeDialogModel$$Parcelable[] newArray(int i) {
            return new PasscodeDialogModel$$Parcelable[i];
        }
    };
    private PasscodeDialogModel target;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PasscodeDialogModel getTarget() {
        return this.target;
    }

    /**
     * Reads must mirror writeToParcel: a single uuid value, read with a null class loader, which
     * is enough for a String.
     */
    private PasscodeDialogModel$$Parcelable(Parcel parcel) {
        this.target = new PasscodeDialogModel();
        ((StackingDialogModel) this.target).uuid = (String) parcel.readValue((ClassLoader) null);
    }

    public PasscodeDialogModel$$Parcelable(PasscodeDialogModel passcodeDialogModel) {
        this.target = passcodeDialogModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any extra field written here needs a matching read in the parcel constructor, in the
        // same order.
        parcel.writeValue(((StackingDialogModel) this.target).uuid);
    }
}
