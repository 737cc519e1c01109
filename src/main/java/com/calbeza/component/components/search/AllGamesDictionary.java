/*
 * Holds the games list deserialized from the JSON key "G" and exposes it through the
 * GamesListContainer getter and setter.
 */
package com.calbeza.component.components.search;

import app.gamesearch.GamesListContainer;

import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public final class AllGamesDictionary implements GamesListContainer<GameDictionary> {
    @SerializedName("G")
    private List<? extends GameDictionary> gamesList;

    public AllGamesDictionary() {
        // Starts from the shared empty list, so getGamesList never returns null on a fresh
        // instance.
        List<GameDictionary> list = EmptyList.INSTANCE;
        this.gamesList = list;
    }

    @Override
    public List<GameDictionary> getGamesList() {
        // Unchecked cast from the wildcard type; the elements are only known to be some
        // GameDictionary subtype.
        return (List<GameDictionary>) this.gamesList;
    }

    @Override
    public void setGamesList(List<? extends GameDictionary> gameModelList) {
        Intrinsics.checkNotNullParameter(gameModelList, "<set-?>");
        this.gamesList = gameModelList;
    }
}
