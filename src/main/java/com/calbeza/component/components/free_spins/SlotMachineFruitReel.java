package com.calbeza.component.components.free_spins;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.lanmeno.LanmeNoReelItem;

/**
 * One fruit entry on a reel. startReelItem marks the entry the reel starts on and is read through
 * isStartItem.
 */
@Parcel
public final class SlotMachineFruitReel implements LanmeNoReelItem, Cloneable{
    /**
     * the image filename of the fruit
     **/
    @SerializedName(value = "ifn", alternate = {"IFN"})
    public String imageFileName = "";

    /**
     * true if this reel item is the starting item on the reel
     **/
    @SerializedName(value = "sri", alternate = {"SRI"})
    public boolean startReelItem;

    /**
     * The parcel wrapper calls this no-arg constructor before it fills the fields.
     */
    public SlotMachineFruitReel() {}

    @Override
    public SlotMachineFruitReel clone() {
        // Copies fields into a new instance instead of calling super.clone. Both copies share the
        // same immutable String.
        final SlotMachineFruitReel reel = new SlotMachineFruitReel();
        reel.imageFileName = this.imageFileName;
        reel.startReelItem = this.startReelItem;
        return reel;
    }

    @Override
    public boolean isStartItem () {
        return startReelItem;
    }

}
