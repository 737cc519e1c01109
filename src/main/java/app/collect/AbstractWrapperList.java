/*
 * List view whose remove(int) and size() act on the backing list of ListHolder. A concrete
 * subclass must also be a ListHolder, otherwise both methods throw ClassCastException at the cast.
 */
package app.collect;

import java.util.AbstractList;

import markers.ListMarker;

public abstract class AbstractWrapperList<E> extends AbstractList<E> implements ListMarker {
    @Override // java.util.AbstractList
    public final E remove(int i2) {
        ListHolder holder = (ListHolder) this;
        // The index goes through AbstractSetBase.adjustIndex before reaching the backing list, so
        // the caller's index and the backing index may differ.
        return (E) holder.list.remove(AbstractSetBase.adjustIndex(holder, i2));
    }

    @Override // java.util.AbstractCollection
    public final int size() {
        return ((ListHolder) this).list.size();
    }
}
