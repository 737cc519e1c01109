package com.calbeza.component.components.search;

import com.calbeza.notabene.Parcel;

import app.adapter.DisplayableItem;

/**
 * List item shown when a search finds no games
 */
@Parcel
public final class GameNotFoundDictionary implements DisplayableItem {

}
