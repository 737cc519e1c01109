/*
 * A DataSetProvider whose data set is a list of DisplayableItem rows, together with a Bundle of
 * parameters.
 */
package casino.adapter;

import android.os.Bundle;

import java.util.List;

import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import kotlin.jvm.internal.Intrinsics;

public interface RegulatoryDataSource extends DataSetProvider {
    @Override
    <T> List<DisplayableItem> getDataSet();

    @Override
    Bundle getParameters();

    /**
     * Static helper that forwards to DataSetProvider's default, so implementers can reuse it for
     * getParameters.
     */
    public static final class ParameterDefaults {
        public static Bundle getParameters(RegulatoryDataSource dataSource) {
            Intrinsics.checkNotNullParameter(dataSource, "this");
            return DataSetProvider.ParameterDefaults.getParameters(dataSource);
        }
    }
}
