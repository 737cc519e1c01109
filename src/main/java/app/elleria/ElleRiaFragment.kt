/*
 * Shows a vertical list page whose rows come from the ElleRiaModel provider, with each row type
 * drawn by a delegate registered in init. Event-bus messages and argument changes are only queued
 * with addToUIEventQueue, then applied in uiReadyToBeUpdated, which refreshes the list, shows or
 * removes the fail-to-load child, re-reads arguments or rebuilds the adapter, and finally sets the
 * progress bar by whether content exists. Scroll position and delegate state go into one Bundle on
 * save or view destruction and come back in onViewStateRestored, falling back to a bundle kept by
 * the presentation layer under TAG. Arguments either launch a game at once or open a game info
 * page.
 */
package app.elleria

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.ViewHolderType
import com.calbeza.component.analytics.AnalyticsTags.Events
import com.calbeza.component.components.featured_page.ElleRiaUpdate
import com.calbeza.component.components.featured_page.UIEventMessage_ElleRiaUpdate
import com.calbeza.component.components.rooms.RoomsGameWrapper
import com.calbeza.component.components.rooms.UIEventMessage_RoomsData
import com.calbeza.component.components.rooms.UIEventMessage_RoomsDataUpdated
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_Local
import com.calbeza.component.uiEvents.UIEventMessage_SelectBottomNavItem
import app.adapter.DataSetProvider
import app.adapter.DisplayAdapter
import app.adapter.DisplayableItem
import app.adapter.ItemClickListener
import app.base.BaseFragment
import app.casino.incentive.IncentiveAdapterDelegate
import app.casino.incentive.IncentiveConfig
import app.casino.incentive.IncentiveStatusMessage
import app.error2.FailToLoadOnHomeScreenFragment
import org.greenrobot.eventbus.Subscribe
import app.lanmeno.LanmeNoStandardDelegate
import app.melnevel.HorizontalSliderAdapter
import app.jackpot.JackpotSliderDelegate
import app.jackpot2.DualDropBannerDelegate
import app.navigation.FragmentSwitcher
import app.mirizo.MiriZoRowDelegate
import app.resources2.AnimIds
import app.resources2.ViewIds
import app.rooms.PragmaticBingoHelper
import app.rooms.RoomsSliderDelegate
import app.transitions.FragmentTransitions
import app.ui.binding.FeaturePageBinding
import footer.FooterAdapterDelegate

/**
 * As a FragmentSwitcher, it supplies getShowFragmentTransaction, which adds this fragment under
 * TAG.
 */
class ElleRiaFragment : BaseFragment<FeaturePageBinding>(), FragmentSwitcher {
    /**
     * Layout manager state captured in onPause and put back in onResume; null until the first
     * pause, so the first resume restores nothing.
     */
    private var recyclerParcel: Parcelable? = null
    /**
     * Built in init and set to null in onDestroyView; every use goes through ?. so calls after the
     * view is gone do nothing.
     */
    private var pageRecyclerAdapter: DisplayAdapter? = null
    /**
     * Set true by onSaveInstanceState and back to false on resume and restore; onDestroyView
     * builds its own bundle only while it is false.
     */
    private var onSaveInstanceWasCalled = false

    /**
     * Looked up from the dependency component on every access, not cached.
     */
    private val elleRiaProvider: ElleRiaModel
        get() = AppDepComponent.getComponentDep().elleRiaProvider

    /**
     * Flags the incentive provider to fetch status again, only when IncentiveConfig reports
     * incentives enabled; called from onPause.
     */
    private fun checkForMercenaries() {
        if (IncentiveConfig.Companion.isIncentiveEnabled()) {
            AppDepComponent.getComponentDep().incentiveProvider.setShouldGetIncentiveStatus(true)
        }
    }

    /**
     * Shows the progress bar while the provider has no content and hides it once it has; runs
     * after every drain of the UI event queue.
     */
    private fun dependencyCheck() {
        setProgressBarVisible(eventDependencyCheckFailed())
    }

    /**
     * Reads the parcelable under "BUNDLE_KEY_GAMES_DICTIONARY_WRAPPER" and passes it with the row
     * position to the game info page; a null data bundle gives a null parcelable, and the page is
     * still asked to open.
     */
    private val onItemClickListener: ItemClickListener = object : ItemClickListener {
        override fun onItemClick(item: DisplayableItem, position: Int, data: Bundle?) {
            val parcelable: Parcelable? = data?.getParcelable("BUNDLE_KEY_GAMES_DICTIONARY_WRAPPER")
            val presentationLayer = presentationLayer
            presentationLayer?.showGameInfoPage(position, parcelable)
        }
    }

