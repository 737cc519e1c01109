/*
 * Moves a SlotMachineFruitReel through an Android Parcel. writeToParcel writes the image file name
 * and then the start flag. CREATOR's private constructor reads them back in that same order into a
 * new instance. getTarget returns either the wrapped object or the rebuilt one.
 */
package com.calbeza.component.components.free_spins;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class SlotMachineFruitReel$$Parcelable implements Parcelable, ParcelWrapper<SlotMachineFruitReel> {

    private SlotMachineFruitReel target;

    public SlotMachineFruitReel$$Parcelable(SlotMachineFruitReel targetObj) {
        target = targetObj;
    }

    public static final Parcelable.Creator<SlotMachineFruitReel$$Parcelable> CREATOR =
            new Parcelable.Creator<SlotMachineFruitReel$$Parcelable>() {
        @Override
        public SlotMachineFruitReel$$Parcelable createFromParcel(Parcel parcel) {
            return new SlotMachineFruitReel$$Parcelable(parcel);
        }

        @Override
        public SlotMachineFruitReel$$Parcelable[] newArray(int count) {
            return new SlotMachineFruitReel$$Parcelable[count];
        }
    };

    private SlotMachineFruitReel$$Parcelable(Parcel parcel) {
        // The no-arg constructor gives an empty file name, but both fields are replaced by the
        // values read next.
        target = new SlotMachineFruitReel();

        target.imageFileName = (java.lang.String)parcel.readValue((java.lang.String.class.getClassLoader()));
        // startReelItem is primitive, so the Boolean read here is never null for data this class
        // wrote.
        target.startReelItem = (java.lang.Boolean)parcel.readValue((java.lang.Boolean.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // Swapping these two writes without swapping the reads would cast a Boolean to String when
        // unparceling.
        parcel.writeValue(target.imageFileName);
        parcel.writeValue(target.startReelItem);
    }

    @Override
    public SlotMachineFruitReel getTarget() {
        return target;
    }

}
