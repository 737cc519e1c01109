package app.adapter;

import java.util.Comparator;

/**
 * Sorts ordered rows by ascending display order. Every item sorted must be a DisplayableItem2.
 */
public final class DisplayableItemComparator implements Comparator<DisplayableItem> {
    @Override
    public int compare(DisplayableItem first, DisplayableItem second) {
        return Integer.compare(((DisplayableItem2) first).getDisplayOrder(), ((DisplayableItem2) second).getDisplayOrder());
    }
}
