/*
 * Collects a sequence into a read-only list.
 */
package app.sequences;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.sequences.Sequence;

public final class SequencesKt extends SequenceBase {

    /**
     * Consumes the whole source, so an endless sequence never returns. optimizeReadOnlyList yields
     * an empty list for no elements and a single-element list for one.
     */
    public static final List toList(Sequence iterableSource) {
        ArrayList arrayList = new ArrayList<>();
        for (Iterator iterator = iterableSource.iterator(); iterator.hasNext();) {
            Object obj = iterator.next();
            arrayList.add(obj);
        }
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }
}
