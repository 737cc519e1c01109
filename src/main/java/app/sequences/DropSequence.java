/*
 * Lazily skips the first count elements of another sequence. Repeated drops fold into one wrapper
 * by adding their counts. Each iterator does its skipping on its first hasNext or next call, so
 * nothing is read from the source until iteration starts.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class DropSequence<T> implements Sequence<T>, DroppableSequence<T> {

    public final Sequence<T> sequence;
    public final int count;

    public DropSequence(Sequence<? extends T> sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>) sequence;
        this.count = count;
        // Zero is allowed and skips nothing.
        if ((count >= 0 ? 1 : 0) == 0) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
        }
    }

    @Override // app.sequences.DroppableSequence
    public Sequence<T> drop(int n) {
        // For example, dropping 2 from a sequence that already drops 3 gives one DropSequence over
        // the source with count 5.
        int nextCount = this.count + n;
        // On overflow, wrap this sequence instead of merging the counts.
        return nextCount < 0 ? new DropSequence<>(this, n) : new DropSequence<>(this.sequence, nextCount);
    }

    @Override // java.lang.Iterable
    public Iterator<T> iterator() {
        return new DropIterator<>(this);
    }

    public static final class DropIterator<T> implements Iterator<T>, KMappedMarker {

        public final Iterator<T> iterator;
        public int remaining;

        public DropIterator(DropSequence<T> dropSequence) {
            this.iterator = dropSequence.sequence.iterator();
            this.remaining = dropSequence.count;
        }

        public final void skip() {
            // Stops early on a short source: with a source of 2 elements and a count of 5,
            // remaining ends at 3 and hasNext returns false.
            while (this.remaining > 0 && this.iterator.hasNext()) {
                this.iterator.next();
                this.remaining--;
            }
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            // Skipping runs here as well as in next, so either call may come first.
            skip();
            return this.iterator.hasNext();
        }

        @Override // java.util.Iterator
        public T next() {
            skip();
            return this.iterator.next();
        }

        @Override // java.util.Iterator
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
