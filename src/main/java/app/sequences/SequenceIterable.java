package app.sequences;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

/**
 * Adapts an Sequence to Iterable. Every iterator call delegates, so repeatability follows
 * the wrapped source.
 */
public final class SequenceIterable implements Iterable<Object>, KMappedMarker {
    public final Sequence sequence;

    public SequenceIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override // java.lang.Iterable
    public Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
