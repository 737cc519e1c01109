package app.gamesearch

import com.calbeza.component.components.search.GamesSearchTask

/**
 * Runs game searches on a GamesSearchTask. A new search cancels the one still running, so only
 * the latest text reports results.
 */
class GamesSearchController {
    private val searchTask = GamesSearchTask()

    val isRunning: Boolean
        get() = searchTask.isRunning()

    fun search(key: String, games: List<SearchGameItem>, listener: GamesSearchTask.SearchQuery.OnCompleteListener) {
        searchTask.cancel()
        searchTask.execute(GamesSearchTask.SearchQuery(games, key, listener))
    }

    fun cancel() {
        searchTask.cancel()
    }
}
