package app.adapter;

/**
 * A row of a delegate-driven list. Each AdapterDelegate decides by type which items it shows.
 */
public interface DisplayableItem {
}
