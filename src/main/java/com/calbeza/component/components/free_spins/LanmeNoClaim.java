/*
 * A feed response for a claim, read by Gson from short keys or their uppercase alternates, and it
 * also inherits an error dictionary and version from its base class. The string fields default to
 * empty strings, while spinsRemaining defaults to 0 and success to false.
 */
package com.calbeza.component.components.free_spins;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

@Parcel
public class LanmeNoClaim extends FeedResponseBase {

    @SerializedName(
            value = "ncd",
            alternate = {"NCD"}
    )
    public String nextClaimDate = "";

    @SerializedName(
            value = "ed",
            alternate = {"ED"}
    )
    public String endDate = "";

    @SerializedName(
            value = "sw",
            alternate = {"SW"}
    )
    public String spinsWon = "";

    @SerializedName(
            value = "sr",
            alternate = {"SR"}
    )
    public int spinsRemaining;

    @SerializedName(
            value = "s",
            alternate = {"S"}
    )
    public boolean success;
}
