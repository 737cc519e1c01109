/*
 * Jackpot element that adds the regulated game id, taken from the "RG" key, to the base jackpot
 * values.
 */
package com.calbeza.orchestrator.feeds;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

@Parcel
public class JackpotElement extends JackpotElementBaseDictionary {

    @SerializedName("RG")
    public int regulatedGameId;

    public int getRegulatedGameId() {
        return regulatedGameId;
    }
}
