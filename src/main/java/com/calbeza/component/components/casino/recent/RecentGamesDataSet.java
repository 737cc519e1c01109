/*
 * Turns the content provider's recently played game ids into the item list shown by the recent
 * games grid.
 */
package com.calbeza.component.components.casino.recent;

import android.os.Bundle;

import app.adapter.DisplayableItem;
import app.gamesearch.SearchPageData;
import app.resources2.DimenRes;
import app.spacer.SpacerItem;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.melnevel.GameDictionary;

import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecentGamesDataSet implements SearchPageData {
    /**
     * Items follow the deque's iteration order. An empty deque gives only the not-found item.
     * Otherwise each id maps to its GameDictionary and a trailing spacer is added, so ids [7, 3]
     * become [game 7, game 3, spacer].
     */
    public <T> List<DisplayableItem> getDataSet() {
        Deque recentGames = AppDepComponent.getComponentDep().getContentProviderInterface().getRecentlyPlayedGamesList();
        List dataSet = (List)(new ArrayList());
        if (recentGames.isEmpty()) {
            dataSet.add(new CasinoRecentGameNotFoundDictionary());
        } else {
            Iterator iterator = recentGames.iterator();

            while(iterator.hasNext()) {
                Integer i = (Integer)iterator.next();
                GameDictionary gameDictionary = AppDepComponent.getComponentDep().getContentProviderInterface().getGameDictionaryFromGameId(i);
                // Throws if the content provider has no dictionary for a recent id.
                Intrinsics.checkNotNullExpressionValue(gameDictionary, "gameDictionary");
                dataSet.add(gameDictionary);
            }

            // The spacer height is the pop-up max height dimension in pixels, truncated from float
            // to int.
            dataSet.add(new SpacerItem((int)AppDepComponent.getComponentDep().getResources().getDimension(DimenRes.casino_search_pop_up_max_height)));
        }

        return dataSet;
    }

    /**
     * The recent list takes no search parameters.
     */
    public Bundle getParameters() {
        return null;
    }
}
