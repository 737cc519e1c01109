/*
 * Declares storage operations for recently played game ids (add, remove, clear and a membership
 * check), with constants for a file name, a list key and a maximum of 10.
 */
package app.navigation;

import java.util.Deque;

public interface RecentlyPlayedStore {

    String FILENAME = "RecentlyPlayedPrefs";

    String RECENTLY_PLAYED_LIST = "RECENTLY_PLAYED_LIST";

    int RECENTLY_PLAYED_MAX = 10;

    void addGameToRecentlyPlayed(int bmGameId);
    void removeGameFromRecentlyPlayed(int bmGameId);
    void clearRecentlyPlayedList();
    boolean isGameInRecentlyPlayedList(int bmGameId);

    Deque<Integer> getRecentlyPlayedList();
}
