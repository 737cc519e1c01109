package com.calbeza.component.components.dualdrop_slider;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

/**
 * Represent the data that polling of jackpot club ticket info should return
 */

@Parcel()
public class JackpotClubTicketsData extends FeedResponseBase {

    /**
     * Number of winning jackpot tickets
     */
    @SerializedName("wta")
    public Integer wta;

    /**
     * Number of close jackpot tickets
     */
    @SerializedName("cta")
    public Integer cta;

    /** empty, used when unparceling */
    public JackpotClubTicketsData() { this(null, null); }

    /**
     * Either count may be null. Unlike JackpotClubPollData, no null checks are made, and the
     * no-arg constructor leaves both null.
     */
    public JackpotClubTicketsData(Integer winningTickets, Integer closeTickets) {

        this.wta = winningTickets;
        this.cta = closeTickets;

    }

}
