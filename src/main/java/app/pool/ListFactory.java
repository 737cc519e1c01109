/*
 * Supplies a new empty ArrayList on each create call, as a raw factory for pooled lists.
 */
package app.pool;

import java.util.ArrayList;

public class ListFactory implements FactoryPools.Factory{

    @Override
    public Object create() {
        return new ArrayList<>();
    }

}
