package app.collect;

import app.sequences.IterableSource;

import java.util.Iterator;

/**
 * Adapts an Iterable to IterableSource. Each iterator() call delegates to the wrapped iterable.
 */
public final class IterableWrapper implements IterableSource<Object> {
    public final Iterable iterable;

    public IterableWrapper(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override // app.sequences.IterableSource
    public Iterator<Object> iterator() {
        return this.iterable.iterator();
    }
}
