/*
 * Searches a list of games on a background coroutine. A game matches when its name contains the
 * key, ignoring case, and it is neither a lobby nor an incentive entry. The matches go to the
 * query's listener. execute must run first. cancel and isRunning act only on the job that execute
 * last started.
 */
package com.calbeza.component.components.search

import com.calbeza.component.AppDepComponent
import app.gamesearch.SearchGameItem
import app.casino.incentive.IncentiveConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GamesSearchTask {

    class SearchQuery(
            val gameDictionaryList: List<SearchGameItem>,
            val key: String,
            val onCompleteListener: OnCompleteListener)
    {
        interface OnCompleteListener {
            fun onComplete(searchResults: List<SearchGameItem>)
        }
    }

    /**
     * Only the latest job is kept, because execute overwrites it, so cancel and isRunning cannot
     * reach an earlier search.
     */
    private var ongoingJob: Job? = null

    // Filters the dictionary off the calling thread, skipping lobby and incentive entries
    private suspend fun doSearch(query: SearchQuery): List<SearchGameItem> = withContext(Dispatchers.IO) {
        val searchResults = mutableListOf<SearchGameItem>()

        query.gameDictionaryList.forEach { game ->
            if (game.gameName.contains(query.key, true) && !isLobby(game) && !isIncentive(game)) {
                searchResults.add(game)
            }
        }

        searchResults
    }

    internal fun isIncentive(game: SearchGameItem): Boolean = IncentiveConfig.Companion.isIncentive(game)

    internal fun isLobby(game: SearchGameItem): Boolean = AppDepComponent.componentDep.gamesDictionaryProvider.isLobby(game)

    fun cancel() {
        ongoingJob?.cancel()
    }

    fun isRunning(): Boolean {
        return ongoingJob?.isActive ?: false
    }

    fun execute(query: SearchQuery) {
        ongoingJob = GlobalScope.launch {
            val results = doSearch(query)
            // The listener runs on the coroutine's thread, not the caller's. It is not called if
            // the job is cancelled before doSearch returns.
            query.onCompleteListener.onComplete(results)
        }
    }
}
