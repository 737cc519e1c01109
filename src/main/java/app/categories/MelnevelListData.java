package app.categories;

import android.os.Bundle;

import app.adapter.DisplayableItem;
import app.fenlevo.MelneVelDataSource;

import java.util.List;

/*
 * Game pod data source that also reports where the games start in the data set.
 */
public interface MelnevelListData extends MelneVelDataSource {

    @Override
    <T> List<DisplayableItem> getDataSet();

    @Override
    Bundle getParameters();

    /**
     * Index in the data set where game items begin. It is passed to every bound view holder.
     */
    int getStartOfGamesIndex();
}
