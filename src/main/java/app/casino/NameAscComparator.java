/*
 * Orders games by name, A to Z.
 */
package app.casino;

import com.calbeza.component.components.melnevel.GameDictionary;

import java.util.Comparator;

/**
 * Comparisons are performed Ascending
 */
public final class NameAscComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        // compareValues places a null name before any non-null name.
        return kotlin.comparisons.ComparisonsKt.compareValues(((GameDictionary)o1).getGameName(), ((GameDictionary)o2).getGameName());
    }
}
