/*
 * Carries one category's game list, read from the feed key "G", and hands it to the shared games
 * dictionary provider. The companion fetches a CategoryGamesData from the event cache by a
 * category's URL-friendly name. A non-null result only gates the lookup, and the list that is
 * returned comes from the provider under that name, not from the fetched object. After
 * convertGamesListToGamesTreeMap the provider has the list and this object's own list is null.
 */
package com.calbeza.component.components.categories;

import app.config.FeedResponseBase;
import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public class CategoryGamesData extends FeedResponseBase {
    @SerializedName("G")
    private List<? extends GameDictionary> gameDictionaryList;
    public static final CategoryGamesCompanion Companion = new CategoryGamesCompanion(null);

    /**
     * Per-instance lock. Only convertGamesListToGamesTreeMap takes it, so concurrent calls on one
     * object hand off and clear the list one at a time.
     */
    private final Object gameDictionaryListLock = new Object();

    public CategoryGamesData() {
        super(null, null, 3, null);
    }

    public final void convertGamesListToGamesTreeMap(String gameType) {
        synchronized (gameDictionaryListLock) {
            AppDepComponent.getComponentDep().getGamesDictionaryProvider().updateGlobalTreemap(gameType, this.getGameDictionaryList());
            // Because the list is cleared here, a second call passes a null list to the provider.
            this.setGameDictionaryList(null);
        }
    }

    public static final class CategoryGamesCompanion {
        private CategoryGamesCompanion() {
        }

        public CategoryGamesCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private CategoryGamesData makeGameListForCategoryRequest(GameCategoryDictionary gameCategoryDictionary, boolean canRefresh) {
            // canRefresh is passed to the cache unchanged, and the type token asks for a
            // CategoryGamesData.
            Object result = AppDepComponent.getComponentDep().getEventCacheInterface().retrieveData(gameCategoryDictionary.getUrlFriendlyName(), new GameListTypeToken().getType(), canRefresh);

            return (CategoryGamesData)result;
        }

        public final List<GameDictionary> getGameListForCategory(GameCategoryDictionary gameCategoryDictionary, boolean canRefresh) {
            Intrinsics.checkNotNullParameter(gameCategoryDictionary, "gameCategoryDictionary");
            List<GameDictionary> gamesDictionarySet = null;
            CategoryGamesData gameResponse = makeGameListForCategoryRequest(gameCategoryDictionary, canRefresh);
            // A null cache result makes the method return null; otherwise the response's own list
            // is not used.
            if (gameResponse != null)
                gamesDictionarySet = AppDepComponent.getComponentDep().getGamesDictionaryProvider().getGameDictionaryListUsingFriendlyName(gameCategoryDictionary.getUrlFriendlyName());
            return gamesDictionarySet;
        }

        public final void makeGameListForCategoryRequest(GameCategoryDictionary gameCategoryDictionary) {
            Intrinsics.checkNotNullParameter(gameCategoryDictionary, "gameCategoryDictionary");
            // The result is discarded, so this call only performs the lookup with refresh allowed.
            this.makeGameListForCategoryRequest(gameCategoryDictionary, true);
        }
    }

    public final List<GameDictionary> getGameDictionaryList() {
        List<GameDictionary> list = (List<GameDictionary>) this.gameDictionaryList;
        return list;
    }

    public final void setGameDictionaryList(List<? extends GameDictionary> list) {
        this.gameDictionaryList = list;
    }
}
