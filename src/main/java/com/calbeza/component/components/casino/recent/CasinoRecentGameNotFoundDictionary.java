/*
 * Marker item that stands for an empty recently played list.
 */
package com.calbeza.component.components.casino.recent;

import app.adapter.DisplayableItem;

import com.calbeza.notabene.Parcel;

@Parcel
public final class CasinoRecentGameNotFoundDictionary implements DisplayableItem {
}
