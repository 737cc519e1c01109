/*
 * Keeps the game search state for the search screen: the query, the latest results and the two
 * game lists it can search. Bus messages are queued by the @Subscribe receivers and drained in
 * handleIncomingEvents, where list updates rerun the search and failures map to search update
 * screen events. Searches run in a GamesSearchController whose completion callback stores the
 * results. getSearchResultData then turns those results, suggested searches or a not-found entry
 * into rows for the adapter. A feature flag decides whether the full list or the partial list is
 * searched.
 */
package app.gamesearch

import app.adapter.DisplayableItem
import app.error2.ErrorUiEvent
import app.events.EventHandler
import app.ui.event.EventMessage
import app.ui.event.PresentationEventMessage
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.AppDepComponent
import com.calbeza.component.analytics.AnalyticsTags.AttributeKeys
import com.calbeza.component.analytics.AnalyticsTags.Events
import com.calbeza.component.components.casino.search.SuggestedSearchHeader
import com.calbeza.component.components.casino.search.SuggestedSearchItem
import com.calbeza.component.components.games_all.UIEventMessage_GamesAllDataUpdated
import com.calbeza.component.components.search.AllGamesDictionary
import com.calbeza.component.components.search.GameNotFoundDictionary
import com.calbeza.component.components.search.GamesSearchTask
import com.calbeza.component.components.search.PartialGameDictionary
import com.calbeza.component.components.search.PartialGamesDictionary
import com.calbeza.component.components.search.SearchUiUpdate
import com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated
import com.calbeza.component.components.search.UIEventMessage_SearchUpdate
import com.calbeza.component.enums.GameInfoRequestSource
import com.calbeza.component.feeds.GameDetailData
import com.calbeza.component.feeds.SuggestedSearch
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_ApplicationError
import com.calbeza.component.uiEvents.UIEventMessage_EventCacheRequestData
import com.calbeza.component.uiEvents.UIEventMessage_GameDetailDataObtained

class GameSearchController : EventHandler() {

    /**
     * Only one of these two lists is searched at a time, picked by getAppropriateGameDictionary.
     */
    var allGamesDictionary = AllGamesDictionary()
        private set
    var partialGamesDictionary = PartialGamesDictionary()
        private set

    var searchString: String = ""
        private set
    var searchResult: List<SearchGameItem> = emptyList()
        private set

    /**
     * A var so that shutdownProcess can swap in a new provider after cancelling the old one.
     */
    private var gamesSearchResultProvider = GamesSearchController()

    init {
        register()
    }

    //region Controller

    fun onSearchTextUpdated(text: String) {
        // Compared before the assignment, so repeating the same text, e.g. "ab" then "ab",
        // searches again only if no search is running.
        val textChanged = searchString != text
        this.searchString = text
        // Empty text skips searching and clears the results, which lets getSearchResultData show
        // suggested searches.
        if (text.isEmpty()) {
            searchResult = emptyList()
            sendUiEvent(SearchUiUpdate.Event.ON_DATA_SET_CHANGED)
        } else if (textChanged || !gamesSearchResultProvider.isRunning) {
            search()
        }
    }

    override fun shutdownProcess() {
        allGamesDictionary.gamesList = emptyList()
        partialGamesDictionary.gamesList = emptyList()
        searchResult = emptyList()
        gamesSearchResultProvider.cancel()
        gamesSearchResultProvider = GamesSearchController()
        // The query is unchanged here, so a non-empty string searches again only if the new
        // provider is not running, and an empty one just signals a data change.
        onSearchTextUpdated(searchString)
    }

    //endregion Controller

    //region Event receivers

