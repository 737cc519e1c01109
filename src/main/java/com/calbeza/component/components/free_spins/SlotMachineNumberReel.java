/*
 * Holds one number item for a reel: an id, an image file name and a flag marking the item a reel
 * starts on. The fields can be set from JSON keys such as "i" or "I". clone gives an independent
 * copy, and isStartItem reports the start flag.
 */
package com.calbeza.component.components.free_spins;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.lanmeno.LanmeNoReelItem;

@Parcel
public final class SlotMachineNumberReel implements LanmeNoReelItem, Cloneable {

    public SlotMachineNumberReel() {
    }

    /**
     * number id
     **/
    @SerializedName(value = "i", alternate = {"I"})
    public String id = "";

    /**
     * the image filename of the number
     **/
    @SerializedName(value = "ifn", alternate = {"IFN"})
    public String imageFileName = "";

    /**
     * true if this reel item is the starting item on the reel
     **/
    @SerializedName(value = "sri", alternate = {"SRI"})
    public boolean startReelItem;

    @Override
    public SlotMachineNumberReel clone() {
        // Builds a new instance directly instead of calling super.clone(), so there is no
        // CloneNotSupportedException to handle. The shared String references cannot be changed in
        // place.
        final SlotMachineNumberReel reel = new SlotMachineNumberReel();
        reel.id = this.id;
        reel.imageFileName = this.imageFileName;
        reel.startReelItem = this.startReelItem;
        return reel;
    }

    @Override
    public boolean isStartItem() {
        return startReelItem;
    }
}
