/*
 * Holds the available balance of a start-session response as the raw String under
 * available_balance, with no numeric parsing, beside the error dictionary and version that its
 * parcel wrapper reads through inherited accessors.
 */
package com.calbeza.component.components.slots;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

@Parcel
public final class StartSessionData extends FeedResponseBase {
    @SerializedName("available_balance") private String availableBalance;

    public final String getAvailableBalance() {
        return this.availableBalance;
    }

    public final void setAvailableBalance(String str) {
        this.availableBalance = str;
    }
}