    @Subscribe
    fun onEventMessage(event: UIEventMessage_GamesAllDataUpdated) {
        // Receivers only enqueue; the work happens later in handleIncomingEvents.
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: UIEventMessage_PartialGamesContentUpdated) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: UIEventMessage_ApplicationError<*>) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: UIEventMessage_EventCacheRequestData) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: UIEventMessage_GameDetailDataObtained) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: EventMessage<*>) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: ErrorUiEvent) {
        addToUIEventQueue(event)
    }
    //endregion Event receivers

    //region Process events

    override fun handleIncomingEvents() {
        // Drains the whole queue, handing every event to the base class after the switch whatever
        // its type.
        while (hasUIEvents()) {
            val event = uiEvent
            when (event.uiEventType) {
                UIEventMessageType.EVENT_CACHE_REQUEST_DATA,
                UIEventMessageType.CHANGELOG_FEED_API,
                UIEventMessageType.CONNECTIVITY_FAIL_RETRY -> {
                    // The spinner shows only while the searched list is still empty; the event
                    // cache is then asked to post events for this handler.
                    sendProgressBarVisible(getAppropriateGameDictionary().gamesList.isEmpty())
                    AppDepComponent.getComponentDep().eventCacheInterface.postEvents(this)
                }

                UIEventMessageType.GAME_DETAIL_DATA_OBTAINED -> {
                    // Cast to a nullable type, so a missing payload is ignored by
                    // onGameDetailObtained.
                    val gameDetailData = event.dataObject as GameDetailData?
                    onGameDetailObtained(gameDetailData)
                }

                UIEventMessageType.NETWORK_REQUEST_FAILURE_PARTIAL_GAMES,
                UIEventMessageType.NETWORK_REQUEST_FAILURE_GAME_DETAIL -> {
                    sendUiEvent(SearchUiUpdate.Event.SHOW_FAILED_TO_LOAD_SCREEN)
                }

                UIEventMessageType.CSP_ERROR_SHOW_APPLICATION_ERROR,
                UIEventMessageType.USER_COUNTRY_LOCATION_RESTRICTED -> {
                    sendUiEvent(SearchUiUpdate.Event.ON_APPLICATION_ERROR_SCREEN)
                }

                UIEventMessageType.PARTIAL_GAMES_UPDATED -> {
                    // The stored partial list is replaced only when the content provider returns
                    // one; otherwise no search runs.
                    AppDepComponent.getComponentDep().contentProviderInterface.partialGamesDictionary?.let { partialGamesDictionary = it; onGamesUpdated() }
                }

                UIEventMessageType.GAMES_ALL_DATA_UPDATED -> {
                    val allGames = AppDepComponent.getComponentDep().contentProviderInterface.casinoGamesAllData
                    // Unlike the partial case, the full list is taken as returned and the search
                    // always reruns.
                    allGamesDictionary.gamesList = allGames
                    onGamesUpdated()
                }
                else -> {}
            }

            // call super to continue the processing cycle.
            super.handleIncomingEvents(event)
        }
    }

    override fun isShutdownRequired() = true

    /**
     * Cancels the current search; state and bus registration are left as they are.
     */
    fun onDestroy() {
        gamesSearchResultProvider.cancel()
    }

    //endregion Process events

    //region Helper functions

    private fun onGameDetailObtained(data: GameDetailData?) {
        // The progress bar is hidden for any detail, but only details requested from search go on
        // to build a SHOW_GAME_DETAIL message.
        data ?: return
        sendProgressBarVisible(false)
        if (data.gameInfoRequestSource == GameInfoRequestSource.SEARCH) {
            val eventData = data.asBundle()
            PresentationEventMessage(UIEventMessageType.SHOW_GAME_DETAIL, eventData)
        }
    }

    /**
     * Asks the view to refocus the search box, then reruns the current query against the new list.
     */
    private fun onGamesUpdated() {
        sendUiEvent(SearchUiUpdate.Event.REQUEST_SEARCH_FOCUS)
        search()
    }

    private fun search() {
        getAppropriateGameDictionary()?.let {
            @Suppress("UNCHECKED_CAST")
            gamesSearchResultProvider.search(searchString, it.gamesList as List<SearchGameItem>, object : GamesSearchTask.SearchQuery.OnCompleteListener {
                override fun onComplete(result: List<SearchGameItem>) {
                    this@GameSearchController.searchResult = result
                    sendUiEvent(SearchUiUpdate.Event.ON_DATA_SET_CHANGED)
                }
            })
        }
    }

    private fun sendProgressBarVisible(visible: Boolean) {
        sendUiEvent(SearchUiUpdate.Event.SET_PROGRESS_BAR_VISIBLE, visible)
    }

    private fun sendUiEvent(event: SearchUiUpdate.Event, obj: Any? = null) {
        // Wraps the event and its optional payload, such as the progress flag or a game
        // dictionary, in a search update message.
        UIEventMessage_SearchUpdate(SearchUiUpdate(event, obj))
    }

    private fun tagGameClicked(gameToken: String) {
        val event = Events.SEARCH_GAME_TAPPED.tag
        // Sends a single attribute, the game token, with the search-tap analytics event.
        val attributes = HashMap<String, String>().apply { put(AttributeKeys.GAME_TOKEN.key, gameToken) }
        AppDepComponent.getComponentDep().analyticsHandler.tagEvent(event, attributes)
    }

    fun requestGameDetail(gameToken: String) {
        AppDepComponent.getComponentDep().contentProviderInterface.requestGameDetail(gameToken, GameInfoRequestSource.SEARCH)
    }

    fun getAppropriateGameDictionary(): GamesListContainer<*> {
        // With the GamesAllProvider feature on, the full games list is used; otherwise the partial
        // list.
        return if (AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.GamesAllProvider)) {
            allGamesDictionary
        } else {
            partialGamesDictionary
        }
    }

    private fun getNoResults(): GameNotFoundDictionary = GameNotFoundDictionary()

    //endregion Helper functions

    //region Public functions

    fun getSearchResultData(): List<DisplayableItem> {
        val result = ArrayList<DisplayableItem>()

        // Rows come from the search results when there are any; otherwise from suggestions or a
        // not-found entry.
        if (searchResult.isEmpty()) {
            val hasSearchData = AppDepComponent.getComponentDep().contentProviderInterface.hasSearchData()
            val searchData = if (hasSearchData) AppDepComponent.getComponentDep().contentProviderInterface.searchData.suggestedSearch else null
            // Suggestions appear only for an empty query with non-empty suggested data; e.g. a
            // query "xyz" with no matches gives one GameNotFoundDictionary row.
            if (!hasSearchData || !searchString.isEmpty() || searchData.isNullOrEmpty()) {
                result.add(getNoResults())
            } else {
                result.add(SuggestedSearchHeader())
                // Header first, then items in ascending order, so orders 3 and 1 list as 1 then 3.
                searchData.sortedWith(SuggestedSearchComparator()).forEach {
                    result.add(SuggestedSearchItem(it))
                }
            }
        } else {
            result.addAll(searchResult)
        }

        return result
    }

    fun onPartialGameDictionaryClicked(partialGameDictionary: PartialGameDictionary): Boolean {
        val gameToken = partialGameDictionary.gameToken
        tagGameClicked(gameToken)

        val gameDictionary = AppDepComponent.getComponentDep().gamesDictionaryProvider.getGameDictionaryFromToken(gameToken)
        // True means the detail must be fetched because no dictionary is known for the token;
        // false means the info was sent straight to the view.
        return if (gameDictionary == null) {
            requestGameDetail(gameToken)
            true
        } else {
            sendUiEvent(SearchUiUpdate.Event.SHOW_GAME_INFO, gameDictionary)
            false
        }
    }
    //endregion Public functions

    //region Inner classes

    class SuggestedSearchComparator : Comparator<SuggestedSearch> {
        override fun compare(lhs: SuggestedSearch, rhs: SuggestedSearch): Int {
            // Ascending by order; equal orders compare as 0, so sortedWith keeps their input
            // order.
            return lhs.order.compareTo(rhs.order)
        }
    }

    //endregion Inner classes
}
