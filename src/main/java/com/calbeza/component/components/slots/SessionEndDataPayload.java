/*
 * Holds the money figures of a finished session, balance, total return and total staked, read by
 * Gson from the matching snake_case keys. The fields are Float rather than float, so a key absent
 * from the JSON leaves its value null, not 0.
 */
package com.calbeza.component.components.slots;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

@Parcel
public final class SessionEndDataPayload extends FeedResponseBase {
    @SerializedName("balance") private Float balance;
    @SerializedName("total_return") private Float totalReturn;
    @SerializedName("total_staked") private Float totalStaked;

    public final Float getBalance() {
        return this.balance;
    }

    public final Float getTotalReturn() {
        return this.totalReturn;
    }

    public final Float getTotalStaked() {
        return this.totalStaked;
    }

    public final void setBalance(Float f) {
        this.balance = f;
    }

    public final void setTotalReturn(Float f) {
        this.totalReturn = f;
    }

    public final void setTotalStaked(Float f) {
        this.totalStaked = f;
    }
}
