package app.collect;

import kotlin.sequences.Sequence;

import java.util.Iterator;

/**
 * Adapts an Iterable to Sequence. Each iterator() call delegates to the wrapped iterable.
 */
public final class IterableWrapper implements Sequence<Object> {
    public final Iterable iterable;

    public IterableWrapper(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override // kotlin.sequences.Sequence
    public Iterator<Object> iterator() {
        return this.iterable.iterator();
    }
}
