/*
 * Shows the casino games grid in a RecyclerView, fed from the casino home page provider through a
 * DisplayAdapter with spacer, game pod, games view pager and footer delegates. A GridLayoutManager
 * with a span lookup sizes game pods by pattern and stretches everything else across the full row.
 * Update messages arrive through the event bus, are queued, and are drained in uiReadyToBeUpdated,
 * where they rebind the adapter, reset the nav bar scroll listener and move to a game position.
 * Scroll state is saved in onPause and restored in onResume, and a fuller bundle is kept in the
 * presentation layer when the view is destroyed without onSaveInstanceState running.
 */
package com.calbeza.component.components.casino.gamespage

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.DisplayAdapter
import app.adapter.DisplayableItem
import app.adapter.ItemClickListener
import app.base.BaseFragment
import app.casino.CasinoHomePageContract
import app.casino.gamespage.CarouselDataSource
import app.casino.gamespage.CasinoGamesAdapterDelegate
import app.casino.gamespage.CasinoViewPagerDelegate
import app.casino2.ScrollNavBarListener
import app.navigation.FragmentSwitcher
import app.resources2.ViewIds
import app.spacer.SpacerAdapter
import app.ui.binding.CasinoGamesPageBinding
import org.greenrobot.eventbus.Subscribe
import footer.FooterAdapterDelegate
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.ViewHolderType
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.casino.homepage.CasinoHomePageUpdate
import com.calbeza.component.components.casino.homepage.UIEventMessage_CasinoHomePageUpdate
import com.calbeza.component.components.casino.prefs.GamesViewType
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.utilities.UIEventMessage_BlurUpdate

class CasinoGamesPageFragment : BaseFragment<CasinoGamesPageBinding>(),FragmentSwitcher {
    companion object {
        /**
         * Key under which the layout manager state is stored in the saved bundle.
         */
        private const val BUNDLE_KEY = "GAMES_GRID_LAYOUT_MANAGER_STATE"
        /**
         * Used both as the fragment transaction tag and as the key for the bundle kept in the
         * presentation layer.
         */
        val TAG: String = CasinoGamesPageFragment::class.java.canonicalName
    }

    /**
     * Set by saveInstanceState and cleared in onResume, so onDestroyView only stores its own
     * bundle when the system did not already save one since the last resume.
     */
    private var onSaveInstanceWasCalled: Boolean = false

    private var pageRecyclerAdapter: DisplayAdapter? = null

    private var prefsNavBarScrollListener: ScrollNavBarListener? = null

    /**
     * Looked up on every access rather than cached, and the !! throws if the provider is not set.
     */
    private val casinoHomePageProvider: CasinoHomePageContract
        get() = AppDepComponent.getComponentDep().orchestratorInterface.casinoHomePageProvider!!

    private val onItemClickListener = object : ItemClickListener {
        override fun onItemClick(item: DisplayableItem, position: Int, bundle: Bundle?) {
        }
    }


    /**
     * Kept as a field and reused for each new view, which is why onDestroyView detaches it: a
     * LayoutManager may only be attached to one RecyclerView at a time.
     */
    private val layoutManager = object : GridLayoutManager(context, CasinoTileType.PatternLayout.spanCount, GridLayoutManager.VERTICAL, false) {
        override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
            var view: View? = super.onInterceptFocusSearch(focused, direction)

            // when the adapter holds a single item, a forward focus search
            // moves down to the next focusable view instead
            if (pageRecyclerAdapter?.itemCount == 1) {
                if (direction == View.FOCUS_FORWARD) {
                    // Falls back to the default search result when nothing focusable lies below.
                    view = focused.focusSearch(View.FOCUS_DOWN) ?: view
                }
            }
            return view
        }

