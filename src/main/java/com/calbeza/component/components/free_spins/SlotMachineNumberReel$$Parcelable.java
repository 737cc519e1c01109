/*
 * Moves a SlotMachineNumberReel through an Android Parcel. writeToParcel writes id, image file
 * name and start flag. CREATOR hands the parcel to the private constructor, which reads the three
 * values back in that order into a new instance. getTarget returns whichever object this wrapper
 * holds.
 */
package com.calbeza.component.components.free_spins;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class SlotMachineNumberReel$$Parcelable implements Parcelable, ParcelWrapper<SlotMachineNumberReel> {

    private SlotMachineNumberReel target;

    public SlotMachineNumberReel$$Parcelable(SlotMachineNumberReel targetObj) {
        target = targetObj;
    }

    public static final Parcelable.Creator<SlotMachineNumberReel$$Parcelable> CREATOR =
            new Parcelable.Creator<SlotMachineNumberReel$$Parcelable>() {
        @Override
        public SlotMachineNumberReel$$Parcelable createFromParcel(Parcel parcel) {
            return new SlotMachineNumberReel$$Parcelable(parcel);
        }

        @Override
        public SlotMachineNumberReel$$Parcelable[] newArray(int count) {
            return new SlotMachineNumberReel$$Parcelable[count];
        }
    };

    private SlotMachineNumberReel$$Parcelable(Parcel parcel) {
        target = new SlotMachineNumberReel();

        // Reads must follow the write order exactly, because readValue casts each value by
        // position. Reading imageFileName first would quietly swap id and file name, since both
        // are strings.
        target.id = (java.lang.String)parcel.readValue((java.lang.String.class.getClassLoader()));
        target.imageFileName = (java.lang.String)parcel.readValue((java.lang.String.class.getClassLoader()));
        // Unboxed into a primitive field; writeValue always wrote a non-null Boolean for it.
        target.startReelItem = (java.lang.Boolean)parcel.readValue((java.lang.Boolean.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeValue(target.id);
        parcel.writeValue(target.imageFileName);
        parcel.writeValue(target.startReelItem);
    }

    @Override
    public SlotMachineNumberReel getTarget() {
        return target;
    }

}
