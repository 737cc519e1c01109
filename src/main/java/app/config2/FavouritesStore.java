/*
 * Contract for favourite game ids, with add, remove, membership and clear operations; the list
 * comes back as a Deque of Integer ids.
 */
package app.config2;

import java.util.Deque;

/**
 * This interface defines the contract for managing favourites.
 */
public interface FavouritesStore {

    String FAVOURITES_LIST = "FavouritesList";
    String FILENAME = "FavouritesPrefs";

    public void addGameToFavourites(int gameId);
    public void removeGameFromFavourites(int gameId);
    public Deque<Integer> getFavouritesList();
    public boolean isGameInFavouritesList(int gameId);
    public void clearAllFavourites();

}