        override fun onLayoutCompleted(state: RecyclerView.State?) {
            super.onLayoutCompleted(state)
            UIEventMessage_BlurUpdate(UIEventMessageType.BLUR_UPDATE)
        }
    }

    // layout manager state saved on pause and restored on resume
    private var recyclerParcel: Parcelable? = null


    /**
     * Game pods take the width given by the pattern layout for their position within the games
     * index range, while spacers, footers and any other type span the whole row; for example, a
     * footer gets spanCount columns and sits alone on its row.
     */
    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemViewType = pageRecyclerAdapter?.getItemViewType(position)
                val isSpacerOrFooter = (itemViewType == ViewHolderType.FOOTER.value) || (
                    itemViewType == ViewHolderType.SPACER.value
                    )
                if (!isSpacerOrFooter && itemViewType == ViewHolderType.GAME_POD.value) {
                    return CasinoTileType.PatternLayout.spanUnits(position, (pageRecyclerAdapter?.adapterInterface as CarouselDataSource)
                        .gamesIndexRange
                    )
                }
                return CasinoTileType.PatternLayout.spanCount
            }
        }


    override fun getAnalyticsTag(): String =
        casinoHomePageProvider.analyticsTag

    /**
     * Adds this fragment to the home screen child container under TAG.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        ft
            .add(
                ViewIds.homeScreenChildContainer,
                this, TAG
            )
        return ft
    }

    override fun injectLayout(layoutInflater: LayoutInflater, container: ViewGroup?): CasinoGamesPageBinding =
        CasinoGamesPageBinding.inflate(
            layoutInflater,
            container,
            false
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both flags are assigned before super.onCreate runs, so they are already in place for
        // anything the base onCreate does with them.
        registerForEvents = true
        receiveEventsInBackground = true

        super.onCreate(savedInstanceState)

    }

    override fun onDestroyView() {
        // If the system saved state since the last resume, that bundle is restored instead, so
        // nothing is stored here.
        if (!onSaveInstanceWasCalled) {
            presentationLayer?.saveSavedStateBundle(TAG, saveInstanceState())
        }

        prefsNavBarScrollListener?.let {
            binding.casinoGamesPageRecyclerView.removeOnScrollListener(
                it)
        }

        prefsNavBarScrollListener = null

        // Detaching the adapter and the reused layout manager lets both be attached to the next
        // view that onViewCreated builds.
        binding.casinoGamesPageRecyclerView.adapter = null
        binding.casinoGamesPageRecyclerView.layoutManager = null
        pageRecyclerAdapter = null

        super.onDestroyView()
    }

    @Subscribe
    fun onEventMessage(casinoHomePageMessage: UIEventMessage_CasinoHomePageUpdate<CasinoHomePageUpdate>) {
        // Messages are only queued here, and they are applied later on the UI side in
        // uiReadyToBeUpdated.
        addToUIEventQueue(casinoHomePageMessage)
    }

    override fun onPause() {
        // Kept in memory, so scroll position survives pause and resume without a bundle.
        recyclerParcel = binding.casinoGamesPageRecyclerView.layoutManager?.onSaveInstanceState()
        super.onPause()
    }

    override fun onResume() {
        if (recyclerParcel != null) {
            binding.casinoGamesPageRecyclerView.layoutManager?.onRestoreInstanceState(recyclerParcel)
        }
        super.onResume()
        onSaveInstanceWasCalled = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The private overload writes the grid and pager state and then calls
        // super.onSaveInstanceState.
        saveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initPrefsBarScrolling()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Prefers the system bundle, and otherwise takes and removes the one stored by
        // onDestroyView, so that stored bundle is restored at most once.
        val restoredState = (savedInstanceState ?: presentationLayer?.getAndConsumeSavedStateBundle(TAG))
        restoredState?.also { restoreInstanceState(it) }

        super.onViewStateRestored(restoredState)
    }

    override fun uiReadyToBeUpdated() {
        // Drains every queued message, handing each to the base implementation after the switch
        // has acted on it.
        while (hasUIEvents()) {
            val message = uiEvent
            when (message.uiEventType) {
                UIEventMessageType.CASINO_HOME_PAGE_UPDATE ->
                    when ((message as UIEventMessage_CasinoHomePageUpdate<CasinoHomePageUpdate>).command?.event) {
                        CasinoHomePageUpdate.Event.NOTIFY_DATASET_CHANGED -> {
                            pageRecyclerAdapter?.notifyDataSetChanged()
                            prefsNavBarScrollListener?.resetPosition()
                        }

                        CasinoHomePageUpdate.Event.UPDATED_SELECTED_CATEGORIES -> {
                            pageRecyclerAdapter?.notifyDataSetChanged()
                            prefsNavBarScrollListener?.resetPosition()
                            // A new category selection always returns to the first game.
                            setCurrentlyVisibleGamePosition(0)
                        }

                        CasinoHomePageUpdate.Event.UPDATED_SELECTED_GAMES_VIEW_TYPE -> {
                            // Read before notifyDataSetChanged so the position reflects the old
                            // layout, and it is then reapplied to the new view type before the
                            // view type name is logged.
                            val previousVisibleGame = getCurrentlyVisibleGamePosition()
                            pageRecyclerAdapter?.notifyDataSetChanged()

                            prefsNavBarScrollListener?.resetPosition()
                            setCurrentlyVisibleGamePosition(previousVisibleGame)
                            logVisibleGamesSize(casinoHomePageProvider.selectedGamesViewType.name)
                        }

                        CasinoHomePageUpdate.Event.UPDATE_NAV_BAR_HEIGHT -> {
                            // Only the leading spacer depends on the nav bar height, so only item
                            // 0 is rebound, and only when it is a spacer.
                            if (pageRecyclerAdapter?.getItemViewType(0) == ViewHolderType.SPACER.value) {
                                pageRecyclerAdapter?.notifyItemChanged(0)
                            }
                        }

                        else -> {}
                    }

                else -> {}
            }
            super.uiReadyToBeUpdated(message)
        }
    }

    /**
     * Turns the grid position into a position counted from the games index range start; for
     * example, with range start 2 and first fully visible item 9 in the Large type, the result is
     * 7. In the Small type it returns the pager's current item, or range.start if no pager is
     * found.
     */
    private fun getCurrentlyVisibleGamePosition(): Int =
        (pageRecyclerAdapter?.adapterInterface as CarouselDataSource)
            .gamesIndexRange
            .let { range ->
            when (casinoHomePageProvider.selectedGamesViewType) {
                GamesViewType.Large ->
                    ((binding.casinoGamesPageRecyclerView.layoutManager as? GridLayoutManager)
                        ?.findFirstCompletelyVisibleItemPosition()
                        ?: range.start) - range.start

                GamesViewType.Small ->
                    binding.casinoGamesPageRecyclerView.findViewById<ViewPager2?>(ViewIds.gameInfoPagerContainer)
                        ?.currentItem
                        ?: range.start
            }
        }

    /**
     * In the Large type it scrolls to the top and, on the next frame once item 0 is laid out, sets
     * the pager page when item 0 is the games view pager. Otherwise it scrolls the grid to range
     * start plus position, so position 5 with start 2 goes to item 7, offset by the top nav bar
     * height.
     */
    private fun setCurrentlyVisibleGamePosition(position: Int) {
        val startOfDataIndex = (pageRecyclerAdapter?.adapterInterface as CarouselDataSource).gamesIndexRange.start
        if (casinoHomePageProvider.selectedGamesViewType == GamesViewType.Large) {
            binding.casinoGamesPageRecyclerView.scrollToPosition(0)
            view?.post {
                if (pageRecyclerAdapter?.getItemViewType(0) == ViewHolderType.CASINO_GAMES_VIEWPAGER.value) {
                    val pager =
                        binding.casinoGamesPageRecyclerView.findViewById<ViewPager2?>(
                            ViewIds.gameInfoPagerContainer
                        )
                    pager?.setCurrentItem(position, false)
                }
            }
        } else {
            val unifiedPosition = startOfDataIndex + position
            (binding.casinoGamesPageRecyclerView.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(
                unifiedPosition,
                casinoHomePageProvider.topNavBarHeight,
            )
        }
    }

    private fun initPrefsBarScrolling() {
        // Searched from the root view because the nav bar containers lie outside this
        // RecyclerView.
        val upperPreferences = binding.casinoGamesPageRecyclerView
            .rootView
            .findViewById<View>(ViewIds.navBarUpperPreferencesContainer)
        val sortMenuView = binding.casinoGamesPageRecyclerView
            .rootView
            .findViewById<View>(ViewIds.navBarSortMenuContainer)

        // The listener is only attached when both containers exist, so prefsNavBarScrollListener
        // can stay null and every use of it is null-safe.
        if (upperPreferences != null && sortMenuView != null) {
            ScrollNavBarListener(upperPreferences, sortMenuView).apply {
                binding.casinoGamesPageRecyclerView.addOnScrollListener(this)
                prefsNavBarScrollListener = this
            }
        }
    }

    private fun initView(){
        // The data source reads the provider on each call, so notifyDataSetChanged always picks up
        // the provider's current data set and games index range.
        pageRecyclerAdapter = DisplayAdapter(object : CarouselDataSource {
            override fun <T> getDataSet(): List<DisplayableItem> {
                return casinoHomePageProvider.gridDataSet
            }
            override fun getGamesIndexRange(): IntRange {
                return casinoHomePageProvider.getGamesIndexRange
            }
            override fun getParameters(): Bundle {
                return Bundle()
            }
        }, onItemClickListener
        )

        // Each view type is rendered by the delegate registered for it, and spanSizeLookup relies
        // on the same view type values.
        pageRecyclerAdapter?.delegatesManager?.apply {
            this.addDelegate(
                ViewHolderType.SPACER ,SpacerAdapter())
            this.addDelegate(
                ViewHolderType.GAME_POD, CasinoGamesAdapterDelegate()
            )
            this.addDelegate(
                ViewHolderType.CASINO_GAMES_VIEWPAGER ,CasinoViewPagerDelegate())
            this.addDelegate(ViewHolderType.FOOTER ,FooterAdapterDelegate())
        }

        binding.casinoGamesPageRecyclerView.adapter = pageRecyclerAdapter
        // The span lookup is set before the layout manager is attached, so the first layout
        // already uses it.
        layoutManager.spanSizeLookup = spanSizeLookup
        binding.casinoGamesPageRecyclerView.layoutManager = layoutManager
        pageRecyclerAdapter?.notifyDataSetChanged()
    }

    private fun logVisibleGamesSize(position: String) {
        // Any view type name other than Large is logged as the small grid event.
        val tags = if (position == GamesViewType.Large.name)
            AnalyticsTags.Events.LARGE_GAMES_GRID_VIEWED else AnalyticsTags.Events.SMALL_GAMES_GRID_VIEWED

        AppDepComponent.getComponentDep().analyticsHandler.tagEvent(tags.tag)
    }

    private fun restoreInstanceState(savedInstanceState: Bundle) {
        // The list is hidden while the layout manager and pager states are applied, then shown
        // again.
        binding.casinoGamesPageRecyclerView.visibility = View.INVISIBLE

        val parcelable = savedInstanceState.getParcelable<Parcelable?>(BUNDLE_KEY)
        binding.casinoGamesPageRecyclerView.layoutManager?.onRestoreInstanceState(parcelable)

        (pageRecyclerAdapter?.delegatesManager?.getDelegateForViewType(
            ViewHolderType.CASINO_GAMES_VIEWPAGER.value)
                as? CasinoViewPagerDelegate)
            ?.onRestoreInstanceState(savedInstanceState)

        binding.casinoGamesPageRecyclerView.visibility = View.VISIBLE
    }

    private fun saveInstanceState(): Bundle = Bundle().apply { saveInstanceState(this) }

    private fun saveInstanceState(outState: Bundle) {
        onSaveInstanceWasCalled = true

        // Resetting the adapter right after the layout manager state is captured makes the
        // RecyclerView drop and rebind its child views.
        outState.putParcelable(BUNDLE_KEY, binding.casinoGamesPageRecyclerView.layoutManager?.onSaveInstanceState())
        binding.casinoGamesPageRecyclerView.adapter = null
        binding.casinoGamesPageRecyclerView.adapter = pageRecyclerAdapter

        (pageRecyclerAdapter?.delegatesManager?.getDelegateForViewType(
            ViewHolderType.CASINO_GAMES_VIEWPAGER.value)
                as? CasinoViewPagerDelegate)
            ?.onSaveInstanceState(outState)

        super.onSaveInstanceState(outState)
    }

}