    /**
     * Takes one of two paths. When DEEPLINK_KEY_DIRECT_LAUNCH is true, the game is presented at
     * once and a play tap is tagged in analytics; otherwise the provider derives a container from
     * the arguments, which may be null, and the info page opens only if games come back.
     */
    private fun handleArguments() {
        val arguments = arguments
        if (arguments != null && arguments.getBoolean("DEEPLINK_KEY_DIRECT_LAUNCH", false)) {
            val gamesDictionaryProvider = AppDepComponent.getComponentDep().gamesDictionaryProvider

            val gameToken = arguments.getString("GAME_ID")
            val gameDictionaryFromToken = gamesDictionaryProvider.getGameDictionaryFromToken(gameToken)
            val dict = gameDictionaryFromToken ?: RoomsGameWrapper(
                arguments.getString("GAME_ID", PragmaticBingoHelper.lobbyGameToken)
            )
            // Removing both keys makes the launch one-shot: later runs of handleArguments, from
            // REINIT or HANDLE_ARGUMENTS_UPDATED, take the else branch instead of presenting the
            // same game again.
            arguments.remove("DEEPLINK_KEY_DIRECT_LAUNCH")
            arguments.remove("GAME_ID")
            val orchestratorInterface = AppDepComponent.getComponentDep().orchestratorInterface
            val gamePlayManagerInterface = orchestratorInterface.gamePlayManagerInterface
            gamePlayManagerInterface.presentGame(dict, false)
            val analyticsHandler = AppDepComponent.getComponentDep().analyticsHandler
            analyticsHandler.tagGame(Events.PLAY_BUTTON_TAPPED.tag, dict)
        } else {
            val dictionariesContainer = elleRiaProvider.getGameDictionariesContainer(arguments)
            val gameDictionariesFromContainer = elleRiaProvider.getGameDictionariesFromContainer(dictionariesContainer)
            gameDictionariesFromContainer?.let { games ->
                presentationLayer?.showGameInfoPage(elleRiaProvider.getPosition(dictionariesContainer), games)
            }
        }
    }

    /**
     * Runs from onViewCreated and again on a REINIT event; each run makes a new adapter with new
     * delegate instances.
     */
    private fun init() {
        // Initiate and set the adapter
        pageRecyclerAdapter = DisplayAdapter(object : DataSetProvider {
            // The rows are fetched from the provider each time the adapter asks, so
            // notifyDataSetChanged alone picks up new content.
            override fun <T> getDataSet(): MutableList<DisplayableItem>? {
                return elleRiaProvider.getElleRiaDataSet()
            }

            override fun getParameters(): Bundle {
                return Bundle()
            }
        }, onItemClickListener)

        pageRecyclerAdapter?.apply {
            delegatesManager?.apply {
                addDelegate(ViewHolderType.PROMO_HEADER_ROW, MiriZoRowDelegate())
                addDelegate(ViewHolderType.HORIZONTAL_CATEGORY_SLIDER, HorizontalSliderAdapter())
                addDelegate(ViewHolderType.JACKPOT_HORIZONTAL_CATEGORY_SLIDER, JackpotSliderDelegate())

                // Without this feature, no delegate is registered for DUALDROP_JACKPOT_SLIDER
                // rows.
                if (AppDepComponent.getComponentDep().hardcodedFeaturesProvider.isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.DualDropBanner))
                    addDelegate(ViewHolderType.DUALDROP_JACKPOT_SLIDER, DualDropBannerDelegate())

                addDelegate(ViewHolderType.FOOTER, FooterAdapterDelegate())
                addDelegate(ViewHolderType.LANMENO, LanmeNoStandardDelegate())
                addDelegate(ViewHolderType.BINGO_ROOMS_HORIZONTAL_SLIDER, RoomsSliderDelegate())
                if (IncentiveConfig.Companion.isIncentiveEnabled()) {
                    addDelegate(ViewHolderType.INCENTIVE_BANNER, IncentiveAdapterDelegate())
                }
            }
        }

