/*
 * A search screen that slides a search panel in from the left, sends typed text to a shared
 * GameSearchController and shows its results in a RecyclerView. Subclasses supply the views and
 * extra adapter delegates. Results and progress-bar changes arrive as EventBus messages, which are
 * queued and then handled in uiReadyToBeUpdated. Callbacks must run in order: onCreate sets
 * searchProvider, onCreateView builds the click listener, and onViewCreated builds the adapter
 * from that listener. Closing the screen plays a slide-out animation and then pops this fragment's
 * back-stack entry, which getShowFragmentTransaction added under TAG.
 */
package com.calbeza.component.components.search

import android.content.Context.INPUT_METHOD_SERVICE
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.gamesearch.GameSearchAdapter
import app.gamesearch.GameSearchController
import app.gamesearch.SearchPageData

import com.calbeza.component.AppDepComponent
import com.calbeza.component.analytics.AnalyticsTags.Screens
import com.calbeza.component.components.casino.search.SuggestedSearchItem
import com.calbeza.component.components.melnevel.GameDictionary
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_UiUtility

import app.base.BaseFragment
import app.navigation.FragmentSwitcher
import app.rooms.PragmaticBingoHelper
import app.spacer.SpacerItem
import app.adapter.AdapterDelegatesManager
import app.adapter.DisplayableItem
import app.adapter.ItemClickListener
import app.error2.FailToLoadFragment
import app.resources2.AnimIds
import app.resources2.DimenRes
import app.resources2.ViewIds
import app.device2.AppUtils
import app.device2.InsetsPaddingListener
import app.device2.LifecycleUtilsKt.addSiblingViewsFocusabilityBlocker
import app.device2.setSiblingViewsFocusability

import org.greenrobot.eventbus.Subscribe

/**
 * Base class for search screens. The generic V is the binding type that BaseFragment inflates, and
 * subclasses return views from that binding through the abstract properties below.
 */
abstract class SearchFragment<V : ViewBinding> : BaseFragment<V>(), FragmentSwitcher {

    /**
     * Implemented by screens extending this class to add their own adapter delegates to the [delegatesManager] parameter.
     */
    abstract fun addDelegates(delegatesManager: AdapterDelegatesManager<List<DisplayableItem>>)

    /**
     * Created in initView. It stays null until the view exists, so any caller that runs earlier
     * must use a null-safe call.
     */
    var adapter: GameSearchAdapter? = null
    override fun getAnalyticsTag(): String =
        Screens.SEARCH.tag
    abstract val recyclerViewSearchResults: RecyclerView
    abstract val searchTextView: EditText
    abstract val searchPanel: LinearLayout
    abstract val searchPanelContainer: LinearLayout
    abstract val searchNavbar: ViewBinding
    abstract val cancelButton: Button
    abstract val clearButton: ImageView
    abstract val progressBarContainer: FrameLayout
    private lateinit var displayableItemClickListener: ItemClickListener
    val gameInfoPopupProvider = AppDepComponent.componentDep.gameInfoPopupProvider
    /**
     * Adapter position of the row to focus again after returning to this screen or restoring
     * state. It starts at 0, is set by each item click and is saved in onSaveInstanceState.
     */
    private var lastFocusedRcPosition = 0
    lateinit var searchProvider: GameSearchController
    /**
     * Registered in initView and removed in onDestroyView, so it is attached only while a view
     * exists.
     */
    var backStackChangedListener: FragmentManager.OnBackStackChangedListener =
        FragmentManager.OnBackStackChangedListener { onBackStackChanged() }
    /**
     * Feeds the adapter. Each getDataSet call builds a new list from searchProvider, so
     * notifyDataSetChanged picks up the latest results.
     */
    private var adapterInterface: SearchPageData? = null

