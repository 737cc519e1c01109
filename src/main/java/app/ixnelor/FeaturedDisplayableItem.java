/*
 * A list item holding the games for one featured row: FeaturedRowAdapter reads the list through
 * getFeaturedDisplayableItemsList when it binds the row, and onDataSetChanged replaces it.
 */
package app.ixnelor;

import com.calbeza.component.components.melnevel.GameDictionary;

import app.adapter.DisplayableItem;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FeaturedDisplayableItem implements DisplayableItem {

    /**
     * Starts as Kotlin's shared empty list, so a row bound before any update shows no games.
     */
    private List<? extends GameDictionary> featuredDisplayableItemsList = (List) EmptyList.INSTANCE;

    public final List<GameDictionary> getFeaturedDisplayableItemsList() {
        return (List<GameDictionary>) featuredDisplayableItemsList;
    }

    public final void onDataSetChanged(@NotNull List<? extends GameDictionary> featuredDisplayableItemsList) {
        Intrinsics.checkNotNullParameter(featuredDisplayableItemsList, "featuredDisplayableItemsList");
        this.featuredDisplayableItemsList = featuredDisplayableItemsList;
    }
}