        val context = binding.root.context
        val mainContainer = binding.mainContainer
        PragmaticBingoHelper.setBingoPragmaticBackground(context, mainContainer)
        // Apply the adapters to the page recycler.
        binding.elleRiaRecyclerView.adapter = pageRecyclerAdapter
        val linearLayoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        binding.elleRiaRecyclerView.layoutManager = linearLayoutManager

        // The list is refreshed before handleArguments, so any game launch or info page it starts
        // comes after the page has its rows.
        notifyDataSetChanged()

        handleArguments()
    }

    /**
     * True while a child is registered under FailToLoadOnHomeScreenFragment.TAG; saved so the
     * error view is shown again after restore.
     */
    private val isShowingChildFailToLoad: Boolean
        get() = childFragmentManager.findFragmentByTag(FailToLoadOnHomeScreenFragment.TAG) != null

    private fun notifyDataSetChanged() {
        pageRecyclerAdapter?.notifyDataSetChanged()
    }

    /**
     * Called after a successful data set change, so the error child goes away once content
     * arrives.
     */
    private fun removeChildFailToLoad() {
        presentationLayer?.removeFragmentByTag(FailToLoadOnHomeScreenFragment.TAG, childFragmentManager, false)
    }

    /**
     * Hides the list, restores scroll and each delegate's state from one bundle, and makes the
     * list visible only in a runnable posted to the view, after this method returns.
     */
    private fun restoreInstanceState(savedInstanceState: Bundle) {
        binding.elleRiaRecyclerView.visibility = View.INVISIBLE
        binding.elleRiaRecyclerView.layoutManager?.onRestoreInstanceState(savedInstanceState.getParcelable(KEY_LAYOUT_FEATURED_PAGE_MANAGER_STATE))
        // The same view types are written in onSaveInstanceState; all delegates share one bundle,
        // so a key written by two of them keeps only the last value.
        pageRecyclerAdapter?.delegatesManager?.apply {
            (getDelegateForViewType(ViewHolderType.PROMO_HEADER_ROW.value) as MiriZoRowDelegate?)?.onRestoreInstanceState(savedInstanceState)
            (getDelegateForViewType(ViewHolderType.HORIZONTAL_CATEGORY_SLIDER.value) as HorizontalSliderAdapter?)?.onRestoreInstanceState(savedInstanceState)
            (getDelegateForViewType(ViewHolderType.JACKPOT_HORIZONTAL_CATEGORY_SLIDER.value) as HorizontalSliderAdapter?)?.onRestoreInstanceState(savedInstanceState)
            (getDelegateForViewType(ViewHolderType.LANMENO.value) as LanmeNoStandardDelegate?)?.onRestoreInstanceState(savedInstanceState)
            (getDelegateForViewType(ViewHolderType.BINGO_ROOMS_HORIZONTAL_SLIDER.value) as RoomsSliderDelegate).onRestoreInstanceState(savedInstanceState)
            (getDelegateForViewType(ViewHolderType.INCENTIVE_BANNER.value) as IncentiveAdapterDelegate?)?.onRestoreInstanceState(savedInstanceState)
        }
        binding.elleRiaRecyclerView.post {
            showRecyclerView(this@ElleRiaFragment)
        }

        if (savedInstanceState.getBoolean(KEY_FAILTOLOAD_SHOWING)) {
            showChildFailToLoad()
        }

        // Reset so a later onDestroyView builds a bundle again.
        onSaveInstanceWasCalled = false
    }

    /**
     * Runs this fragment's own onSaveInstanceState on a fresh Bundle, which also sets
     * onSaveInstanceWasCalled to true.
     */
    private fun saveInstanceState(): Bundle {
        val outState = Bundle()
        onSaveInstanceState(outState)
        return outState
    }

    /**
     * Animates only on a real change: with visible true and the container already VISIBLE, nothing
     * is animated. Hiding uses GONE, and clickable is set on every call so the shown container
     * takes taps.
     */
    private fun setProgressBarVisible(visible: Boolean) {
        val mbProgressBarContainer = binding.progressBarContainer
        if (visible != (mbProgressBarContainer.visibility == View.VISIBLE)) {
            val anim = AnimationUtils.loadAnimation(AppDepComponent.getComponentDep().appContext, if (visible) AnimIds.fade_in else AnimIds.fade_out)
            anim.startTime = 1000L
            mbProgressBarContainer.visibility = if (visible) View.VISIBLE else View.GONE
            mbProgressBarContainer.startAnimation(anim)
        }

        mbProgressBarContainer.isClickable = visible
    }

    /**
     * Does nothing when there is no presentation layer.
     */
    private fun showChildFailToLoad() {
        val presentationLayer = presentationLayer
        if (presentationLayer != null) {
            presentationLayer.showChildFailToLoad(FailToLoadOnHomeScreenFragment::class.java, childFragmentManager)
        }
    }

    /**
     * True when the provider reports no content; drives the progress bar in dependencyCheck.
     */
    fun eventDependencyCheckFailed(): Boolean {
        return !elleRiaProvider.hasElleRiaContent()
    }

    override fun getAnalyticsTag(): String {
        return elleRiaProvider.getAnalyticsTag()
    }

    /**
     * Adds this fragment to the home screen child container under TAG with the show transition,
     * and returns the same transaction.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        ft.setTransition(FragmentTransitions.showTransition)
        ft.add(ViewIds.homeScreenChildContainer, this, TAG)
        return ft
    }

    /**
     * Queued rather than acted on; uiReadyToBeUpdated answers it by refreshing the list and then
     * running handleArguments.
     */
    override fun handleArgumentsUpdated(arguments: Bundle?) {
        super.handleArgumentsUpdated(arguments)
        addToUIEventQueue(UIEventMessage_Local<Any?>(UIEventMessageType.HANDLE_ARGUMENTS_UPDATED))
    }

    /**
     * Not attached to the container here; the fragment framework adds the returned root.
     */
    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): FeaturePageBinding {
        val binding = FeaturePageBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * If the framework has not saved state since the last resume, a bundle is built here and kept
     * under TAG for onViewStateRestored. The adapter is cleared only afterwards, because saving
     * reads the delegates through it.
     */
    override fun onDestroyView() {
        if (!onSaveInstanceWasCalled) {
            presentationLayer?.saveSavedStateBundle(TAG, saveInstanceState())
        }
        binding.elleRiaRecyclerView.adapter = null
        pageRecyclerAdapter = null
        super.onDestroyView()
    }

    /**
     * Each bus handler only enqueues; the page changes in uiReadyToBeUpdated.
     */
    @Subscribe
    fun onEventMessage(event: IncentiveStatusMessage) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_ElleRiaUpdate<*>) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(event: UIEventMessage_RoomsDataUpdated) {
        addToUIEventQueue(event)
    }

    override fun onPause() {
        // Kept in memory for onResume.
        recyclerParcel = binding.elleRiaRecyclerView.layoutManager?.onSaveInstanceState()
        if (PragmaticBingoHelper.isBingoAppEnabled) {
            UIEventMessage_RoomsData<Any?>(UIEventMessageType.ROOMS_UI_PAUSED)
        }
        checkForMercenaries()
        super.onPause()
    }

    override fun onResume() {
        recyclerParcel?.let { parcel ->
            binding.elleRiaRecyclerView.layoutManager?.onRestoreInstanceState(parcel)
        }

        if (PragmaticBingoHelper.isBingoAppEnabled) {
            UIEventMessage_RoomsData<Any?>(UIEventMessageType.ROOMS_UI_RESUMED)
        }

        super.onResume()
        // Bus updates reach the page only from here on, so the list is read again: an update sent
        // after init, while the page was still being shown, would otherwise be lost.
        notifyDataSetChanged()
        // Cleared so a later onDestroyView saves again.
        onSaveInstanceWasCalled = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        onSaveInstanceWasCalled = true

        outState.putParcelable(KEY_LAYOUT_FEATURED_PAGE_MANAGER_STATE, binding.elleRiaRecyclerView.layoutManager?.onSaveInstanceState())
        val recyclerView = binding.elleRiaRecyclerView
        // Detaching and reattaching the same adapter makes the RecyclerView drop its current views
        // before the delegates are asked for their state.
        recyclerView.setAdapter(null)
        recyclerView.setAdapter(pageRecyclerAdapter)
        pageRecyclerAdapter?.delegatesManager?.apply {
            (getDelegateForViewType(ViewHolderType.PROMO_HEADER_ROW.value) as MiriZoRowDelegate?)?.onSaveInstanceState(outState)
            (getDelegateForViewType(ViewHolderType.HORIZONTAL_CATEGORY_SLIDER.value) as HorizontalSliderAdapter?)?.onSaveInstanceState(outState)
            (getDelegateForViewType(ViewHolderType.JACKPOT_HORIZONTAL_CATEGORY_SLIDER.value) as HorizontalSliderAdapter?)?.onSaveInstanceState(outState)
            (getDelegateForViewType(ViewHolderType.LANMENO.value) as LanmeNoStandardDelegate?)?.onSaveInstanceState(outState)
            (getDelegateForViewType(ViewHolderType.BINGO_ROOMS_HORIZONTAL_SLIDER.value) as RoomsSliderDelegate).onSaveInstanceState(outState)
            (getDelegateForViewType(ViewHolderType.INCENTIVE_BANNER.value) as IncentiveAdapterDelegate?)?.onSaveInstanceState(outState)
        }

        // Lets restoreInstanceState show the error child again.
        outState.putBoolean(KEY_FAILTOLOAD_SHOWING, isShowingChildFailToLoad)

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Uses the framework bundle when given, otherwise the one the presentation layer holds
        // under TAG from onDestroyView; super gets whichever was chosen.
        val savedInstanceState = savedInstanceState ?: presentationLayer?.getAndConsumeSavedStateBundle(TAG)

        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState)
        }
        super.onViewStateRestored(savedInstanceState)
    }

    // Drains the queued UI events and applies each one to the page.
    override fun uiReadyToBeUpdated() {
        while (hasUIEvents()) {
            val uiEvent = getUiEvent()
            when (uiEvent.uiEventType) {
                UIEventMessageType.FEATURED_PAGE_UPDATE -> {
                    val elleRiaUpdateCommand = (uiEvent as UIEventMessage_ElleRiaUpdate<*>).elleRiaUpdateCommand
                    // A null command or any other event falls to the else branch and changes
                    // nothing.
                    when (elleRiaUpdateCommand?.event) {
                        ElleRiaUpdate.Event.NOTIFY_DATASET_CHANGED -> {
                            notifyDataSetChanged()
                            removeChildFailToLoad()
                        }
                        ElleRiaUpdate.Event.NETWORK_REQUEST_FAILURE -> showChildFailToLoad()
                        ElleRiaUpdate.Event.HANDLE_ARGUMENTS -> handleArguments()
                        // REINIT rebuilds the adapter through init, which also runs
                        // handleArguments again.
                        ElleRiaUpdate.Event.REINIT -> init()
                        else -> {}
                    }
                }

                UIEventMessageType.HANDLE_ARGUMENTS_UPDATED -> {
                    notifyDataSetChanged()
                    handleArguments()
                }

                // Refreshes only when the rooms feed itself was updated.
                UIEventMessageType.ROOMS_DATA_UPDATED -> if ((uiEvent as UIEventMessage_RoomsDataUpdated).isFeedUpdated()) {
                    notifyDataSetChanged()
                }

                UIEventMessageType.INCENTIVE_DATA_UPDATED -> {
                    notifyDataSetChanged()
                }
                else -> {}
            }
            // Each event goes to the base class after this fragment has handled it.
            super.uiReadyToBeUpdated(uiEvent)
        }
        // Runs even when the queue was empty, so the progress bar always follows current content.
        dependencyCheck()
    }

    companion object {
        /**
         * Used both as the fragment tag and as the key for the state bundle kept by the
         * presentation layer.
         */
        val TAG: String = ElleRiaFragment::class.java.canonicalName
        private const val KEY_LAYOUT_FEATURED_PAGE_MANAGER_STATE = "KEY_LAYOUT_FEATURED_PAGE_MANAGER_STATE"
        private const val KEY_FAILTOLOAD_SHOWING = "KEY_FAILTOLOAD_SHOWING"

        private fun selectFeaturedTab() {
            UIEventMessage_SelectBottomNavItem(UIEventMessageType.BOTTOM_NAVBAR_SELECT_FEATURED_TAB)
        }

        /**
         * Takes the fragment explicitly because it is called from the runnable posted in
         * restoreInstanceState.
         */
        private fun showRecyclerView(elleRiaFragment: ElleRiaFragment) {
            val mbFeaturePageBinding = elleRiaFragment.binding
            mbFeaturePageBinding?.elleRiaRecyclerView?.visibility = View.VISIBLE
        }
    }
}
