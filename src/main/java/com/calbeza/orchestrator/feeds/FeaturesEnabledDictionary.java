/*
 * Gson-mapped response that adds the list of enabled feature strings, taken from the "EF" key, to
 * the FeedResponseBase fields.
 */
package com.calbeza.orchestrator.feeds;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

import java.util.List;

@Parcel
public class FeaturesEnabledDictionary extends FeedResponseBase {

    @SerializedName("EF")
    public List<String> featuresEnabled;

    public List<String> getFeatures() {
        return featuresEnabled;
    }
}
