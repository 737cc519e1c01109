/*
 * Base for MelneVelDataSource implementations: it supplies no parameters, returning a null Bundle,
 * and leaves getDataSet to subclasses.
 */
package app.ixnelor;

import android.os.Bundle;

import app.adapter.DisplayableItem;
import app.fenlevo.MelneVelDataSource;

import java.util.List;

public abstract class BaseDataSource implements MelneVelDataSource {
    @Override
    public Bundle getParameters() {
        return null;
    }

    @Override
    public abstract <T> List<DisplayableItem> getDataSet();
}
