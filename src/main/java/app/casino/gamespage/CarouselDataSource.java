/*
 * Adds getGamesIndexRange, an IntRange, to MelneVelDataSource and redeclares its data-set and
 * parameter accessors for carousel sources.
 */
package app.casino.gamespage;

import android.os.Bundle;

import java.util.List;

import app.adapter.DisplayableItem;
import app.fenlevo.MelneVelDataSource;
import kotlin.ranges.IntRange;

public interface CarouselDataSource extends MelneVelDataSource {
    @Override
    <T> List<DisplayableItem> getDataSet();

    @Override
    Bundle getParameters();

    IntRange getGamesIndexRange();
}
