/*
 * Container for the partial game list read from the JSON key "G", with one constructor for an
 * empty list and one that takes a list.
 */
package com.calbeza.component.components.search;

import app.gamesearch.GamesListContainer;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public final class PartialGamesDictionary implements GamesListContainer {
    @SerializedName("G")
    private List<PartialGameDictionary> gamesList;

    public PartialGamesDictionary() {
        List<PartialGameDictionary> list = EmptyList.INSTANCE;
        this.gamesList = list;
    }

    public PartialGamesDictionary(List<PartialGameDictionary> gamesList) {
        Intrinsics.checkNotNullParameter(gamesList, "gamesList");
        // The field holds the empty list first; setGamesList then stores the given list itself,
        // without copying it.
        List<PartialGameDictionary> list = EmptyList.INSTANCE;
        this.gamesList = list;
        setGamesList(gamesList);
    }

    @Override
    public List<PartialGameDictionary> getGamesList() {
        return this.gamesList;
    }

    @Override
    public void setGamesList(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.gamesList = list;
    }
}
