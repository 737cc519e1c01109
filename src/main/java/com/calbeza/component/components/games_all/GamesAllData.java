/*
 * Response payload that holds a list of game dictionaries, read by Gson from key "G", on top of
 * the fields of FeedResponseBase. The @Parcel annotation pairs it with the parcel wrapper, which
 * uses the no-arg constructor and the setters.
 */
package com.calbeza.component.components.games_all;

import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcel
public class GamesAllData extends FeedResponseBase {
    @SerializedName("G")
    private List<? extends GameDictionary> gameDictionaryList;

    public GamesAllData() {
        // Mask 1 makes the list default to null.
        this(null, 1, null);
    }

    public GamesAllData(List<? extends GameDictionary> list) {
        // Mask 3 asks the base class for the defaults of its first two arguments.
        super(null, null, 3, null);
        this.gameDictionaryList = list;
    }

    public GamesAllData(List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : list);
    }

    public final List<GameDictionary> getGameDictionaryList() {
        // Returns the stored list itself after an unchecked cast from the wildcard type.
        return (List<GameDictionary>) this.gameDictionaryList;
    }

    public final void setGameDictionaryList(List<? extends GameDictionary> list) {
        this.gameDictionaryList = list;
    }
}
