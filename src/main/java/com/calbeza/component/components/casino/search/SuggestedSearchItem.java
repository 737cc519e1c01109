/*
 * List item holding one optional SuggestedSearch for a suggestion row. The no-argument constructor
 * calls the mask constructor with bit 1 set, which replaces the argument with null. With that bit
 * clear, the given value is kept.
 */
package com.calbeza.component.components.casino.search;

import com.calbeza.component.feeds.SuggestedSearch;
import com.calbeza.notabene.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.adapter.DisplayableItem;

@Parcel
public final class SuggestedSearchItem implements DisplayableItem {
    private final SuggestedSearch suggestedSearch;

    public SuggestedSearchItem() {
        this(null, 1, null);
    }

    public SuggestedSearchItem(SuggestedSearch suggestedSearch) {
        this.suggestedSearch = suggestedSearch;
    }

    public SuggestedSearchItem(SuggestedSearch suggestedSearch, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? (SuggestedSearch) null : suggestedSearch);
    }

    public final SuggestedSearch getSuggestedSearch() {
        return suggestedSearch;
    }
}