    /**
     * The enum names are the Bundle keys used by onSaveInstanceState and restoreInstanceState.
     */
    enum class BundleKey {
        LAYOUT_MANAGER_STATE,
        LAST_FOCUSED_RC_POSITION
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before any view callback, because onCreateView reads searchString and the game
        // dictionary from it.
        searchProvider = AppDepComponent.componentDep.searchProvider
        setRegisterForEvents(true)
        setReceiveEventsInBackground(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        adjustMaxPanelWidth(view)
        // The panel slides in on a first launch, or when there is no previous query. Otherwise the
        // old query is put back without animation. The text watcher is not attached yet, so this
        // setText does not start a search. initView later fires the watcher once for this text.
        if (savedInstanceState == null || searchProvider.searchString.isEmpty()) {
            animateSlideInPanel()
        } else {
            searchTextView.setText(searchProvider.searchString)
        }
        // No dictionary yet means the data is still loading, so the progress overlay stays up
        // until a SET_PROGRESS_BAR_VISIBLE or SHOW_GAME_INFO event hides it.
        setProgressBarVisible(searchProvider.getAppropriateGameDictionary() == null)
        // Must run before onViewCreated, because initView passes this lateinit listener to the
        // adapter.
        initDisplayableItemClickListener()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.FullScreenApp)) {
            val rootViewInsetsPadding = InsetsPaddingListener(true, true, true, false, null)
            ViewCompat.setOnApplyWindowInsetsListener(view, rootViewInsetsPadding)
        }

