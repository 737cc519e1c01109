/*
 * Shows a swipeable pager of game information pages, one per game id passed in the arguments, with
 * a top bar for closing and toggling the favourite state. onCreate builds the game list and start
 * position, then onViewCreated sets up focus handling, restores control visibility and creates the
 * pager adapter once. Page changes update the shared position, preload the selected game, sync the
 * favourite checkbox and send analytics. EventBus messages are only queued by the subscribers;
 * uiReadyToBeUpdated later drains that queue and reacts to each event. Closing, by button or back
 * key, pops the back stack and restores the session header when its feature is enabled.
 */
package app.gameinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.FragmentStatePagerAdapter
import app.base.BaseFragment
import app.categories.PageSelectedListener
import app.navigation.FragmentSwitcher
import app.ui.event.PresentationEventMessage as UiEvent
import app.device2.LifecycleUtilsKt.addSiblingViewsFocusabilityBlocker
import app.device2.setSiblingViewsFocusability
import app.resources2.AnimIds
import app.resources2.ViewIds
import app.rooms.PragmaticBingoHelper
import app.ui.binding.GameInfoBinding
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.AppDepComponent
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.favourites.UIEventMessage_FavouritesUpdate
import com.calbeza.component.components.melnevel.GameDictionary
import com.calbeza.component.components.session_header.StickyHeaderState
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_GamePlay

class GameInfoFragment : BaseFragment<GameInfoBinding>(), FragmentSwitcher {
    private var gameDictionaryList: List<GameDictionary> = listOf()
    /**
     * True after a restore or while paused, false once resumed; while true, swipe and view
     * analytics are skipped and the saved controls visibility is reapplied in init.
     */
    private var isRotated: Boolean = false
    private var gameInfoStatePagerAdapter: GameInfoPagerAdapter? = null
    private var infiniteScroll: Boolean = false

    override fun getAnalyticsTag(): String = AnalyticsTags.Screens.Companion.gameInfoTag
    /**
     * The map holds GameName only when a current game exists, so an empty list or an out-of-range
     * position yields an empty map.
     */
    override fun getAnalyticsAttributes(): Map<String, String>? = HashMap<String, String>().apply {
        currentGameDictionary?.let {
            put("GameName", it.gameToken)
        }
    }

    /**
     * TAG serves both as the back stack entry name and the fragment tag, which lets
     * REPLACE_GAME_DETAIL pop exactly this entry later; the same open and close animations are
     * used for entering and for popping.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction = ft.apply {
        addToBackStack(TAG)
        setCustomAnimations(
                AnimIds.open_game_info,
                AnimIds.close_game_info,
                AnimIds.open_game_info,
                AnimIds.close_game_info
        )
        add(ViewIds.mainContainer, this@GameInfoFragment, TAG)
    }

    /**
     * Looked up on every access rather than cached.
     */
    private val gameInfoProvider get() = AppDepComponent.componentDep.gameInfoProvider

    /**
     * Also runs on a restore, because the adapter field is null in a new instance; the favourite
     * state and preloading are only set up on a fresh start.
     */
    fun initPagerAdapter(savedInstanceState: Bundle?) {
        gameInfoStatePagerAdapter = createGameInfoStatePagerAdapter().also { adapter ->
            binding.fragmentPagerContainer.apply {
                setAdapter(adapter)

                addOnPageChangeListener(PageSelectedListener(this@GameInfoFragment, 1))

                // With infinite scrolling this is the shifted middle position computed in
                // onCreate, not the position from the arguments.
                setCurrentItem(currentGamePos)
                if (currentGamePos == 0)
                    onGameInfoPageSelected(currentGamePos)
            }
        }

        if (savedInstanceState == null) {
            // Set before init attaches the checked listener, so this assignment does not reach
            // onClickFavourite.
            binding.includeTopBar.checkBoxFavourite.isChecked = currentGameDictionary?.gameId?.let {
                AppDepComponent.componentDep.favouritePrefsInterface.isGameInFavouritesList(it)
            } ?: false
        }

        if (savedInstanceState == null) {
            preloadCurrentGame()
            binding.includeTopBar.topBar.requestFocus()
        }
    }

    private fun createGameInfoStatePagerAdapter() = GameInfoPagerAdapter(childFragmentManager)

