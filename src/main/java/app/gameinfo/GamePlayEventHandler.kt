/*
 * Connects game-info screens to shared orchestrator services and reacts to game-play webview and
 * game-dictionary events. The event bus subscribers only queue incoming messages.
 * handleIncomingEvents later drains that queue, turning webview open and close into
 * control-visibility messages and dictionary updates into a validity check of the game in play.
 * The bundle helpers pack game ids, a start position and an infinite-scroll flag under the
 * companion keys. Every other method forwards to the orchestrator, which is fetched from
 * AppDepComponent on each call.
 */
package app.gameinfo

import android.os.Bundle
import app.debug.DebugLog.logcatInfo
import app.events.EventHandler
import org.greenrobot.eventbus.Subscribe
import app.gameinfo.UiEventMessageWrapper as BaseUIEventHandler
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.melnevel.GameDictionary
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_WebViewFragment
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_GamesDictionaryProviderUpdated

class GamePlayEventHandler : EventHandler() {
    companion object {
        const val BUNDLE_KEY_GAMES_DICTIONARY_IDS = "BUNDLE_KEY_GAMES_DICTIONARY_IDS"
        const val BUNDLE_KEY_GAME_INFO_GAME_POS = "BUNDLE_KEY_GAME_INFO_GAME_POS"
        const val BUNDLE_KEY_INFINITE_SCROLL = "BUNDLE_KEY_INFINITE_SCROLL"
    }

    /**
     * Runs during construction, so callers need no separate setup step.
     */
    init {
        register()
    }

    override fun isShutdownRequired(): Boolean {
        return true
    }

    /**
     * A single game becomes a one-element id list, with position 0 and infinite scroll off.
     */
    fun getBundle(gameDictionary: GameDictionary): Bundle {
        return getBundleFromGamesIdsList(arrayListOf(gameDictionary.gameId))
    }

    fun getBundleFromGamesList(
        games: List<GameDictionary>,
        gamePos: Int = 0,
        infiniteScroll: Boolean = false
    ): Bundle {
        return getBundleFromGamesIdsList(getGameIdsList(games), gamePos, infiniteScroll)
    }

    /**
     * For ids [12, 34] and gamePos 1, the bundle holds [12, 34], position 1 and false; gamePos is
     * not checked against the list size.
     */
    fun getBundleFromGamesIdsList(
        games: java.util.ArrayList<Int>,
        gamePos: Int = 0,
        infiniteScroll: Boolean = false
    ): Bundle {
        return Bundle().apply {
            putIntegerArrayList(BUNDLE_KEY_GAMES_DICTIONARY_IDS, games)
            putInt(BUNDLE_KEY_GAME_INFO_GAME_POS, gamePos)
            putBoolean(BUNDLE_KEY_INFINITE_SCROLL, infiniteScroll)
        }
    }

    fun getCurrencyCode(): String {
        return getOrchestratorInterface().getClientConstantsProviderInterface().getCurrencyCode()
    }

    /**
     * A null dictionary makes this a no-op, so callers may pass an unresolved lookup directly.
     */
    fun preloadGame(gameDictionary: GameDictionary?)  {
        gameDictionary?.let {
            getOrchestratorInterface().getContentInterface().preloadGame(gameDictionary)
        }
    }

    fun getGameDictionaryListFromGameIds(gameIds: List<Int>): List<GameDictionary> {
        return getOrchestratorInterface().getGamesDictionaryProvider().getGameDictionaryListFromGameIds(gameIds)
    }

    fun getGameDictionaryFromToken(token: String?): GameDictionary? {
        return getOrchestratorInterface().getGamesDictionaryProvider().getGameDictionaryFromToken(token)
    }

    private fun getGameIdsList(list: List<GameDictionary>): ArrayList<Int> {
        return getOrchestratorInterface().getGamesDictionaryProvider().getGameIdsList(list)
    }

    private fun getOrchestratorInterface(): AppDepComponent.OrchestratorInterface {
        return AppDepComponent.getComponentDep().getOrchestratorInterface()
    }

    fun shouldPreload(): Boolean {
        return getOrchestratorInterface().getContentInterface().shouldPreloadGame()
    }

    fun stopPreloadingGame() {
        getOrchestratorInterface().getContentInterface().stopPreloadingGame()
    }

    override fun handleIncomingEvents() {
        // Loops until the queue is empty, handling every pending event in one call.
        while (hasUIEvents()) {
            val uiEvent = getUiEvent()
            // The event type must be a UIEventMessageType, since the cast throws otherwise.
            when (uiEvent.getUIEventType() as UIEventMessageType) {
                UIEventMessageType.OPEN_GAME_PLAY_WEBVIEW_FRAGMENT -> {
                    BaseUIEventHandler.invoke(UIEventMessageType.GAMEINFO_CONTROLS_INVISIBLE)
                }
                UIEventMessageType.CLOSE_GAME_PLAY_WEBVIEW_FRAGMENT -> {
                    // Preloading stops when play closes, before the info controls are shown again.
                    stopPreloadingGame()
                    BaseUIEventHandler.invoke(UIEventMessageType.GAMEINFO_CONTROLS_VISIBLE)
                }
                UIEventMessageType.GAMES_DICTIONARY_PROVIDER_UPDATED -> {
                    val gamePlayManagerInterface = AppDepComponent.getComponentDep().getOrchestratorInterface().getGamePlayManagerInterface()
                    // The game in play is reported invalid once its token no longer resolves to a dictionary entry
                    gamePlayManagerInterface.checkGamePlayStatus { gameToken, _, _, _ ->
                        if (getGameDictionaryFromToken(gameToken) == null) {
                            logcatInfo("GameDictionaryProvider informed us the game has become invalid now")
                            BaseUIEventHandler.invoke(UIEventMessageType.GAMEINFO_GAME_INVALID)
                        }
                    }
                }
                else -> null
            }

            // Every event reaches the base handler, including those already matched above.
            handleIncomingEvents(uiEvent)
        }
    }

    /**
     * Only queues the event; the work is deferred to handleIncomingEvents.
     */
    @Subscribe
    fun onEventMessage(webViewFragmentEvent: UIEventMessage_WebViewFragment) {
        addToUIEventQueue(webViewFragmentEvent)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_GamesDictionaryProviderUpdated) {
        addToUIEventQueue(eventMessage)
    }

}
