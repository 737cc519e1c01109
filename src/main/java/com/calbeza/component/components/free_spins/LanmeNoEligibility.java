package com.calbeza.component.components.free_spins;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

/**
 * Feed response for free spins eligibility. Keys match in lower or upper case. notMetDeposit and
 * offerExpired start as true, so a response that omits them reads as not deposited and expired.
 * The strings start empty.
 */
@Parcel
public class LanmeNoEligibility extends FeedResponseBase {

    /**
     * is it eligible to be redeemed?
     **/
    @SerializedName(value = "ie", alternate = {"IE"})
    public boolean isEligible;

    /**
     * true if the user has not met the minimum deposit requirements
     **/
    @SerializedName(value = "nmd", alternate = {"NMD"})
    public boolean notMetDeposit = true;

    /**
     * true if the offer has expired
     **/
    @SerializedName(value = "oe", alternate = {"OE"})
    public boolean offerExpired = true;

    /**
     * next claim date
     **/
    @SerializedName(value = "ncd", alternate = {"NCD"})
    public String nextClaimDate = "";

    /**
     * true if the user has claimed
     **/
    @SerializedName(value = "c", alternate = {"C"})
    public boolean claimed;

    /**
     * time zone
     **/
    @SerializedName(value = "tz", alternate = {"TZ"})
    public String timeZone = "";
}
