/*
 * Marker list item for the suggested-search header row, parcelable without fields.
 */
package com.calbeza.component.components.casino.search;

import com.calbeza.notabene.Parcel;

import app.adapter.DisplayableItem;

@Parcel
public final class SuggestedSearchHeader implements DisplayableItem {
}
