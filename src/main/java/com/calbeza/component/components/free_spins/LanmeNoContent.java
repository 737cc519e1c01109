/*
 * A feed response that carries one banner under JSON key "b" or "B", plus the base class's error
 * dictionary and version.
 */
package com.calbeza.component.components.free_spins;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

@Parcel
public class LanmeNoContent extends FeedResponseBase {

    @SerializedName(
            value = "b",
            alternate = {"B"}
    )
    public LanmeNoBanner banner;
}
