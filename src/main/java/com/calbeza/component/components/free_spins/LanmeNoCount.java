/*
 * A feed response holding a total count as a string under JSON key "a" or "A", defaulting to an
 * empty string.
 */
package com.calbeza.component.components.free_spins;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

@Parcel
public class LanmeNoCount extends FeedResponseBase {

    @SerializedName(
            value = "a",
            alternate = {"A"}
    )
    public String totalLanmeNo = "";
}
