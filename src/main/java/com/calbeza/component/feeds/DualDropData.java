/*
 * Holds one feed item decoded by Gson from short JSON keys: an id, a display order, a list of game
 * ids, a payout day and hour, and many display strings. String fields start as "" and the list as
 * Kotlin's shared EmptyList. Gson builds the object through the implicit no-argument constructor,
 * so keys absent from the JSON keep these defaults. An explicit JSON null still replaces them with
 * null.
 */
package com.calbeza.component.feeds;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

@Parcel
public final class DualDropData {
    @SerializedName("ID")
    public int id;

    @SerializedName("G")
    public List<Integer> gamesList = EmptyList.INSTANCE;

    @SerializedName("CDT")
    public String communityDescriptionText = "";

    @SerializedName("CH")
    public String communityJackpotHeader = "";

    @SerializedName("CPAT")
    public String communityPaysOutText = "";

    @SerializedName("IMG")
    public String image = "";

    @SerializedName("O")
    public int displayOrder;

    @SerializedName("GT")
    public String gamesTitle = "";

    @SerializedName("H")
    public String header = "";

    @SerializedName("MDL")
    public String moreDetailsLink = "";

    @SerializedName("MDT")
    public String moreDetailsText = "";

    @SerializedName("POT")
    public String paidOutText = "";

    @SerializedName("WPOT")
    public String weeklyPaysInText = "";

    /**
     * Both payout fields default to 0 when the key is missing, and no range is checked here.
     */
    @SerializedName("POD")
    public int payOutDay;

    @SerializedName("POH")
    public int payOutHour;

    @SerializedName("SHT")
    public String subHeaderText = "";

    @SerializedName("TPlaceT")
    public String takingPlaceText = "";

    @SerializedName("TPluralT")
    public String ticketsPluralText = "";

    @SerializedName("WDT")
    public String weeklyDescriptionText = "";

    @SerializedName("WH")
    public String weeklyHeader = "";
}
