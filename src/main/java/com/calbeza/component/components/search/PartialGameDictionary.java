/*
 * A single game search result, mapped from JSON through the short Gson keys on its fields. It is
 * carried between screens by its Parcel wrapper, which uses these accessors.
 */
package com.calbeza.component.components.search;

import app.gamesearch.SearchGameItem;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public final class PartialGameDictionary implements SearchGameItem {

    /**
     * Without an "ID" key the id stays 0.
     */
    @SerializedName("ID")
    private int gameId;

    /**
     * String fields start as empty strings, so a key missing from the JSON still leaves a non-null
     * value.
     */
    @SerializedName("GT")
    private String gameToken = "";

    @SerializedName("GN")
    private String gameName = "";

    @SerializedName("IP")
    private String imagePath = "";

    @SerializedName("SIP")
    private String awesomeImagePath = "";

    @SerializedName("EIP")
    private String exclusiveImagePath = "";

    public final String getAwesomeImagePath() {
        return this.awesomeImagePath;
    }

    @Override
    public String getExclusiveImagePath() {
        return this.exclusiveImagePath;
    }

    @Override
    public int getGameId() {
        return this.gameId;
    }

    @Override
    public String getGameName() {
        return this.gameName;
    }

    @Override
    public String getGameToken() {
        return this.gameToken;
    }

    @Override
    public String getImagePath() {
        return this.imagePath;
    }

    public final void setAwesomeImagePath(String str) {
        // Setters reject null, so the empty-string defaults are never replaced by null through
        // this path.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.awesomeImagePath = str;
    }

    @Override
    public void setExclusiveImagePath(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.exclusiveImagePath = str;
    }

    @Override
    public void setGameId(int i) {
        // Any int is accepted, including 0 and negatives; there is nothing to null-check.
        this.gameId = i;
    }

    @Override
    public void setGameName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.gameName = str;
    }

    @Override
    public void setGameToken(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.gameToken = str;
    }

    @Override
    public void setImagePath(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.imagePath = str;
    }
}
