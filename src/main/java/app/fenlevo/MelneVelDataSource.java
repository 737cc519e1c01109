/*
 * A data source that supplies both the item list and the tile size used when binding rows.
 */
package app.fenlevo;

import android.os.Bundle;

import java.util.List;

import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;

public interface MelneVelDataSource extends DataSetProvider, TileSizeProvider {
    @Override
    <T> List<DisplayableItem> getDataSet();

    @Override
    Bundle getParameters();
}
