/*
 * Describes one entry of the other apps list, with a title, image path, scheme and url that Gson
 * fills from keys GT, GI, S and U.
 */
package com.calbeza.component.feeds;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

@Parcel
public class OtherAppsGamePods {

    @SerializedName("GT")
    public String gameName;
    @SerializedName("GI")
    public String imagePath;
    @SerializedName("S")
    public String scheme;
    @SerializedName("U")
    public String url;

    public String getGameName() {
        return gameName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getScheme() {
        return scheme;
    }

    public String getUrl() {
        return url;
    }
}
