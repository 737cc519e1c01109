package com.calbeza.orchestrator.feeds;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

/**
 * Data model for the zero loss limit set feed response.
 * 
 * The result indicates if the operation was successful or not.
 */
@Parcel
public class ZeroLossLimitSetFeedData extends FeedResponseBase {

    /**
     * Result of the operation.
     * 
     * true - Zero loss limit was successfully set
     * false - Failed to set zero loss limit
     */
    @SerializedName("r")
    public boolean result;

    /**
     * The parcel wrapper creates an empty instance here and sets result afterwards, so result is
     * false until it is read.
     */
    public ZeroLossLimitSetFeedData() {
        super(null, null, 3, null);
    }
}
