/*
 * Hosts the casino home page: a bottom-sheet categories drawer laid over a games grid and
 * navigation bars that are added as child fragments. Category rows are rebuilt from the content
 * provider's game category dictionary into `items`, and `filteredItems` holds the user's
 * selection. The two lists are matched by description when the adapter's selected indexes are
 * built, and by position when a selection-change event rebuilds the filter. Event-bus subscribers
 * only enqueue messages, and uiReadyToBeUpdated drains that queue and dispatches each message by
 * its type. onViewCreated restores the saved filter and drawer state, then sets up the drawer and
 * then the bottom sheet, and heights that depend on layout are worked out by one-shot global
 * layout listeners.
 */
package com.calbeza.component.components.casino.homepage

import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.casino.CasinoHomePageContract
import app.homepage.BaseHomePageFragment
import app.resources2.DimenRes
import app.resources2.ViewIds
import app.adapter.AdapterDelegate
import app.adapter.DataSetProvider
import app.adapter.DisplayAdapter
import app.adapter.DisplayableItem
import app.ui.binding.CasinoHomePageBinding
import casino.categories.CategoriesAdapter
import casino.categories.CategoryListAdapter
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.ViewHolderType
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.casino.categories.CategoryListItem
import com.calbeza.component.components.casino.categories.UIEventMessage_CategoriesDrawer
import com.calbeza.component.components.categories.CategoriesNavBarUpdate
import com.calbeza.component.components.categories.GameCategoryDictionary
import com.calbeza.component.components.categories.UIEventMessage_CategoriesNavBarUpdate
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_UiUtility
import com.calbeza.component.utilities.UIEventMessage_BlurUpdate
import com.calbeza.notabene.Parcels
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import androidx.transition.TransitionManager
import app.device2.InsetsPaddingListener
import org.greenrobot.eventbus.Subscribe

@Keep
class CasinoHomePageFragment : BaseHomePageFragment<CasinoHomePageBinding>() {

    /**
     * Horizontal strip of the selected categories, created in initActiveCategoryView; onResume
     * checks isInitialized before notifying it.
     */
    lateinit var activeCategoriesAdapter: DisplayAdapter

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Holds the selection as positions into `items`, so its selected indexes must be rebuilt
     * whenever `items` is refilled.
     */
    lateinit var categoriesAdapter: CategoriesAdapter

    /**
     * Full category list. This same instance is handed to CategoriesAdapter, and it is cleared and
     * refilled in place rather than replaced.
     */
    val items = ArrayList<CategoryListItem>()

    /**
     * Current selection. It is replaced by a new list on restore and on each selection change, and
     * the active strip's data-set provider reads this property afresh on every call.
     */
    var filteredItems = ArrayList<CategoryListItem>()

    /**
     * Defaults to expanded, may be overwritten from saved state in onViewCreated, and is read only
     * once, in initBottomSheet.
     */
    private var categoriesDrawerState = STATE_EXPANDED

    /**
     * Binds the behaviour to the drawer view, then registers the slide and state callbacks, then
     * forces the drawer into the restored state; onSaveInstanceState later reads
     * bottomSheetBehavior, so it must have run first.
     */
    private fun initBottomSheet() {
        val bottomSheet = binding.categoriesDrawerInclude.categoriesDrawer

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

        clipCorners()

        if (AppDepComponent.getComponentDep()
                .isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.FullScreenApp)
        ) {
            ViewCompat.setOnApplyWindowInsetsListener(
                binding.categoriesDrawerInclude.categoriesDrawer,
                InsetsPaddingListener(
                    true, false,
                    true, false, null
                )
            )
        }

        val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(view: View, newState: Int) {
                    binding?.categoriesDrawerInclude?.let {
                        // The material design_bottom_sheet container may not exist in this view,
                        // so the delayed transition is started only when the lookup finds it.
                        val designBottomSheet = this@CasinoHomePageFragment.view
                            ?.findViewById<ViewGroup>(R.id.design_bottom_sheet)
                        if (designBottomSheet != null) {
                            TransitionManager.beginDelayedTransition(designBottomSheet, null)
                        }
                        if (newState == STATE_EXPANDED) logCategoriesViewedEvent()
                    }

                    // The provider is told about every state change, not only expansion; the
                    // viewed event is logged only on STATE_EXPANDED.
                    casinoHomePageProvider.onBottomSheetStateChanged()
                }

