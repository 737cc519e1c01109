/*
 * Holds one account-limits poll response, filled by Gson from the short JSON keys and copied field
 * by field by its Parcel wrapper.
 */
package com.calbeza.component.components.account_limits;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

import java.util.ArrayList;
import java.util.List;

@Parcel
public class AccountLimitsPollFeedData extends FeedResponseBase {
    @SerializedName(value = "cit")
    public String closingInText;
    @SerializedName(value = "cs")
    public Integer countdownStart;
    /**
     * Starts empty, so it is non-null when the response lacks "b".
     */
    @SerializedName(value = "b")
    public List<LimitBreachDictionary> breaches = new ArrayList<>();
    @SerializedName(value = "t")
    public String title;

    public AccountLimitsPollFeedData() {
        super(null, null, 3, null);
    }

}
