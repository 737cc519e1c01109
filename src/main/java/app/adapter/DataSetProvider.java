package app.adapter;

import android.os.Bundle;

import java.util.List;

/**
 * Supplies the rows an adapter shows, and parameters for its delegates.
 */
public interface DataSetProvider {
    <T> List<DisplayableItem> getDataSet();

    default Bundle getParameters() {
        return ParameterDefaults.getParameters(this);
    }

    /**
     * The parameters of a provider that has none of its own: an empty bundle.
     */
    final class ParameterDefaults {
        private ParameterDefaults() {
        }

        public static Bundle getParameters(DataSetProvider dataSetProvider) {
            return new Bundle();
        }
    }
}