    /**
     * Runs only when the page really changes; the swipe is tagged while currentGamePos still holds
     * the old page, and only then is the new position stored.
     */
    private fun onGameInfoPageSelected(position: Int) {
        if (currentGamePos != position) {
            tagGameSwiped(currentGamePos, position)
            currentGamePos = position
            preloadCurrentGame()
            // The listener is attached by now, so this also calls onClickFavourite, which writes
            // nothing because the checkbox now agrees with the stored preference.
            binding.includeTopBar.checkBoxFavourite.isChecked = currentGameDictionary?.gameId?.let {
                AppDepComponent.componentDep.favouritePrefsInterface.isGameInFavouritesList(it)
            } ?: false
            tagGameViewed()
        }
    }

    private fun preloadCurrentGame() {
        // Skipped when the fragment is not attached, which matters for the delayed call posted
        // after GAMEPLAY_IS_FINISHED.
        if(isAttached && gameInfoProvider.shouldPreload()) {
            gameInfoProvider.preloadGame(currentGameDictionary)
        }
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): GameInfoBinding =
            GameInfoBinding.inflate(inflater, container, false)

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in init with a default of true, so a missing key shows the controls.
        outState.putBoolean(
                CONTROLS_VISIBILITY_KEY,
                binding.controlsContainer.visibility == View.VISIBLE)

        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The game list has to be filled before currentGamePos is derived, since fakeItemCount
        // depends on its size.
        arguments?.let { bundle ->
            val gameIds = bundle.getIntegerArrayList(BUNDLE_KEY_GAMES_DICTIONARY_IDS)
            gameIds?.let {
                gameDictionaryList = gameInfoProvider.getGameDictionaryListFromGameIds(it)
            }
            infiniteScroll = bundle.getBoolean(BUNDLE_KEY_INFINITE_SCROLL, false)
            val pos = bundle.getInt(BUNDLE_KEY_GAME_INFO_GAME_POS)
            // Starts in the middle of the repeated range so both directions can be swiped.
            // Example: 3 games and pos 1 give fakeItemCount 30000, a start of 15001, and 15001 % 3
            // maps back to game 1.
            currentGamePos = if(infiniteScroll) pos + (fakeItemCount / 2) else pos
        }

