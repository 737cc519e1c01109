/*
 * Puts games flagged new ahead of the rest.
 */
package app.casino;

import com.calbeza.component.components.melnevel.GameDictionary;

import java.util.Comparator;

/**
 * Orders new games before the others
 */
public final class NewFirstComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        // Booleans order false before true, so swapping the arguments puts true first.
        return kotlin.comparisons.ComparisonsKt.compareValues(((GameDictionary)o2).isNew(), ((GameDictionary)o1).isNew());
    }
}
