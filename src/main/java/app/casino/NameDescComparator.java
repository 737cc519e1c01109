/*
 * Orders games by name, Z to A, by swapping the arguments.
 */
package app.casino;

import com.calbeza.component.components.melnevel.GameDictionary;

import java.util.Comparator;

/**
 * Compares game names in descending order
 */
public final class NameDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        // Because of the swap, a null name sorts after all non-null ones.
        return kotlin.comparisons.ComparisonsKt.compareValues(((GameDictionary)o2).getGameName(), ((GameDictionary)o1).getGameName());
    }
}
