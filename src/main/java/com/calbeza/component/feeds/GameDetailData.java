/*
 * Feed response holding one game dictionary from JSON key "G", an offer flag and a request source.
 * The request source has no SerializedName, so Gson maps it by its field name. The static
 * getGameDictionary rebuilds the feed from a Bundle through the base class and returns only its
 * dictionary.
 */
package com.calbeza.component.feeds;

import android.os.Bundle;

import app.config.FeedResponseBase;

import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.enums.GameInfoRequestSource;
import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

@Parcel
public class GameDetailData
extends FeedResponseBase {
    @SerializedName("G")
    public GameDictionary gameDictionary;
    @SerializedName(value="isFromOffer")
    public boolean isFromOffer;
    /**
     * Set by neither constructor, so it stays null until assigned.
     */
    public GameInfoRequestSource gameInfoRequestSource;

    public GameDetailData() {
    }

    public GameDetailData(GameDictionary gameDictionary, boolean isFromOffer) {
        this.gameDictionary = gameDictionary;
        this.isFromOffer = isFromOffer;
    }

    public GameDictionary getGameDictionary() {
        return this.gameDictionary;
    }

    public void setIsFromOffer(boolean isFromOffer) {
        this.isFromOffer = isFromOffer;
    }

    public boolean isFromOffer() {
        return this.isFromOffer;
    }

    public static GameDictionary getGameDictionary(Bundle bundle) {
        // The cast throws ClassCastException if the bundle holds another FeedResponseBase subtype.
        // A null result would make the next line throw NullPointerException.
        GameDetailData gameDetailData = (GameDetailData)FeedResponseBase.Companion.fromBundle(bundle);
        return gameDetailData.getGameDictionary();
    }
}
