/*
 * Holds a banner's content as read from JSON by Gson and carried between components through its
 * parcel wrapper. Each field accepts a short lowercase JSON key or its uppercase alternate. The
 * string fields start as empty strings, so a key that is missing from the JSON leaves "" rather
 * than null. The JSON key for each field is given in its annotation and is not derived from the
 * field name, so look a key up there when matching a payload.
 */
package com.calbeza.component.components.free_spins;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Parcel
public final class LanmeNoBanner {

    /**
     * Defaults to the code of BannerStandard, which is 1. BannerType.Companion.getByType can turn
     * this int back into the enum, and any code it doesn't know also becomes BannerStandard.
     */
    @SerializedName(
            value = "t",
            alternate = {"T"}
    )
    public int bannerType = BannerType.BannerStandard.getType();

    @SerializedName(
            value = "asrt",
            alternate = {"ASRT"}
    )
    public String attemptsRemainingText = "";

    /**
     * A separate field from attemptsRemainingText above, read from its own key.
     */
    @SerializedName(
            value = "art",
            alternate = {"ART"}
    )
    public String attemptRemainingText = "";

    @SerializedName(
            value = "bv",
            alternate = {"BV"}
    )
    public String backgroundVideo = "";

    @SerializedName(
            value = "av",
            alternate = {"AV"}
    )
    public String alternateVideo = "";

    @SerializedName(
            value = "cbt",
            alternate = {"CBT"}
    )
    public String claimButtonText = "";

    @SerializedName(
            value = "dt",
            alternate = {"DT"}
    )
    public String depositText = "";

    @SerializedName(
            value = "fst",
            alternate = {"FST"}
    )
    public String lanmeNoText = "";

    @SerializedName(
            value = "nat",
            alternate = {"NAT"}
    )
    public String nextAttemptText = "";

    @SerializedName(
            value = "pnt",
            alternate = {"PNT"}
    )
    public String playNowText = "";

    @SerializedName(
            value = "rip",
            alternate = {"RIP"}
    )
    public String reelIconsPath = "";

    @SerializedName(
            value = "st",
            alternate = {"ST"}
    )
    public String spinsText = "";

    @SerializedName(
            value = "tclt",
            alternate = {"TCLT"}
    )
    public String termsAndConditionsLinkText = "";

    @SerializedName(
            value = "tclu",
            alternate = {"TCLU"}
    )
    public String termsAndConditionsLinkUrl = "";

    @SerializedName(
            value = "tct",
            alternate = {"TCT"}
    )
    public String termsAndConditionsText = "";

    @SerializedName(
            value = "tt",
            alternate = {"TT"}
    )
    public String title1Text = "";

    @SerializedName(
            value = "t2t",
            alternate = {"T2T"}
    )
    public String title2Text = "";

    @SerializedName(
            value = "vpi",
            alternate = {"VPI"}
    )
    public String videoPauseImage = "";

    @SerializedName(
            value = "vpat",
            alternate = {"VPAT"}
    )
    public String videoPauseImageAltText = "";

    @SerializedName(
            value = "vpli",
            alternate = {"VPLI"}
    )
    public String videoPlayImage = "";

    @SerializedName(
            value = "vplt",
            alternate = {"VPLT"}
    )
    public String videoPlayImageAltText = "";

    @SerializedName(
            value = "biu",
            alternate = {"BIU"}
    )
    public String backgroundImageUrl = "";

    @SerializedName(
            value = "lbt",
            alternate = {"LBT"}
    )
    public String loginButtonText = "";

    @SerializedName(
            value = "wt",
            alternate = {"WT"}
    )
    public String wonText = "";

    @SerializedName(
            value = "snat",
            alternate = {"SNAT"}
    )
    public String shortNextAttemptText = "";

    /**
     * A primitive with no initializer, so it stays false until the JSON sets it.
     */
    @SerializedName(
            value = "sst",
            alternate = {"SST"}
    )
    public boolean showSpinsText;

    /**
     * The two reel lists have no initializer, so they stay null when the JSON omits them. The
     * parcel wrapper writes and reads them after all the single values.
     */
    @SerializedName(
            value = "snr",
            alternate = {"SNR"}
    )
    public List<SlotMachineNumberReel> slotMachineNumberReelItems;

    @SerializedName(
            value = "sfr",
            alternate = {"SFR"}
    )
    public List<SlotMachineFruitReel> slotMachineFruitReelItems;
}
