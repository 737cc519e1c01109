/*
 * Interface that narrows DataSetProvider, redeclaring its data set and parameter Bundle getters
 * without adding members.
 */
package app.mirizo;

import android.os.Bundle;

import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;

import java.util.List;

public interface MiriZoDataSource extends DataSetProvider {
    @Override
    <T> List<DisplayableItem> getDataSet();

    @Override
    Bundle getParameters();
}
