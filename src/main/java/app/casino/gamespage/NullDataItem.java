/*
 * A DisplayableItem with no state or behaviour of its own.
 */
package app.casino.gamespage;

import app.adapter.DisplayableItem;

public final class NullDataItem implements DisplayableItem {}
