/*
 * Adds to the base feed response an error code string, read from JSON key error_code and empty by
 * default.
 */
package com.calbeza.component.feeds;

import app.config.FeedResponseBase;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

@Parcel
public class ErrorFeed extends FeedResponseBase {
    @SerializedName("error_code")
    public String errorCode = "";
}