        if (savedInstanceState != null) {
            isRotated = true
        } else {
            // Only on a fresh creation; closing sets SHOW_REQUIRED again in
            // onGameInfoClosedByUser.
            if (AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SessionHeaderSweden)) {
                AppDepComponent.componentDep.sessionHeaderProvider.setStickyHeaderState(StickyHeaderState.HIDE_ALLOWED)
            }
        }

        super.onCreate(savedInstanceState)
    }

    private fun updateSeSessionHeader() {
        if (AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SessionHeaderSweden)) {
            AppDepComponent.componentDep.navBarProvider.showSessionHeader()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFocusability()
        // Focus blocking is set up before init so it is in place while the pager and listeners are
        // created.
        init(savedInstanceState)
    }

    override fun onDestroyView() {
        // Pairs with the registration made in initFocusability, so the listener does not outlive
        // the view binding it reads.
        cleanUpOnReturnedFocusabilityRestorer()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        isRotated = true
    }

    override fun onResume() {
        super.onResume()
        isRotated = false
    }

    // region Focusability

    private val backStackChangedListener = FragmentManager.OnBackStackChangedListener {
        // Runs when this fragment is on top again after another one was popped: sibling views
        // regain focusability, and the controls take focus and announce it to accessibility
        // services.
        if (isFrontFragment()) {
            val siblings = binding.root
            siblings.setSiblingViewsFocusability(true)

            with (binding.controlsContainer) {
                requestFocus()
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }

    private fun initFocusability() {
        val siblings = binding.root
        addSiblingViewsFocusabilityBlocker(lifecycle, siblings)
        initOnReturnedFocusabilityRestorer()
    }

    private fun initOnReturnedFocusabilityRestorer() {
        fragmentManager?.addOnBackStackChangedListener(backStackChangedListener)
    }

    private fun cleanUpOnReturnedFocusabilityRestorer() {
        fragmentManager?.removeOnBackStackChangedListener(backStackChangedListener)
    }

    // endregion

    private fun init(savedInstanceState: Bundle?) {
        updateBingoPragmaticColors()

        // A fresh start keeps the visibility from the layout; only a restored or paused fragment
        // reapplies the saved value.
        if (isRotated) {
            val controlsVisibility = savedInstanceState?.getBoolean(CONTROLS_VISIBILITY_KEY, true) ?: true
            binding.controlsContainer.visibility = if (controlsVisibility) View.VISIBLE else View.INVISIBLE
        }
        if (gameInfoStatePagerAdapter == null) {
            initPagerAdapter(savedInstanceState)
        }
        binding.includeTopBar.run {
            imageButtonClose.setOnClickListener { onClickClose() }
            checkBoxFavourite.setOnCheckedChangeListener { _, isChecked -> onClickFavourite(isChecked) }
        }
    }

    override fun onBackKeyPressed(): Boolean {
        when {
            // If the fragment is leaving or covered, only the session header is refreshed;
            // otherwise the full close handling runs, and the base class then handles the key in
            // both cases.
            isDetached || isRemoving || !isFrontFragment() -> updateSeSessionHeader()
            fragmentManager != null -> onGameInfoClosedByUser()
        }

        return super.onBackKeyPressed()
    }

    private fun onClickClose() {
        // The back stack pop is requested first, and the close events and header updates follow.
        fragmentManager?.popBackStack()
        onGameInfoClosedByUser()
    }

    private fun onGameInfoClosedByUser() {
        // Header state is set to SHOW_REQUIRED before showSessionHeader, undoing the HIDE_ALLOWED
        // set on creation.
        if (AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SessionHeaderSweden)) {
            AppDepComponent.componentDep.sessionHeaderProvider.setStickyHeaderState(StickyHeaderState.SHOW_REQUIRED)
        }
        presentationLayer?.stopPreloadingGame()
        UiEventMessageWrapper.invoke(UIEventMessageType.GAME_INFO_CLOSE)
        updateSeSessionHeader()
    }

    fun onClickFavourite(isChecked: Boolean) {
        currentGameDictionary?.let { gameDictionary ->
            val gameId = gameDictionary.gameId
            val favouritePrefsInterface = AppDepComponent.componentDep.favouritePrefsInterface
            // Writes happen only when the checkbox and the stored state disagree, so repeating the
            // same value adds or removes nothing.
            val isFavourite = favouritePrefsInterface.isGameInFavouritesList(gameId)

            if (isChecked && !isFavourite) {
                favouritePrefsInterface.addGameToFavourites(gameId)
            } else if (!isChecked && isFavourite) {
                favouritePrefsInterface.removeGameFromFavourites(gameId)
            }

            UIEventMessage_FavouritesUpdate(UIEventMessageType.FAVOURITES_UPDATE)
        }
    }

    override fun uiReadyToBeUpdated() {
        // Drains the whole queue filled by the @Subscribe handlers; each event is handled here and
        // then also passed to the base class.
        while (hasUIEvents()) {
            getUiEvent().let {
                when (it.uiEventType) {
                    UIEventMessageType.GAMEINFO_CONTROLS_VISIBLE -> handleControlsContainerVisibility(true)
                    UIEventMessageType.GAMEINFO_CONTROLS_INVISIBLE -> handleControlsContainerVisibility(false)
                    UIEventMessageType.GAMEINFO_GAME_INVALID -> onClickClose()
                    UIEventMessageType.REPLACE_GAME_DETAIL -> {
                        // Removes this fragment's back stack entry and everything above it, then
                        // asks for a new game detail screen only if the payload is a Bundle.
                        fragmentManager?.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        (it.dataObject as? Bundle)?.let { bundle ->
                            UiEvent.invoke(UIEventMessageType.SHOW_GAME_DETAIL, bundle)
                        }
                    }
                    // Preloading runs PRELOAD_GAME_DELAY ms later on the root view's message
                    // queue, and the attachment check in preloadCurrentGame still applies then.
                    UIEventMessageType.GAMEPLAY_IS_FINISHED -> binding.root.postDelayed({
                        preloadCurrentGame()
                    }, PRELOAD_GAME_DELAY.toLong())
                    else -> {
                    }
                }
                super.uiReadyToBeUpdated(it)
            }
        }
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_GamePlay) {
        // Only queues the message; it is handled when uiReadyToBeUpdated runs.
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UiEventMessageWrapper) {
        addToUIEventQueue(eventMessage)
    }

    private fun updateBingoPragmaticColors() {
        PragmaticBingoHelper.run {
            setBingoPragmaticTransparentBackground(binding.includeTopBar.topBar)
            setBingoPragmaticBackground(binding.root.context, binding.controlsContainer)
        }
    }

    private fun handleControlsContainerVisibility(isVisible: Boolean) {
        with(binding.controlsContainer) {
            visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun tagGameViewed() {
        if (!isRotated) {
            analyticsTagScreen()
        }
    }

    /**
     * Works with real list indices, so moving between two copies of the same game sends no event.
     * Example: 3 games with infinite scroll, pages 15002 to 15003 map to games 2 and 0 and are
     * tagged.
     */
    private fun tagGameSwiped(currentPos: Int, futurePos: Int) {
        if(!isRotated) {
            val realCurrentPos = getRealPosition(currentPos)
            val realFuturePos = getRealPosition(futurePos)

            if (realCurrentPos != realFuturePos) {
                val source = gameDictionaryList[realCurrentPos].gameToken
                val destination = gameDictionaryList[realFuturePos].gameToken
                val attributes = hashMapOf(
                        AnalyticsTags.AttributeKeys.SOURCE.key to source,
                        AnalyticsTags.AttributeKeys.DESTINATION.key to destination
                )

                AppDepComponent.componentDep.analyticsHandler.tagEvent(AnalyticsTags.Events.GAME_INFO_SWIPED.tag, attributes)
            }
        }
    }

    /**
     * Page count used for infinite scrolling; with 3 games it is 30000.
     */
    private val fakeItemCount get() = FAKE_INFINITE_REPEATS * realItemCount

    private val realItemCount get() = gameDictionaryList.size

    private fun getRealPosition(position: Int): Int {
        return if (infiniteScroll) {
            // Folds any pager position onto the list. Example: 15005 % 3 = 2.
            position % realItemCount
        } else position
    }

    val currentGameDictionary: GameDictionary?
        get() {
            val realPosition = getRealPosition(currentGamePos)
            // Returns null for an empty list or a position past its end.
            if (gameDictionaryList.isNotEmpty() && gameDictionaryList.size > realPosition)
                return gameDictionaryList[realPosition]

            return null
        }

    inner class GameInfoPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        /**
         * Many pager positions map to the same game, so each real game can get several page
         * fragments created over time.
         */
        override fun getItem(position: Int): Fragment = GameInfoSubFragment.getInstance(gameDictionaryList[getRealPosition(position)])
        /**
         * Without infinite scroll the pager shows each game once.
         */
        override fun getCount(): Int = if(infiniteScroll) fakeItemCount else realItemCount
    }

    companion object {
        const val BUNDLE_KEY_GAMES_DICTIONARY_IDS = "BUNDLE_KEY_GAMES_DICTIONARY_IDS"
        const val BUNDLE_KEY_GAME_INFO_GAME_POS = "BUNDLE_KEY_GAME_INFO_GAME_POS"
        const val BUNDLE_KEY_INFINITE_SCROLL = "BUNDLE_KEY_INFINITE_SCROLL"
        private const val CONTROLS_VISIBILITY_KEY = "controlsVisibility"
        private const val PRELOAD_GAME_DELAY = 500

        @JvmField
        val TAG: String = GameInfoFragment::class.java.canonicalName

        @JvmStatic
        fun forwardPagerPageSelected(fragment: GameInfoFragment, position: Int) = fragment.onGameInfoPageSelected(position)

        @JvmStatic
        fun forwardBackStackChanged(fragment: GameInfoFragment) = fragment.backStackChangedListener.onBackStackChanged()

        @JvmStatic
        fun onSwitchChanged(fragment: GameInfoFragment, button: CompoundButton, isChecked: Boolean) = fragment.onClickFavourite(isChecked)

        // The pager repeats the list this many times to emulate infinite scrolling
        private const val FAKE_INFINITE_REPEATS = 10_000

        /**
         * Kept in the companion object, so the value is shared by all instances of this fragment
         * and survives recreation of an instance.
         */
        private var currentGamePos: Int = 0
    }
}
