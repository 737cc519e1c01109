/*
 * Parcelable wrapper that carries a PasscodeSetupDialogModel through a Parcel: writeToParcel
 * stores only the model's uuid, and CREATOR rebuilds a new model and sets that uuid back.
 */
package com.calbeza.component.components.login.passcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.notabene.ParcelWrapper;

public class PasscodeSetupDialogModel$$Parcelable implements Parcelable, ParcelWrapper<PasscodeSetupDialogModel> {

    private PasscodeSetupDialogModel target;

    public PasscodeSetupDialogModel$$Parcelable(PasscodeSetupDialogModel target) {
        this.target = target;
    }

    public static final Parcelable.Creator<PasscodeSetupDialogModel$$Parcelable> CREATOR = new Parcelable.Creator<PasscodeSetupDialogModel$$Parcelable>() {

        public PasscodeSetupDialogModel$$Parcelable createFromParcel(Parcel parcel) {
            return new PasscodeSetupDialogModel$$Parcelable(parcel);
        }

        public PasscodeSetupDialogModel$$Parcelable[] newArray(int size) {
            return new PasscodeSetupDialogModel$$Parcelable[size];
        }
    };

    /**
     * Reads the single value writeToParcel wrote; all other model state comes from the no-argument
     * constructor.
     */
    private PasscodeSetupDialogModel$$Parcelable(Parcel parcel) {
        target = new PasscodeSetupDialogModel();
        ((StackingDialogModel) target).uuid = (java.lang.String) parcel.readValue(null);
    }

    /**
     * Zero: the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Must stay in step with the private constructor: one value, same order.
        parcel.writeValue(((StackingDialogModel) target).uuid);
    }

    public PasscodeSetupDialogModel getTarget() {
        return target;
    }

}
