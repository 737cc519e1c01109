/*
 * Wraps a DualDropData feed entry as a small-tile game category for the slider list. The slider id
 * and the raw data are kept alongside the title, games and display order handed to the parent
 * category.
 */
package app.jackpot2;

import com.calbeza.component.components.melnevel.TileSize;
import com.calbeza.component.feeds.DualDropData;

import app.melnevel.GameCategory;

public final class DualDropSliderItem extends GameCategory {
    private final DualDropData dualDropData;
    private final int sliderId;

    /**
     * dualDropData must not be null, since its fields are read in the super call before anything
     * is stored.
     */
    public DualDropSliderItem(int sliderId, DualDropData dualDropData) {
        super(TileSize.Small, dualDropData.gamesTitle, dualDropData.gamesList, dualDropData.displayOrder);
        this.sliderId = sliderId;
        this.dualDropData = dualDropData;
    }

    public final DualDropData getDualDropData() {
        return this.dualDropData;
    }

    public final int getSliderId() {
        return this.sliderId;
    }
}
