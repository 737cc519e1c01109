package com.calbeza.component.components.dualdrop_slider;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represent the data that polling of jackpot club should return
 */

@Parcel()
public class JackpotClubPollData extends FeedResponseBase {

    /**
     * JackpotClubPhase of the winning jackpot returned by the server
     */
    @SerializedName("wjcp")
    public JackpotClubPhase wjcp;

    /**
     * Current value of the winning jackpot
     */
    @SerializedName("wja")
    public float wja;

    /**
     * Date of draw for winning jackpot
     */
    @SerializedName("wdd")
    public String wdd;

    /**
     * JackpotClubPhase of the close jackpot returned by the server
     */
    @SerializedName("cjcp")
    public JackpotClubPhase cjcp;

    /**
     * Current value of the close jackpot
     */
    @SerializedName("cja")
    public float cja;

    /**
     * Date of draw for close jackpot
     */
    @SerializedName("cdd")
    public String cdd;

    /**
     * Is the million pot paid out or not
     */
    @SerializedName("a1mpo")
    public boolean a1mpo;

    /**
     * Total paid out
     */
    @SerializedName("tapo")
    public float tapo;

    /**
     * Stake amount for the customer
     */
    @SerializedName("sa")
    public float sa;

    /**
     * Must not be null when built through the full constructor.
     */
    @SerializedName("wjlu")
    public String wjlu;

    @SerializedName("cjlu")
    public String cjlu;

    /** empty, used when unparceling; every field gets its default */
    public JackpotClubPollData() {
        // These defaults satisfy every null check below: Undefined phases, zero amounts, empty
        // strings, false.
        this(JackpotClubPhase.Undefined, 0.0F, "", JackpotClubPhase.Undefined, 0.0F, "", false, 0.0F, 0.0F, "", "");
    }

    /**
     * Gson calls the no-arg constructor when one exists, so keys missing from the feed keep the
     * defaults from the line above. Gson-set fields skip these null checks.
     */
    public JackpotClubPollData(JackpotClubPhase winningJackpotPhase, float winningJackpotAmount, String winningDrawDate, JackpotClubPhase closeJackpotPhase, float closeJackpotAmount, String closeDrawDate, boolean millionPotPaidOut, float totalPaidOut, float stakeAmount, String winningJackpotLastUpdate, String closeJackpotLastUpdate) {

        // Every object argument is checked except winningJackpotPhase. The messages use the feed
        // keys, not the parameter names.
        Intrinsics.checkNotNullParameter(winningDrawDate, "wdd");
        Intrinsics.checkNotNullParameter(closeJackpotPhase, "cjcp");
        Intrinsics.checkNotNullParameter(closeDrawDate, "cdd");
        Intrinsics.checkNotNullParameter(winningJackpotLastUpdate, "wjlu");
        Intrinsics.checkNotNullParameter(closeJackpotLastUpdate, "cjlu");

        this.wjcp = winningJackpotPhase;
        this.wja = winningJackpotAmount;
        this.wdd = winningDrawDate;
        this.cjcp = closeJackpotPhase;
        this.cja = closeJackpotAmount;
        this.cdd = closeDrawDate;
        this.a1mpo = millionPotPaidOut;
        this.tapo = totalPaidOut;
        this.sa = stakeAmount;
        this.wjlu = winningJackpotLastUpdate;
        this.cjlu = closeJackpotLastUpdate;
    }

}
