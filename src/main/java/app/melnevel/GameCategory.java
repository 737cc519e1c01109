/*
 * A displayable category of games with a tile size, a description and a display order, whose game
 * entries are looked up lazily from its game ids through the games dictionary provider.
 */
package app.melnevel;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.melnevel.TileSize;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DisplayableItem;
import app.adapter.DisplayableItem2;

public class GameCategory implements DisplayableItem2 {
    private final String description;
    private final List<Integer> gameIdsList;
    /**
     * Null until the first call to getGameDictionariesForCategory fills it.
     */
    private List<? extends DisplayableItem> displayableItemList;
    private final TileSize tileSize;
    private final int displayOrder;

    public GameCategory(TileSize tileSize, final String description, final List<Integer> gameIdsList, int displayOrder) {
        this.tileSize = tileSize;
        this.description = description;
        this.gameIdsList = gameIdsList;
        this.displayOrder =displayOrder;
    }

    public final String getDescription() {
        return description;
    }

    @Override
    public int getDisplayOrder() {
        return displayOrder;
    }

    /**
     * The first call resolves the ids and caches a copy of the result; later calls return that
     * same list, so ids added to gameIdsList afterwards are not picked up.
     */
    public final List<DisplayableItem> getGameDictionariesForCategory() {
        if(displayableItemList == null)  {
            displayableItemList = new ArrayList(AppDepComponent.getComponentDep().getGamesDictionaryProvider().getGameDictionaryListFromGameIds(this.gameIdsList));
        }

        return (List<DisplayableItem>) displayableItemList;
    }

    public final TileSize getTileSize() {
        return tileSize;
    }
}
