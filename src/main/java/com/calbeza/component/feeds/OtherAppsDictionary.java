/*
 * Holds the feed's other apps section: a category title, a list of game pods, and its own version
 * and error dictionary, filled by Gson from keys T, G, V and E.
 */
package com.calbeza.component.feeds;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.ErrorDictionary;

import java.util.List;

@Parcel
public class OtherAppsDictionary {

    @SerializedName("T")
    public String categoryName;
    @SerializedName("E")
    public ErrorDictionary errorDictionary;
    @SerializedName("G")
    public List<OtherAppsGamePods> otherAppsGamePodsList;
    /**
     * An int, so a missing V key leaves it at 0.
     */
    @SerializedName("V")
    public int version;

    public String getCategoryName() {
        return categoryName;
    }

    public ErrorDictionary getErrorDictionary() {
        return errorDictionary;
    }

    public List<OtherAppsGamePods> getOtherAppsGamePodsList() {
        return otherAppsGamePodsList;
    }

    public int getVersion() {
        return version;
    }
}
