/*
 * Game config response. Gson reads its only field from the npr or NPR key and leaves it false when
 * the key is absent.
 */
package com.calbeza.component.components.net_position;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

@Parcel
public class NetPositionGameConfig extends FeedResponseBase {

    @SerializedName(value = "npr", alternate = "NPR")
    public boolean netPositionRequired;
}
