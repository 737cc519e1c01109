package app.adapter;

/**
 * A list row that carries its own display order; DisplayableItemComparator sorts by it.
 */
public interface DisplayableItem2 extends DisplayableItem {
    int getDisplayOrder();
}
