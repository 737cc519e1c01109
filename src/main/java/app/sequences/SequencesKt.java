package app.sequences;

import app.collections.ViewBindings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequencesKt extends SequenceBase {

    /**
     * Drains the source eagerly into a list before passing it to
     * ViewBindings.optimizeReadOnlyList. An endless source never returns.
     */
    public static final List toList(IterableSource iterableSource) {
        ArrayList arrayList = new ArrayList<>();
        for (Iterator iterator = iterableSource.iterator(); iterator.hasNext();) {
            Object obj = iterator.next();
            arrayList.add(obj);
        }
        return ViewBindings.optimizeReadOnlyList(arrayList);
    }
}
