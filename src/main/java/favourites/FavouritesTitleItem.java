/*
 * Stateless marker item that places the favourites title row in the list.
 */
package favourites;

import app.adapter.DisplayableItem;

public final class FavouritesTitleItem implements DisplayableItem {
}