        initView()
        if (isFrontFragment) {
            searchTextView.requestFocus()
        }
    }

    /**
     * Depending on device type and configuration adjust the max width of search panel
     */
    private fun adjustMaxPanelWidth(view: View?) {
        // The cases resolve as follows. Feature enabled gives full width. Feature disabled on a
        // tablet gives the max-width dimension. Feature disabled on a phone gives the max width in
        // landscape and full width in portrait. A null view counts as not landscape.
        val width = if (!AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.GamesAllProvider)) {
            if (!AppUtils.isTablet()) {
                val isLandscape = view?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
                if (isLandscape) resources.getDimensionPixelSize(DimenRes.navbar_search_panel_max_width) else MATCH_PARENT
            } else {
                resources.getDimensionPixelSize(DimenRes.navbar_search_panel_max_width)
            }
        } else {
            MATCH_PARENT
        }
        val params = searchPanel.layoutParams as LinearLayout.LayoutParams
        params.width = width
        searchPanel.layoutParams = params
    }

    /**
     * Shared by the cancel button, a tap on the container and the back key. The fragment is
     * removed only when the slide-out animation ends.
     */
    private fun dismiss() {
        gameInfoPopupProvider?.dismiss()
        // Dummy uiEvent to notify that the keyboard is hiding.
        UIEventMessage_UiUtility(UIEventMessageType.SYSTEM_KEYBOARD_VISIBILITY_UPDATED, 51)
        dismissKeyboard()
        animateSlideOutPanel()
    }

    open fun animateSlideInPanel() {
        val slideFromLeftAnimation = AnimationUtils.loadAnimation(context, AnimIds.slide_from_left)
        searchPanel.startAnimation(slideFromLeftAnimation)
    }

    open fun animateSlideOutPanel() {
        val slideToLeftAnimation = AnimationUtils.loadAnimation(context, AnimIds.slide_to_left)
        slideToLeftAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // Pops the back stack down to and including the entry added under TAG, which
                // removes this fragment.
                fragmentManager?.popBackStackImmediate(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        searchPanel.startAnimation(slideToLeftAnimation)
    }

    /**
     * A focused row that is no longer bound to the adapter gives -1, as does having no focused
     * row. In both cases the last saved position is used. For example, with nothing focused and
     * lastFocusedRcPosition 4, the result is 4.
     */
    private fun getFocusedRecyclerViewItemPosition(): Int {
        val currentRCFocus = recyclerViewSearchResults.focusedChild
        var pos = -1
        if (currentRCFocus != null) {
            pos = recyclerViewSearchResults.getChildAdapterPosition(currentRCFocus)
        }
        if (pos == -1) {
            // If there has not been an item which is currently focused, go with the saved item, that is last known focused item.
            pos = lastFocusedRcPosition
        }
        return pos
    }

    private fun hideKeyboard(view: View?) {
        val imm = view?.context?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
        // Dummy uiEvent to notify that the keyboard just hid.
        UIEventMessage_UiUtility(UIEventMessageType.SYSTEM_KEYBOARD_VISIBILITY_UPDATED, 51)
    }

    /**
     * This click listener should listen for any click in the adapter
     */
    private fun initDisplayableItemClickListener() {
        // Saves the clicked position and hides the keyboard for every click. Only
        // PartialGameDictionary items go to the controller. When the controller returns true, the
        // progress overlay is shown until a later event hides it.
        displayableItemClickListener = object : ItemClickListener {
            override fun onItemClick(item: DisplayableItem, position: Int, bundle: Bundle?) {
                // always save last click
                lastFocusedRcPosition = position
                dismissKeyboard()
                if (item is PartialGameDictionary) {
                    val requestProcessingRequired = searchProvider.onPartialGameDictionaryClicked(item)
                    if (requestProcessingRequired) {
                        setProgressBarVisible(true)
                    }
                }
            }
        }
    }

    /**
     * Blocks the focusability of sibling views while this fragment is shown, so they cannot take
     * the focus from the search views, and restores it when returning to this fragment.
     */
    private fun initFocusability() {
        // Uses the view, so it runs only from initView, after the view exists.
        addSiblingViewsFocusabilityBlocker(lifecycle, view!!)
        initOnReturnedFocusabilityRestorer()
        if (isFrontFragment) {
            searchTextView.requestFocus()
        }
    }

    private fun initOnReturnedFocusabilityRestorer() {
        fragmentManager?.addOnBackStackChangedListener(backStackChangedListener)
    }

    private fun initView() {
        updatePragmaticColors()
        searchPanelContainer.setOnClickListener { onSearchContainerClick() }
        cancelButton.setOnClickListener { onCancelButtonClick() }
        clearButton.setOnClickListener { onClearButtonClick() }
        searchTextView.setOnFocusChangeListener { view, hasFocus -> onSearchFocusChanged(view, hasFocus) }
        // Only onTextChanged is used. Any change, including setText calls from code, goes to
        // onSearchTextChanged.
        searchTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                onSearchTextChanged()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        // Setting the current text again fires the watcher once. That sets the clear button's
        // visibility and, after recreation, may search again for the restored query.
        searchTextView.setText(searchTextView.text.toString())
        adapterInterface = object : SearchPageData {
            override fun <T> getDataSet(): List<DisplayableItem> {
                val modelList = mutableListOf<DisplayableItem>()
                modelList.addAll(searchProvider.getSearchResultData())
                // Spacer item with the pop-up's max height at the end of the list
                modelList.add(SpacerItem(AppDepComponent.componentDep.resources.getDimension(DimenRes.casino_search_pop_up_max_height).toInt()))
                return modelList
            }

            override fun getParameters() = null
        }
        adapter = GameSearchAdapter(adapterInterface!!, displayableItemClickListener)
        // Subclass delegates are added before the adapter is attached to the RecyclerView.
        adapter?.delegatesManager?.let {
            addDelegates(it)
        }
        adapter?.notifyDataSetChanged()
        setupLayoutManager()
        recyclerViewSearchResults.adapter = adapter
        // With splitting off, a multi-touch gesture cannot go to two result rows at the same time.
        recyclerViewSearchResults.setMotionEventSplittingEnabled(false)
        recyclerViewSearchResults.isFocusable = false
        initFocusability()
    }

    /**
     * This watches when back stack changes, in particular it monitors if we return to the search fragment and
     * restores view elements focus-ability (the steps are defined in [initFocusability])
     */
    private fun onBackStackChanged() {
        // Runs on every back-stack change, but acts only when this fragment is on top again. It
        // re-enables the sibling views' focus, which the blocker had turned off, and focuses the
        // last known row.
        if (isFrontFragment) {
            view?.let { it.setSiblingViewsFocusability(true) }
            requestFocusOnRecyclerViewLastFocusedItem()
        }
    }

    private fun onCancelButtonClick() {
        dismiss()
    }

    private fun onClearButtonClick() {
        searchTextView.setText("")
    }

    private fun onSearchContainerClick() {
        dismiss()
    }

    private fun onSearchFocusChanged(view: View, focused: Boolean) {
        if (focused && isFrontFragment) {
            showKeyboard(view)
        } else {
            hideKeyboard(view)
        }
    }

    private fun onSearchTextChanged() {
        val currentSearchText = searchTextView.text.toString()
        // The clear button is hidden while the field is empty.
        clearButton.visibility = if (currentSearchText.isEmpty()) View.GONE else View.VISIBLE
        // Skips a search only when the text equals the controller's current query and the adapter
        // already has items. For example, restoring "slots" with an empty list sends "slots"
        // again. Restoring it with results shown sends nothing.
        if (currentSearchText == searchProvider.searchString && adapter != null) {
            if (adapter?.itemCount != 0) {
                return
            }
        }
        searchProvider.onSearchTextUpdated(currentSearchText)
    }

    private fun requestFocusOnRecyclerViewLastFocusedItem() {
        // findViewByPosition takes an adapter position. A position without an attached view
        // gives null, and then nothing is focused.
        val lastFocused = recyclerViewSearchResults.layoutManager?.findViewByPosition(lastFocusedRcPosition)
        lastFocused?.requestFocus()
    }

    /**
     * Restores the layout manager state and the last focused item position,
     * then requests focus on that item.
     *
     * @param savedInstanceState should contain desired bundle information
     */
    private fun restoreInstanceState(savedInstanceState: Bundle) {
        // The layout manager's scroll state and the focused position are restored together. A
        // missing position key reads as 0.
        recyclerViewSearchResults.layoutManager?.onRestoreInstanceState(savedInstanceState.getParcelable(BundleKey.LAYOUT_MANAGER_STATE.name))
        lastFocusedRcPosition = savedInstanceState.getInt(BundleKey.LAST_FOCUSED_RC_POSITION.name)
        // Posted to the RecyclerView's queue instead of run now, because findViewByPosition
        // returns null for rows that are not laid out yet.
        recyclerViewSearchResults.post { requestFocusOnRecyclerViewLastFocusedItem() }
    }

    private fun setProgressBarVisible(visible: Boolean) {
        with(progressBarContainer) {
            // Only a real change of visibility starts a fade. Clickability is set on every call,
            // so the visible overlay takes taps before they reach the views beneath it.
            if (visible != (visibility == View.VISIBLE)) {
                val fadeAnim = if (visible) AnimIds.fade_in else AnimIds.fade_out
                val anim = AnimationUtils.loadAnimation(AppDepComponent.componentDep.appContext, fadeAnim)
                anim.startTime = START_TIME_MILLIS.toLong()
                visibility = if (visible) View.VISIBLE else View.GONE
                startAnimation(anim)
            }
            this.isClickable = visible
        }
    }

    /**
     * Hides the progress bar and shows the game info page for the given game.
     */
    private fun showGameInfo(gameDictionary: GameDictionary?) {
        // The overlay is hidden even when gameDictionary is null. In that case no page is shown.
        setProgressBarVisible(false)
        gameDictionary?.let {
            (presentationLayer)?.showGameInfoPage(it)
        }
    }

    private fun showKeyboard(view: View) {
        // Dummy uiEvent to notify that the keyboard just showed.
        UIEventMessage_UiUtility(UIEventMessageType.SYSTEM_KEYBOARD_VISIBILITY_UPDATED, 20)
        val imm = view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Clearing focus first means the focus listener also hides the keyboard, and the explicit hide
     * below covers the case where the field did not have focus.
     */
    fun dismissKeyboard() {
        searchTextView.clearFocus()
        hideKeyboard(searchTextView)
    }

    private fun updatePragmaticColors() {
        PragmaticBingoHelper.setBingoPragmaticBackground(binding.root.context, searchPanel)
        PragmaticBingoHelper.setBingoPragmaticTransparentBackground(searchNavbar.root)
        PragmaticBingoHelper.setBingoPragmaticTransparentBackground(recyclerViewSearchResults)
    }

    override fun getShowFragmentTransaction(fragmentTransaction: FragmentTransaction): FragmentTransaction {
        // Adds this fragment under TAG both as the back-stack name and as the fragment tag. The
        // pop in animateSlideOutPanel depends on that name.
        fragmentTransaction.setCustomAnimations(AnimIds.fade_in, AnimIds.fade_out).addToBackStack(TAG).add(ViewIds.mainContainer, this, TAG)
        return fragmentTransaction
    }

    /**
     * The back key is consumed only while this screen is on top, and it closes the screen with the
     * slide-out. Otherwise the base handling decides.
     */
    override fun onBackKeyPressed(): Boolean {
        return if (isFrontFragment) {
            dismiss()
            true
        } else {
            super.onBackKeyPressed()
        }
    }

    /**
     * Events are not handled here. onCreate asks for delivery in the background, so each event is
     * queued and then applied in uiReadyToBeUpdated.
     */
    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_SearchUpdate<*>?) {
        addToUIEventQueue(eventMessage)
    }

    override fun onDestroy() {
        // Ends the shared controller's work before the base teardown runs.
        searchProvider.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Paired with initOnReturnedFocusabilityRestorer in initView, so a recreated view does not
        // leave a second listener attached.
        cleanUpOnReturnedFocusabilityRestorer()
        super.onDestroyView()
    }

    /**
     * This removes the listener previously assigned to follow on backStackChanged event
     */
    private fun cleanUpOnReturnedFocusabilityRestorer() {
        fragmentManager?.removeOnBackStackChangedListener(backStackChangedListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Scroll and focus state are saved only while a view exists. Without one, the bundle gets
        // no keys and the restore falls back to position 0.
        if (view != null) {
            outState.putParcelable(BundleKey.LAYOUT_MANAGER_STATE.name, recyclerViewSearchResults.layoutManager?.onSaveInstanceState())
            outState.putInt(BundleKey.LAST_FOCUSED_RC_POSITION.name, getFocusedRecyclerViewItemPosition())
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState)
        }
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * This helps to define a layout manager according to current screen.
     */
    open fun setupLayoutManager() {
        recyclerViewSearchResults.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Handles the queued UI events.
     */
    override fun uiReadyToBeUpdated() {
        // Drains every queued event. Each event, including ones not handled here, then goes to the
        // base class.
        while (hasUIEvents()) {
            val uiEvent = uiEvent
            when (uiEvent.uiEventType) {
                UIEventMessageType.SEARCH_UPDATE -> {
                    val o = uiEvent.dataObject as SearchUiUpdate<*>?
                    when (o?.event) {
                        SearchUiUpdate.Event.SHOW_GAME_INFO -> showGameInfo(o?.data as? GameDictionary)
                        SearchUiUpdate.Event.REQUEST_SEARCH_FOCUS -> searchTextView.requestFocus()
                        // The event data is cast straight to Boolean, so the sender must put a
                        // Boolean in it.
                        SearchUiUpdate.Event.SET_PROGRESS_BAR_VISIBLE -> setProgressBarVisible(o?.data as Boolean)
                        SearchUiUpdate.Event.SHOW_FAILED_TO_LOAD_SCREEN -> {
                            dismissKeyboard()
                            (presentationLayer)?.showChildFailToLoad(FailToLoadFragment::class.java, childFragmentManager)
                        }

                        SearchUiUpdate.Event.ON_APPLICATION_ERROR_SCREEN -> dismissKeyboard()
                        SearchUiUpdate.Event.ON_DATA_SET_CHANGED -> adapter?.notifyDataSetChanged()
                        // Writing the suggestion into the field fires the text watcher, which
                        // starts the search. The cursor then moves to the end of the text.
                        SearchUiUpdate.Event.SHOW_SUGGESTED_SEARCH -> {
                            val item = o?.data as? SuggestedSearchItem
                            item?.suggestedSearch?.let { suggestedSearch ->
                                searchTextView.setText(suggestedSearch.text)
                                searchTextView.setSelection(searchTextView.length())
                            }
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
            super.uiReadyToBeUpdated(uiEvent)
        }
    }

    companion object {
        /**
         * Used as the start time of each progress-bar fade.
         */
        const val START_TIME_MILLIS = 1000
        /**
         * The canonical name of the base class, shared by every subclass. It is both the
         * back-stack name and the fragment tag used by the show and pop calls.
         */
        val TAG: String? = SearchFragment::class.java.canonicalName

        /**
         * Static entry points that forward to the private handlers, so they can be called as
         * static methods from Java.
         */
        @JvmStatic
        fun backStackChangedHandler(fragment: SearchFragment<*>) = fragment.onBackStackChanged()

        @JvmStatic
        fun searchFocusChangeHandler(fragment: SearchFragment<*>, view: View, hasFocus: Boolean) =
            fragment.onSearchFocusChanged(view, hasFocus)
    }
}
