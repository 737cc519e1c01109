package app.gamesearch;

import app.adapter.DataSetProvider;

/**
 * Supplies the rows of a search page.
 */
public interface SearchPageData extends DataSetProvider {
}