                // Cross-fades the open and closed drawer controls as the sheet slides
                override fun onSlide(view: View, slideOffset: Float) {
                    updateBlur()
                    binding?.categoriesDrawerInclude?.let {
                        val controlsWhenOpen =
                            listOf(it.controlsWhenOpenContainer, it.categoriesListScrollView, it.categoriesTitleText)
                        val controlsWhenClosed = mutableListOf<View>(it.controlsWhenClosedContainer)
                        // With no categories selected, the "no categories selected" header fades
                        // together with the closed-state controls.
                        if (filteredItems.isEmpty()) {
                            controlsWhenClosed.add(it.noCategoriesSelectedHeader)
                        }
                        for (control in controlsWhenOpen) {
                            control.alpha = slideOffset
                        }
                        for (control in controlsWhenClosed) {
                            control.alpha = 1 - slideOffset
                        }
                        // Only the exact end offsets hide a container. At 0.4, for example, both
                        // containers stay visible, with open controls at alpha 0.4 and closed
                        // controls at 0.6; at 1f the closed container becomes GONE and no longer
                        // takes touches.
                        when (slideOffset) {
                            0f -> {
                                it.controlsWhenOpenContainer.visibility = View.GONE
                                it.controlsWhenClosedContainer.visibility = View.VISIBLE
                            }
                            1f -> {
                                it.controlsWhenClosedContainer.visibility = View.GONE
                                it.controlsWhenOpenContainer.visibility = View.VISIBLE
                            }
                            else -> {
                                it.controlsWhenClosedContainer.visibility = View.VISIBLE
                                it.controlsWhenOpenContainer.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback)

        // onSlide is called by hand with the end offset so alpha and visibility match the restored
        // state at once instead of waiting for slide callbacks.
        if (categoriesDrawerState == STATE_EXPANDED) {
            setBottomSheetVisibility(true)
            bottomSheetCallback.onSlide(binding.categoriesDrawerInclude.categoriesDrawer, 1f)
        } else {
            setBottomSheetVisibility(false)
            bottomSheetCallback.onSlide(binding.categoriesDrawerInclude.categoriesDrawer, 0f)
        }
    }

    /**
     * Does nothing without a context. The adapter must be created before
     * updateCategoriesFromContent, which calls setSelectedIndexes on the lateinit field and would
     * throw if it were still unset.
     */
    private fun initCategoriesDrawer() {
        context?.let { context ->
            val drawer = binding.categoriesDrawerInclude
            if (AppDepComponent.getComponentDep()
                    .isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.FullScreenApp)
            ) {
                ViewCompat.setOnApplyWindowInsetsListener(
                    drawer.drawerMainBody,
                    InsetsPaddingListener(false, false, false, true) { _, fit ->
                        BottomSheetBehavior.from(drawer.categoriesDrawer).apply {
                            // The peek height is reset to the base size before the bottom inset is added.
                            // Without this, repeated inset dispatches would keep adding to it.
                            peekHeight = resources.getDimensionPixelSize(DimenRes.casino_category_bottom_sheet_peek_height)
                            // Example: a 64px base peek height with a 48px bottom inset gives
                            // 112px.
                            peekHeight += fit.systemWindowInsetBottom
                        }
                        fit
                    }
                )
            }
            drawer.categoriesDrawer.visibility = View.VISIBLE
            // `items` may still be empty here, giving an empty selection;
            // updateCategoriesFromContent recomputes it after filling the list.
            categoriesAdapter = CategoriesAdapter(
                context = context,
                items = items,
                selectedIndexes = buildSelectedIndexes()
            )
            updateCategoriesFromContent()
            drawer.categoriesList.adapter = categoriesAdapter
            drawer.categoriesList.setEmptyView(drawer.empty)
            // Taps go through the companion functions, which take this fragment as their first
            // argument.
            drawer.controlsWhenOpenContainer.setOnClickListener {
                closeCategoriesDrawer(this, it)
            }
            drawer.controlsWhenClosedContainer.setOnClickListener {
                openCategoriesDrawer(this, it)
            }
            drawer.showButtons.showSelectedButton.setOnClickListener {
                showSelectedCategories(this, it)
            }
            drawer.showButtons.showAllButton.setOnClickListener {
                showAllCategories(this, it)
            }
            initActiveCategoryView()
            showActiveCategoryView()
        }
    }

    /**
     * If the root has not been measured yet, the work is deferred to a MaxHeightLayoutListener
     * that calls back here once the root has a size. Otherwise the blur view's max height is the
     * root height minus the nav bar height plus gap, e.g. 2000 − (300 + 40) = 1660px.
     * requestApplyInsets then triggers a fresh insets dispatch for the listeners registered on the
     * drawer.
     */
    internal fun updateCategoryDrawerMaxHeight() {
        if (binding.root.measuredHeight == 0) {
            val measuredView = binding.root
            val viewTreeObserver = measuredView.viewTreeObserver
            viewTreeObserver.addOnGlobalLayoutListener(MaxHeightLayoutListener(measuredView, this))
        } else {
            val availableHeight = binding.root.measuredHeight - (casinoHomePageProvider.getTopNavBarHeight() +
                    resources.getDimensionPixelSize(DimenRes.casino_category_padding_between_navbar))
            val views = binding.categoriesDrawerInclude!!.root
            val constraints = ConstraintSet()
            constraints.clone(views)
            constraints.constrainMaxHeight(ViewIds.categoriesBlurView, availableHeight)
            constraints.applyTo(views)
            binding.root.requestApplyInsets()
        }
    }

    /**
     * Matches by description, so a selection survives a rebuild of `items` as long as descriptions
     * stay the same. Example: items [Slots, Live, Jackpot] with filter [Jackpot] gives [2]; an
     * empty filter gives an empty list, and every item sharing a selected description is included.
     */
    private fun buildSelectedIndexes(): ArrayList<Int> {
        val selectedDescriptions = filteredItems.map { it.description }
        return ArrayList(
            items.mapIndexedNotNull { index, item ->
                if (item.description in selectedDescriptions) index else null
            }
        )
    }

    /**
     * The outline extends one radius below the view, so only the top corners fall inside the view
     * and are rounded. With radius 16, the rect is view.height + 16 tall and its lower rounded
     * corners are clipped away.
     */
    private fun clipCorners() {
        binding.categoriesDrawerInclude.categoriesDrawer.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val radius = resources.getDimensionPixelSize(DimenRes.casino_category_drawer_top_corner_radius)
                outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
            }
        }
        binding.categoriesDrawerInclude.categoriesDrawer.clipToOutline = true
    }

    /**
     * Show All is enabled only when the categories adapter has rows.
     */
    private fun enableShowAllButton() {
        binding.categoriesDrawerInclude.showButtons.showAllButton.isEnabled = !categoriesAdapter.isEmpty
    }

    /**
     * Looked up on every access; the `!!` throws if the orchestrator has no casino home page
     * provider.
     */
    internal val casinoHomePageProvider: CasinoHomePageContract
        get() = AppDepComponent.getComponentDep().orchestratorInterface.casinoHomePageProvider!!

    /**
     * Produces a single attribute whose value is the selected descriptions joined with commas,
     * e.g. Slots and Live give "Slots,Live".
     */
    private fun getSelectedCategories(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            this[AnalyticsTags.AttributeKeys.CATEGORY_KEY.key] = filteredItems.map {
                it.description
            }.joinToString(separator = ",")
        }
    }

    /**
     * The provider returns the current filteredItems on each call, so after filteredItems is
     * reassigned the next notify shows the new list. Rows render through the delegate registered
     * for CASINO_CATEGORY_INDICATOR.
     */
    private fun initActiveCategoryView() {
        activeCategoriesAdapter = DisplayAdapter(object : DataSetProvider {
            override fun <T> getDataSet(): MutableList<DisplayableItem> {
                return filteredItems as MutableList<DisplayableItem>
            }

            override fun getParameters(): Bundle =
                Bundle()
        }, null)
        activeCategoriesAdapter.delegatesManager.addDelegate(
            ViewHolderType.CASINO_CATEGORY_INDICATOR,
            CategoryListAdapter() as AdapterDelegate<List<DisplayableItem>>
        )
        activeCategoriesAdapter.notifyDataSetChanged()

        val categoryDrawer = binding.categoriesDrawerInclude
        categoryDrawer.activeCategoriesRecycler.adapter = activeCategoriesAdapter
        categoryDrawer.activeCategoriesRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun logCategoriesClosedEvent() {
        AppDepComponent.getComponentDep().analyticsHandler.tagEvent(AnalyticsTags.Events.CATEGORY_FILTER_CLOSED.tag)
    }

    private fun logCategoriesViewedEvent() {
        AppDepComponent.getComponentDep().analyticsHandler.tagEvent(AnalyticsTags.Events.CATEGORY_FILTER_VIEWED.tag)
    }

    /**
     * Unlike the other events, this one carries the selected categories as attributes.
     */
    private fun logSelectedCategoriesEvent() {
        AppDepComponent.getComponentDep().analyticsHandler.tagEvent(
            AnalyticsTags.Events.CATEGORY_SHOW_SELECTED_TAPPED.tag,
            getSelectedCategories()
        )
    }

    private fun logShowAllCategoriesEvent() {
        AppDepComponent.getComponentDep().analyticsHandler.tagEvent(AnalyticsTags.Events.CATEGORY_SHOW_ALL_TAPPED.tag)
    }

    /**
     * Toggles only between expanded and collapsed; the sheet is never set to hidden here.
     */
    private fun setBottomSheetVisibility(visible: Boolean) {
        bottomSheetBehavior.state = if (visible) STATE_EXPANDED else STATE_COLLAPSED
    }

    /**
     * An empty filter disables Show Selected and removes the active strip from layout; the Show
     * All state is refreshed in both cases.
     */
    private fun showActiveCategoryView() {
        binding.categoriesDrawerInclude.showButtons.let {
            if (filteredItems.isEmpty()) {
                it.showSelectedButton.isEnabled = false
                binding.categoriesDrawerInclude.activeCategoriesRecycler.visibility = View.GONE
            } else {
                it.showSelectedButton.isEnabled = true
                binding.categoriesDrawerInclude.activeCategoriesRecycler.visibility = View.VISIBLE
            }
        }
        enableShowAllButton()
    }

    private fun updateBlur() {
        UIEventMessage_BlurUpdate(UIEventMessageType.BLUR_UPDATE)
    }

    /**
     * Rebuilds `items` only when the dictionary has elements; otherwise `items` is left as it was,
     * which after onResume's clear means empty. After a rebuild, the list height and the selected
     * indexes are recomputed before the adapter is notified.
     */
    private fun updateCategoriesFromContent() {
        if (AppDepComponent.getComponentDep().contentProviderInterface.hasGameCategoryDictionaryElements()) {
            val currentDictionary =
                AppDepComponent.getComponentDep().contentProviderInterface.gameCategoryDictionaryElements
            items.clear()
            for (item: GameCategoryDictionary in currentDictionary) {
                items.add(
                    CategoryListItem(
                        item.id,
                        item.description,
                        item.urlFriendlyName,
                        item.imagePath,
                        item.activeImagePath
                    )
                )
            }
            updateCategoriesLayoutHeight(items.size)
            categoriesAdapter.setSelectedIndexes(buildSelectedIndexes())
            categoriesAdapter.notifyDataSetChanged()
        }
        enableShowAllButton()
    }

    /**
     * Sizes the list to hold every row at once: item height × count + scroll protection, e.g. 48 ×
     * 5 + 24 = 264px.
     */
    private fun updateCategoriesLayoutHeight(size: Int) {
        binding.categoriesDrawerInclude.let { drawer ->
            val lp = drawer.categoriesList.layoutParams
            lp.height = resources.getDimensionPixelSize(DimenRes.casino_category_list_item_height) *
                    size + resources.getDimensionPixelSize(DimenRes.casino_category_list_scroll_protection)
            drawer.categoriesList.layoutParams = lp
        }
    }

    /**
     * Skipped when the fragment has no view. Each container gets its own one-shot listener, so the
     * provider recomputes the nav bar height once each container has a nonzero size.
     */
    private fun updateTopNavBarHeight() {
        if (view != null) {
            val measuredView = binding.navBarUpperContainer
            val viewTreeObserver = measuredView.viewTreeObserver
            viewTreeObserver.addOnGlobalLayoutListener(NavBarUpperLayoutListener(measuredView, this))

            val measuredView2 = binding.navBarUpperPreferencesContainer
            val viewTreeObserver2 = measuredView2.viewTreeObserver
            viewTreeObserver2.addOnGlobalLayoutListener(NavBarPreferencesLayoutListener(measuredView2, this))
        }
    }

    /**
     * Navigation bars are requested before the games grid; both need a presentation layer.
     */
    override fun createChildFragments() {
        createNavigationFragments()
        getPresentationLayer()?.showCasinoGamesGrid(childFragmentManager)
    }

    /**
     * Nav bars are added only after the pipeline post-checks have completed; otherwise nothing is
     * added here.
     */
    override fun createNavigationFragments() {
        getPresentationLayer()?.let {
            if (AppDepComponent.getComponentDep().userConstantsInterface.pipelinePostChecksCompleted()) {
                it.showCasinoUpperNavBar(childFragmentManager)
                it.showPreferencesNavBar(childFragmentManager)
            }
        }
    }

    override fun eventDependencyCheckFailed(): Boolean {
        return super.eventDependencyCheckFailed()
    }

    override fun getProgressBarContainer(): View {
        return binding.progressBarContainer
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): CasinoHomePageBinding {
        return CasinoHomePageBinding.inflate(inflater, container, false)
    }

    /**
     * Subscribers only queue messages; the work happens later in uiReadyToBeUpdated.
     */
    @Subscribe
    fun onEventMessage(event: UIEventMessage_CategoriesDrawer?) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_CasinoHomePageUpdate<CasinoHomePageUpdate>) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(event: UIEventMessage_CategoriesNavBarUpdate<Any>) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_UiUtility) {
        addToUIEventQueue(eventMessage)
    }

    /**
     * `items` is cleared and the adapter notified before the refill, so if the dictionary is empty
     * the drawer shows no rows. The max-height update may be deferred until layout.
     */
    override fun onResume() {
        super.onResume()
        updateBlur()
        updateTopNavBarHeight()
        updateCategoryDrawerMaxHeight()
        items.clear()
        if (::categoriesAdapter.isInitialized) {
            categoriesAdapter.notifyDataSetChanged()
        }
        updateCategoriesFromContent()
        if (::activeCategoriesAdapter.isInitialized) {
            activeCategoriesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Saves the selection and the behaviour's current state, which onViewCreated reads back before
     * the drawer is built.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(FILTER_ITEMS_PARCEL_KEY, Parcels.wrap(filteredItems))
        outState.putInt(CATEGORY_DRAWER_STATE, bottomSheetBehavior.state)
    }

    /**
     * Restoring first matters: initCategoriesDrawer builds selected indexes from filteredItems,
     * and initBottomSheet reads categoriesDrawerState.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let { bundle ->
            filteredItems = Parcels.unwrap<ArrayList<CategoryListItem>>(bundle.getParcelable(FILTER_ITEMS_PARCEL_KEY))
            categoriesDrawerState = bundle.getInt(CATEGORY_DRAWER_STATE)
        }

        initCategoriesDrawer()
        initBottomSheet()
    }

    /**
     * Drains the whole queue. Each event is handled here by type and is then always passed to the
     * base class, whichever branch ran.
     */
    override fun uiReadyToBeUpdated() {
        while (hasUIEvents()) {
            val event = getUiEvent()

            when (event.uiEventType) {
                UIEventMessageType.CATEGORIES_NAVBAR_UPDATE -> {
                    val catData = (event as UIEventMessage_CategoriesNavBarUpdate<*>).dataObject as CategoriesNavBarUpdate
                    // Only CORE_CONTENT_UPDATED reloads categories; other nav bar events are
                    // passed through.
                    catData.getEvent().takeIf { it == CategoriesNavBarUpdate.Event.CORE_CONTENT_UPDATED }?.let {
                        updateCategoriesFromContent()
                    }
                }

                UIEventMessageType.CASINO_HOME_PAGE_UPDATE -> {
                    val update = (event as UIEventMessage_CasinoHomePageUpdate<CasinoHomePageUpdate>).command
                    when (update?.event) {
                        // Only UPDATE_NAV_BAR_HEIGHT is acted on; a null command or any other
                        // event falls through.
                        CasinoHomePageUpdate.Event.UPDATE_NAV_BAR_HEIGHT -> updateCategoryDrawerMaxHeight()
                        else -> {}
                    }
                }

                UIEventMessageType.HOME_PAGE_UPDATE -> {
                    updateCategoriesFromContent()
                    dependencyCheck()
                }

                UIEventMessageType.SYSTEM_UI_VISIBILITY_UPDATED -> updateTopNavBarHeight()

                // Rebuilds the filter by position. Example: selected indexes {0, 2} over [Slots,
                // Live, Jackpot] give [Slots, Jackpot]. Indexes with no matching item add nothing.
                // The new list is assigned before notifying, so the strip reads it.
                UIEventMessageType.CATEGORY_DRAWER_SELECTIONS_CHANGED -> {
                    val newList = ArrayList<CategoryListItem>()
                    val selectedIndexes = categoriesAdapter.selectedIndexes
                    items.forEachIndexed { index, item ->
                        if (index in selectedIndexes) {
                            newList.add(item)
                        }
                    }
                    filteredItems = newList
                    binding.categoriesDrawerInclude.activeCategoriesRecycler.adapter?.notifyDataSetChanged()
                    showActiveCategoryView()
                }

                else -> {}
            }

            super.uiReadyToBeUpdated(event)
        }
    }

    /**
     * Bundle keys for saved state, plus the click handlers wired up in initCategoriesDrawer.
     */
    companion object {
        const val CATEGORY_DRAWER_STATE = "CATEGORY_DRAWER_STATE"
        const val FILTER_ITEMS_PARCEL_KEY = "FILTER_ITEMS_PARCEL_KEY"
        const val CATEGORY_ACTIVE_IMAGE_TAG = "CategoryActiveImage"

        fun openCategoriesDrawer(uiSupport: CasinoHomePageFragment, view: View?) {
            uiSupport.setBottomSheetVisibility(true)
        }

        /**
         * Resets the adapter to show all categories, logs the tap, then collapses the drawer.
         */
        fun showAllCategories(uiSupport: CasinoHomePageFragment, view: View?) {
            uiSupport.categoriesAdapter.showAll()
            uiSupport.logShowAllCategoriesEvent()
            uiSupport.setBottomSheetVisibility(false)
        }

        fun closeCategoriesDrawer(uiSupport: CasinoHomePageFragment, view: View?) {
            uiSupport.setBottomSheetVisibility(false)
            uiSupport.logCategoriesClosedEvent()
        }

        /**
         * Only collapses and logs; the filter itself is replaced when a
         * CATEGORY_DRAWER_SELECTIONS_CHANGED event is handled.
         */
        fun showSelectedCategories(uiSupport: CasinoHomePageFragment, view: View?) {
            uiSupport.setBottomSheetVisibility(false)
            uiSupport.logSelectedCategoriesEvent()
        }
    }


    /**
     * Waits until the root has a nonzero size, then removes itself before calling back, so it
     * fires once; the callback then takes the measured branch instead of adding another listener.
     */
    class MaxHeightLayoutListener(
        private val measuredView: View,
        private val fragment: CasinoHomePageFragment
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredView.measuredWidth > 0 && measuredView.measuredHeight > 0) {
                measuredView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                fragment.updateCategoryDrawerMaxHeight()
            }
        }
    }

    /**
     * Same one-shot pattern as NavBarUpperLayoutListener, but for the preferences container; both
     * pass the whole binding to the provider.
     */
    class NavBarPreferencesLayoutListener(
        private val measuredView: View,
        private val fragment: CasinoHomePageFragment
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredView.measuredWidth > 0 && measuredView.measuredHeight > 0) {
                measuredView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                fragment.casinoHomePageProvider.updateTopNavBarHeight(fragment.binding)
            }
        }
    }

    /**
     * Fires once, when the upper nav bar container first has a nonzero width and height.
     */
    class NavBarUpperLayoutListener(
        private val measuredView: View,
        private val fragment: CasinoHomePageFragment
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredView.measuredWidth > 0 && measuredView.measuredHeight > 0) {
                measuredView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                fragment.casinoHomePageProvider.updateTopNavBarHeight(fragment.binding)
            }
        }
    }
}
