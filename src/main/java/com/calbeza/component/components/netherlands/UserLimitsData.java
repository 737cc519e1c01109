/*
 * A feed response holding a user's session limits, deposit limits and maximum balance, which Gson
 * fills from the JSON keys ll, dl and mb. Either Limits field stays null when its key is absent.
 */
package com.calbeza.component.components.netherlands;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

@Parcel
public class UserLimitsData extends FeedResponseBase {

    @SerializedName("ll")
    private Limits sessionLimits;

    @SerializedName("dl")
    private Limits depositLimits;

    @SerializedName("mb")
    private int maximumBalance;


    /**
     * The Parcel wrapper creates instances through this constructor and then sets each field.
     */
    public UserLimitsData() {
        // mask 3 leaves both base class arguments at their defaults
        super(null, null, 3, null);
    }

    public final Limits getDepositLimits() {
        return this.depositLimits;
    }

    public final int getMaximumBalance() {
        return this.maximumBalance;
    }

    public final Limits getSessionLimits() {
        return this.sessionLimits;
    }

    public final void setDepositLimits(Limits limits) {
        this.depositLimits = limits;
    }

    public final void setMaximumBalance(int n) {
        this.maximumBalance = n;
    }

    public final void setSessionLimits(Limits limits) {
        this.sessionLimits = limits;
    }
}
