package com.calbeza.component.feeds;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of an error's auxiliary data (ErrorDictionary "A"): the package an update is for and
 * the URL it is fetched from. Gson leaves either string null when its key is absent.
 */
@Parcel
public class AuxiliaryData {

    @SerializedName("packageName")
    public String packageName;
    @SerializedName("url")
    public String url;
}
