/*
 * One breach entry of the account-limits poll response, mapped by Gson from abbreviated JSON keys;
 * a key missing from the response leaves its field null.
 */
package com.calbeza.component.components.account_limits;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

@Parcel
public final class LimitBreachDictionary {

    @SerializedName(value = "bdt")
    public String dateTime;

    @SerializedName(value = "bt")
    public String type;

    @SerializedName(value = "bt1")
    public String bodyText1;

    @SerializedName(value = "bt2")
    public String bodyText2;

    @SerializedName(value = "ubiid")
    public Integer ubiid;

    @SerializedName(value = "bs")
    public String status;

}
