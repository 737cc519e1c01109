/*
 * Turns a LanmeNoBanner into Parcel data and back. writeToParcel writes 26 single values, then
 * each reel list as type data followed by its items, and the private constructor reads the same
 * sequence into a new LanmeNoBanner. Android calls CREATOR to rebuild the wrapper, and getTarget
 * returns the banner it carries, whether it was passed in or read from a parcel.
 */
package com.calbeza.component.components.free_spins;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

/**
 * Parcels a LanmeNoBanner field by field. Read and write order must match exactly, or every
 * later value lands in the wrong field.
 */
public class LanmeNoBanner$$Parcelable implements Parcelable, ParcelWrapper<LanmeNoBanner> {
    private LanmeNoBanner target;

    public LanmeNoBanner$$Parcelable(LanmeNoBanner targetParam) {
        target = targetParam;
    }

    private LanmeNoBanner$$Parcelable(Parcel in) {
        target = new LanmeNoBanner();
        // readValue(null) returns the boxed Integer written by writeValue, and Java unboxes it
        // into the int field. The Boolean read for showSpinsText is unboxed the same way.
        target.bannerType = (Integer) in.readValue(null);
        target.attemptsRemainingText = (String) in.readValue(null);
        target.attemptRemainingText = (String) in.readValue(null);
        target.backgroundVideo = (String) in.readValue(null);
        target.alternateVideo = (String) in.readValue(null);
        target.claimButtonText = (String) in.readValue(null);
        target.depositText = (String) in.readValue(null);
        target.lanmeNoText = (String) in.readValue(null);
        target.nextAttemptText = (String) in.readValue(null);
        target.playNowText = (String) in.readValue(null);
        target.reelIconsPath = (String) in.readValue(null);
        // showSpinsText sits between reelIconsPath and spinsText here, even though LanmeNoBanner
        // declares it much later. Only its position relative to writeToParcel matters, not the
        // field declaration order.
        target.showSpinsText = (Boolean) in.readValue(null);
        target.spinsText = (String) in.readValue(null);
        target.termsAndConditionsLinkText = (String) in.readValue(null);
        target.termsAndConditionsLinkUrl = (String) in.readValue(null);
        target.termsAndConditionsText = (String) in.readValue(null);
        target.title1Text = (String) in.readValue(null);
        target.title2Text = (String) in.readValue(null);
        target.videoPauseImage = (String) in.readValue(null);
        target.videoPauseImageAltText = (String) in.readValue(null);
        target.videoPlayImage = (String) in.readValue(null);
        target.videoPlayImageAltText = (String) in.readValue(null);
        target.backgroundImageUrl = (String) in.readValue(null);
        target.loginButtonText = (String) in.readValue(null);
        target.wonText = (String) in.readValue(null);
        target.shortNextAttemptText = (String) in.readValue(null);
        // Each list is read in two steps. readParceledListTypeData supplies the list object for
        // the field, then readParceledList fills it, using the reel wrapper's class loader to load
        // the items.
        target.slotMachineNumberReelItems = Parcels.readParceledListTypeData(in);

        Parcels.readParceledList(in, target.slotMachineNumberReelItems,
                SlotMachineNumberReel$$Parcelable.class.getClassLoader());

        // The fruit reel list comes after the number reel list, matching the order at the end of
        // writeToParcel.
        target.slotMachineFruitReelItems = Parcels.readParceledListTypeData(in);
        Parcels.readParceledList(in, target.slotMachineFruitReelItems,
                SlotMachineFruitReel$$Parcelable.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(target.bannerType);
        parcel.writeValue(target.attemptsRemainingText);
        parcel.writeValue(target.attemptRemainingText);
        parcel.writeValue(target.backgroundVideo);
        parcel.writeValue(target.alternateVideo);
        parcel.writeValue(target.claimButtonText);
        parcel.writeValue(target.depositText);
        parcel.writeValue(target.lanmeNoText);
        parcel.writeValue(target.nextAttemptText);
        parcel.writeValue(target.playNowText);
        parcel.writeValue(target.reelIconsPath);
        parcel.writeValue(target.showSpinsText);
        parcel.writeValue(target.spinsText);
        parcel.writeValue(target.termsAndConditionsLinkText);
        parcel.writeValue(target.termsAndConditionsLinkUrl);
        parcel.writeValue(target.termsAndConditionsText);
        parcel.writeValue(target.title1Text);
        parcel.writeValue(target.title2Text);
        parcel.writeValue(target.videoPauseImage);
        parcel.writeValue(target.videoPauseImageAltText);
        parcel.writeValue(target.videoPlayImage);
        parcel.writeValue(target.videoPlayImageAltText);
        parcel.writeValue(target.backgroundImageUrl);
        parcel.writeValue(target.loginButtonText);
        parcel.writeValue(target.wonText);
        parcel.writeValue(target.shortNextAttemptText);

        // A list's type data goes before its items, and the number reels go before the fruit
        // reels. The constructor reads them back in exactly this order.
        Parcels.writeParceledListTypeData(parcel, target.slotMachineNumberReelItems);
        Parcels.writeParceledList(parcel, i, target.slotMachineNumberReelItems);

        Parcels.writeParceledListTypeData(parcel, target.slotMachineFruitReelItems);
        Parcels.writeParceledList(parcel, i, target.slotMachineFruitReelItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public LanmeNoBanner getTarget() {
        return target;
    }

    /**
     * Android finds this static field by name to rebuild the wrapper from a parcel.
     */
    public static final Creator<LanmeNoBanner$$Parcelable> CREATOR
            = new Creator<LanmeNoBanner$$Parcelable>() {
        @Override
        public LanmeNoBanner$$Parcelable createFromParcel(Parcel parcel) {
            return new LanmeNoBanner$$Parcelable(parcel);
        }

        @Override
        public LanmeNoBanner$$Parcelable[] newArray(int i) {
            return new LanmeNoBanner$$Parcelable[i];
        }
    };
}
