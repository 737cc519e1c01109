/*
 * Empties a pooled list on release; passing a non-List object throws ClassCastException.
 */
package app.pool;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter {

    @Override
    public void reset(Object object) {
        List<String> list = (List) object;
        list.clear();
    }

}
