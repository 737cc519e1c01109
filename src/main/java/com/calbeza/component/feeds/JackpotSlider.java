/*
 * Carries one jackpot slider row from the feed. Gson fills the private fields from keys BI, LJ,
 * LI, MJ and SJ plus the inherited curated-slider fields, and GamesHomePageData.getGameCategories
 * copies them into a JackpotSliderItem. The class and its accessors are final, and the parcel
 * wrapper can only reach these fields through the setters.
 */
package com.calbeza.component.feeds;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

/**
 * Curated slider that adds background and logo images and three jackpot amounts held as strings.
 */
@Parcel
public final class JackpotSlider extends CuratedCategoriesSliders {

    /**
     * There is no default, so a key missing from the JSON leaves its field null, and the getter
     * passes that null on.
     */
    @SerializedName("BI")
    private String backgroundImage;
    @SerializedName("LJ")
    private String largeJackpot;
    @SerializedName("LI")
    private String logoImage;
    @SerializedName("MJ")
    private String mediumJackpot;
    @SerializedName("SJ")
    private String smallJackpot;


    public final String getBackgroundImage() {
        return backgroundImage;
    }

    public final String getLargeJackpot() {
        return largeJackpot;
    }

    public final String getLogoImage() {
        return logoImage;
    }

    public final String getMediumJackpot() {
        return mediumJackpot;
    }

    public final String getSmallJackpot() {
        return smallJackpot;
    }

    public final void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public final void setLargeJackpot(String largeJackpot) {
        this.largeJackpot = largeJackpot;
    }

    public final void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public final void setMediumJackpot(String mediumJackpot) {
        this.mediumJackpot = mediumJackpot;
    }

    public final void setSmallJackpot(String smallJackpot) {
        this.smallJackpot = smallJackpot;
    }


}
