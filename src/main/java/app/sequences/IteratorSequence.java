/*
 * Exposes one existing iterator as a sequence. Every iterator call returns that same object, so it
 * can be walked only once.
 */
package app.sequences;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence<Object> {

    public final Iterator<Object> iterator;

    public IteratorSequence(Iterator it) {
        this.iterator = it;
    }

    @Override // java.lang.Iterable
    public Iterator<Object> iterator() {
        return this.iterator;
    }
}
