/*
 * Net position feed response. Gson fills both fields from the lower-case or upper-case key and
 * leaves them null when the key is absent.
 */
package com.calbeza.component.components.net_position;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

@Parcel
public class NetPosition extends FeedResponseBase {

    @SerializedName(value = "sd", alternate = "SD")
    public Integer sessionDuration;

    @SerializedName(value = "np", alternate = "NP")
    public Double netPosition;
}
