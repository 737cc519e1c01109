/*
 * Holds one slider entry of the prisatia feed: its id and its list of
 * JackpotElementBaseDictionary, which Gson fills from the JSON keys ID and J.
 */
package com.calbeza.orchestrator.feeds;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Parcel
public class PrisatiaOfSliderDictionary {

    /**
     * An absent ID key leaves sliderId at 0, while an absent J key leaves the list null.
     */
    @SerializedName("ID") public int sliderId;
    @SerializedName("J") public List<JackpotElementBaseDictionary> jackpotElementBaseDictionaryList;

    public List<JackpotElementBaseDictionary> getJackpotElementBaseDictionaryList() {
        return jackpotElementBaseDictionaryList;
    }

    public int getSliderId() {
        return sliderId;
    }

}
