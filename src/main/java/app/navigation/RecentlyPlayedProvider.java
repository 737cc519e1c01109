/*
 * Supplies the recently played game ids as a Deque of Integer.
 */
package app.navigation;

import java.util.Deque;

public interface RecentlyPlayedProvider {
    Deque<Integer> getRecentlyPlayedGamesList();
}
