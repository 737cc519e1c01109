/*
 * Narrows DataSetProvider for rooms, redeclaring its parameter bundle and display item list
 * accessors.
 */
package app.rooms;

import android.os.Bundle;

import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;

import java.util.List;

public interface RoomsDataSource extends DataSetProvider {
    @Override
    Bundle getParameters();

    @Override
    <T> List<DisplayableItem> getDataSet();
}
