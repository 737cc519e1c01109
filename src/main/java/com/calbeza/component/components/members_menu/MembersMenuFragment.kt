/*
 * Shows a members dropdown menu as a fragment on the back stack, building its list from the
 * provider's regulatory links, two header rows and the selected tab's items, and animating the
 * container's height open and closed. EventBus subscriptions only queue UI events;
 * uiReadyToBeUpdated drains that queue, and each event type rebuilds or refreshes part of the
 * list. One ValueAnimator field holds whichever open or close animation started last, and the
 * lifecycle callbacks pause, resume and detach it. Closing runs the height animation down to zero,
 * pops the fragment, and only then runs any completion callback, such as a clicked link's handler.
 */
package com.calbeza.component.components.members_menu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.DisplayableItem
import app.adapter.ItemClickListener
import app.base.BaseFragment
import app.config.MenuGroup
import app.config.MenuLink
import app.config.MenuLink.Companion as MenuLinkCompanion
import app.device2.LifecycleUtilsKt.addSiblingViewsFocusabilityBlocker
import app.device2.executeAfterAllAnimationsAreFinished
import app.membersmenu.LogoutMenuDelegate.Companion as LogoutMenuDelegateCompanion
import app.membersmenu.MembersMenuAdapter
import app.membersmenu.MembersMenuDataSource
import app.membersmenu.MembersMenuProvider
import app.membersmenu.UserDataAdapterDelegate
import app.navigation.CompletionCallback
import app.navigation.FragmentSwitcher
import app.resources2.AnimIds
import app.resources2.DimenRes
import app.resources2.IntegerRes
import app.resources2.ViewIds
import app.ui.binding.MembersMenuBinding
import org.greenrobot.eventbus.Subscribe
import offers.OfferCancelDialog
import offers.OffersTabInfo

import com.calbeza.component.AppDepComponent
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.enums.LinkType
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_OfferUpdate

import java.io.Serializable

class MembersMenuFragment: BaseFragment<MembersMenuBinding>(), FragmentSwitcher {
    companion object {
        /**
         * Count of header rows (user data and tab bar) that createMenuItems adds after the
         * regulatory links; recreateMenuTabs adds the regulatory count to it to find where the tab
         * items start.
         */
        const val TAB_INDEX_START = 2
        /**
         * Serves both as the back stack entry name and fragment tag in getShowFragmentTransaction
         * and as the name popped by removeMembersMenuFragment.
         */
        val TAG: String = MembersMenuFragment::class.java.canonicalName

        /**
         * Sends code 1 with the result data: how a closing menu answers the receiver it was given.
         */
        @JvmStatic
        fun sendReceiverResult(resultReceiver: ResultReceiver, resultData: Bundle?) = resultReceiver.send(1, resultData)

        /**
         * Static entry points of the open and close height animations and of the two taps outside
         * the list that close the menu (the view argument is unused).
         */
        @JvmStatic
        fun onOpenAnimationUpdate(fragment: MembersMenuFragment, animation: ValueAnimator) = fragment.updateLayoutHeight(animation.animatedValue as Int)

        @JvmStatic
        fun onCloseAnimationUpdate(fragment: MembersMenuFragment, animation: ValueAnimator) = fragment.updateLayoutHeight(animation.animatedValue as Int)

        @JvmStatic
        fun onCloseButtonClicked(fragment: MembersMenuFragment, view: View?) = fragment.closeMenu()

        @JvmStatic
        fun onParentClicked(fragment: MembersMenuFragment, view: View?) = fragment.closeMenu()
    }

    /**
     * Their names are the Bundle keys written in onSaveInstanceState and read back in onCreate.
     */
    enum class BundleKey {
        MENU_LINKS,
        MENU_OPEN,
        MENU_PARAMETERS,
        MENU_TAB_SELECTED,
        MY_OFFERS,
        IS_PROGRESS_BAR_VISIBLE
    }

    private val provider: MembersMenuProvider = AppDepComponent.getComponentDep().getMembersMenuProvider()
    /**
     * Opaque parameters handed to the adapter through the data source; only replaced when saved
     * state is restored.
     */
    private var menuParameters: Bundle? = Bundle()
    /**
     * Backing list of the adapter, returned as is by the data source, so each change must be
     * followed by a matching adapter notification.
     */
    private var menuItems: MutableList<DisplayableItem> = mutableListOf()
    private var myOffers: OffersTabInfo? = null
    private var isProgressBarVisible = false
    /**
     * Becomes false once closeMenu starts, which blocks a second close and, after a restore, makes
     * onViewCreated remove the fragment instead of reopening it.
     */
    private var openMenu = true
    /**
     * Holds the latest open or close height animation so the lifecycle callbacks can pause, resume
     * or detach it.
     */
    private var valueAnimator: ValueAnimator? = null

    /**
     * The data source reads the fragment's current fields on every call, so reassigning
     * menuParameters or replacing menuItems is seen by the adapter without rebinding.
     */
    private val adapter = MembersMenuAdapter(object : MembersMenuDataSource {
        override fun getParameters(): Bundle? = menuParameters

        override fun <T> getDataSet(): List<DisplayableItem> = menuItems

        override fun getUnreadMessageCount() = provider.unreadMessagesCount

        override fun getMyOffersAvailableCount() = provider.myOffersTabAvailableCount

    }, object: ItemClickListener {
        // A valid item either shows the offer cancel dialog or leaves the menu open behind the
        // progress overlay.
        private fun onValidItem(item: DisplayableItem, bundle: Bundle?) {
            if (provider.shouldShowMyOffersCancelDialog(item, bundle)) OfferCancelDialog.Companion.show(bundle) else setProgressBarVisible(true)
        }

        private fun onInvalidItem(item: DisplayableItem, bundle: Bundle?) {
            val menuLink = item as MenuLink
            // Falls back to -1 when there is no bundle, so handleMenuItemClicked cannot match the
            // deposit button.
            val viewId = bundle?.getInt("BUNDLE_KEY_VIEW_ID") ?: -1
            // The link is handled only after the close animation ends and the fragment has been
            // popped.
            closeMenu(CompletionCallback {
                handleMenuItemClicked(menuLink, viewId)
            })
        }

        override fun onItemClick(item: DisplayableItem, index: Int, bundle: Bundle?) {
            when {
                provider.isValidItem(item) -> onValidItem(item, bundle)
                else -> onInvalidItem(item, bundle)
            }
        }
    })

    override fun injectLayout(inflater: LayoutInflater, parent: ViewGroup?) =
        MembersMenuBinding.inflate(inflater, parent, false)

    /**
     * Returns true so the press counts as handled; the animated close pops the fragment itself.
     */
    override fun onBackKeyPressed(): Boolean {
        closeMenu()
        return true
    }

    /**
     * The My Offers tab reports its own screen tag; every other tab uses the base class tag.
     */
    override fun getAnalyticsTag(): String= when(provider.getMembersTabSelectedV8()) {
        MembersMenuTabsAdapterDelegate.TabType.TAB_MYOFFERS -> AnalyticsTags.Screens.MY_OFFERS_TAB.tag
        else -> super.getAnalyticsTag()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        var tabSelected = MembersMenuTabsAdapterDelegate.TabType.TAB_ACCOUNT
        setReceiveEventsInBackground(true)
        super.onCreate(savedInstanceState)
        // With saved state, the open flag, items, offers, parameters, tab and overlay state are
        // restored and no fetch is made; without it, the provider fetches fresh data.
        savedInstanceState?.apply {
            openMenu = getBoolean(BundleKey.MENU_OPEN.name)
            menuItems = getSerializable(BundleKey.MENU_LINKS.name) as MutableList<DisplayableItem>
            myOffers = getParcelable(BundleKey.MY_OFFERS.name)
            menuParameters = getParcelable(BundleKey.MENU_PARAMETERS.name)
            // A missing tab name keeps TAB_ACCOUNT; an unknown name makes valueOf throw.
            tabSelected = getString(BundleKey.MENU_TAB_SELECTED.name)?.let { MembersMenuTabsAdapterDelegate.TabType.valueOf(it) } ?: tabSelected
            isProgressBarVisible = getBoolean(BundleKey.IS_PROGRESS_BAR_VISIBLE.name)
        } ?: run {
            provider.fetchData()
        }

        // Runs on both paths, so a freshly created menu starts on the Account tab.
        provider.setMembersTabSelectedV8(tabSelected)
    }

    override fun onDestroy() {
        UIEventMessage_MembersDropDown(UIEventMessageType.MEMBERS_DROPDOWN_REMOVED)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaching the listeners stops a still-running animator from resizing views or popping
        // the fragment after the view is gone.
        valueAnimator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        valueAnimator?.apply { pause() }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        valueAnimator?.apply { resume() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val tabSelected = provider.membersTabSelectedV8
        outState.apply {
            putBoolean(BundleKey.MENU_OPEN.name, openMenu)
            // The cast needs the list object to be Serializable.
            putSerializable(BundleKey.MENU_LINKS.name, menuItems as Serializable)
            putParcelable(BundleKey.MY_OFFERS.name, myOffers)
            putParcelable(BundleKey.MENU_PARAMETERS.name, menuParameters)
            putString(BundleKey.MENU_TAB_SELECTED.name, tabSelected.name)
            putBoolean(BundleKey.IS_PROGRESS_BAR_VISIBLE.name, isProgressBarVisible)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addSiblingViewsFocusabilityBlocker(lifecycle, view)
        binding.apply {
            membersMenuListView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@MembersMenuFragment.adapter
                // Together with clipToOutline, this rounds the list's bottom corners.
                outlineProvider = RoundOutlineProvider(this)
                clipToOutline = true
            }

            // A restored fragment whose close had already started is removed at once instead of
            // being shown again.
            if (!openMenu) {
                removeMembersMenuFragment()
            } else if (provider.hasMenuItems()) {
                createMenuItems()
                adapter.notifyDataSetChanged()
                // The top margin needs the guide view laid out, so it is set on the next global
                // layout pass.
                positionMenuOnNextLayout()
                // Posted so the open animation measures the list after the view has been attached
                // and laid out.
                membersMenuContainerLayout.post { animateOpenMenu() }
            }

            // Taps on the container or on the surrounding parent both close the menu; item taps go
            // through the adapter's click listener.
            membersMenuContainerLayout.setOnClickListener { closeMenu() }
            membersMenuParentLayout.setOnClickListener { closeMenu() }

        }
    }

    override fun uiReadyToBeUpdated() {
        // Drains every queued event, handing each one to the base class after it has been
        // dispatched.
        while (hasUIEvents()) {
            val uiEvent = this.uiEvent
            when(uiEvent.uiEventType) {
                UIEventMessageType.MEMBERS_MENU_UPDATE -> updateMenu()
                UIEventMessageType.MEMBERS_MENU_UPDATE_MESSAGE_COUNT -> updateMessageCount()
                UIEventMessageType.MEMBERS_MENU_UPDATE_OFFERS_TAB -> updateOffersTabIfVisible()
                UIEventMessageType.MEMBERS_MENU_UPDATE_OFFERS_COUNT -> updateOffersTabIcon()
                UIEventMessageType.MEMBERS_MENU_TAB_CHANGE -> updateMenuTabs()
                // Close events carry an optional receiver, which is answered with code 1 once the
                // close animation ends.
                UIEventMessageType.MEMBERS_MENU_CLOSE -> (uiEvent as UIEventMessage_MembersMenuUpdate).let {
                    closeMenu(it.resultReceiver, it.resultData)
                }
                UIEventMessageType.MEMBERS_MENU_PROGRESS_BAR_UPDATE -> setProgressBarVisible(provider.progressBarStatus)
                UIEventMessageType.OFFER_UPDATED -> handleMyOffersActionUpdate()
                else -> {}
            }
            super.uiReadyToBeUpdated(uiEvent)
        }

        // RecyclerView rejects data change notifications while it is computing a layout, so the
        // final full refresh is skipped then.
        if (binding.membersMenuListView?.isInLayout == false) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Copies the guide view's top into the parent layout's top margin.
     */
    private fun positionMenu() {
        view?.let {
            val membersMenuGuide = it.rootView.findViewById<View>(ViewIds.membersMenuGuide)
            val membersMenuLayoutParams = binding.membersMenuParentLayout.layoutParams as FrameLayout.LayoutParams
            membersMenuLayoutParams.topMargin = membersMenuGuide.top
        }
    }

    private fun positionMenuOnNextLayout() {
        view?.let {
            val viewTreeObserver: ViewTreeObserver = it.viewTreeObserver
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    positionMenu()
                    // Removed after the first call, so the margin is set once rather than on every
                    // layout.
                    view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    private fun setProgressBarVisible(isProgressBarVisible: Boolean) {
        this.isProgressBarVisible = isProgressBarVisible
        binding.progressBarContainer.apply {
            // A fade starts only when visibility actually changes; clickability follows the flag
            // on every call, so the visible overlay takes taps.
            if (isProgressBarVisible != (visibility == View.VISIBLE)) {
                val animation = AnimationUtils.loadAnimation(AppDepComponent.getComponentDep().getAppContext(), if(isProgressBarVisible) AnimIds.fade_in else AnimIds.fade_out)
                animation.startTime = 1000
                binding.progressBarContainer.visibility = if(isProgressBarVisible) View.VISIBLE else View.GONE
                binding.progressBarContainer.startAnimation(animation)
            }
            isClickable = isProgressBarVisible
        }
    }

    private fun getNavBarHeight(): Int = resources.getDimensionPixelSize(DimenRes.navbar_height)

    private fun getNavBarMarginTop(): Int = resources.getDimensionPixelSize(DimenRes.navbar_heading_margin_top)

    private fun getBottomNavBarHeight() = resources.getDimensionPixelSize(DimenRes.bottom_nav_bar_height)

    /**
     * Usable height for the menu: screen height minus the top and bottom nav bars, the visible
     * frame's top offset and the heading margin counted twice. Example: 1920 - 150 - 140 - 60 -
     * 2*10 = 1550 px.
     */
    private fun getMaxHeight(): Int {
        val size = Point()
        activity?.windowManager?.defaultDisplay?.apply { getSize(size) }

        val rect = Rect()

        activity?.window?.decorView?.apply { getWindowVisibleDisplayFrame(rect) }

        return size.y - getNavBarHeight() - getBottomNavBarHeight() - rect.top - (2 * getNavBarMarginTop())
    }

    /**
     * Measures the list and returns its measured height, which is the open target when the list
     * fits.
     */
    private fun getWrapHeight(): Int {
        binding.apply {
            membersMenuListView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return membersMenuListView.measuredHeight
        }
    }

    /**
     * The same duration is used for both opening and closing.
     */
    private fun getAnimationDuration() = resources.getInteger(IntegerRes.members_menu_dropdown_slide_anim_duration).toLong()

    private fun animateOpenMenu() {
        binding.membersMenuListView?.let {
            val wrapHeight: Int = getWrapHeight()
            val maxHeight: Int = getMaxHeight()

            // Animates from 0 to the smaller height; e.g. wrap 800 and max 1550 opens to 800,
            // while wrap 2000 stops at 1550 and the list scrolls inside that height.
            valueAnimator = ValueAnimator.ofInt(0, if (wrapHeight > maxHeight) maxHeight else wrapHeight).apply {
                addUpdateListener { animation -> updateLayoutHeight(animation.animatedValue as Int) }
                // At the end, this listener decides whether to switch back to wrap-content sizing.
                addListener(HeightAnimatorListener(maxHeight, wrapHeight, this@MembersMenuFragment))
                interpolator = DecelerateInterpolator()
                duration = getAnimationDuration()
                start()
            }
        }
    }

    /**
     * Adds the menu over the main container and records it on the back stack under TAG, so
     * removeMembersMenuFragment can pop it.
     */
    override fun getShowFragmentTransaction(fragmentTransaction: FragmentTransaction): FragmentTransaction? {
        val tag = TAG
        return fragmentTransaction.apply {
            addToBackStack(tag)
            add(ViewIds.mainContainer, this@MembersMenuFragment, tag)
        }
    }

    private fun removeMembersMenuFragment() {
        // Skips the pop when the fragment is not added or is already being removed, so a repeated
        // call does nothing; flag 1 pops the TAG entry itself along with anything above it.
        if (isAdded && !isRemoving) {
            parentFragmentManager.popBackStack(TAG, 1)
        }
    }

    /**
     * With a receiver, the result is sent only after the close animation ends and the fragment has
     * been popped.
     */
    private fun closeMenu(resultReceiver: ResultReceiver?, resultData: Bundle?) {
        if (resultReceiver != null) {
            closeMenu(CompletionCallback {
                sendReceiverResult(resultReceiver, resultData)
            })
        } else {
            closeMenu()
        }
    }

    private fun closeMenu() {
        // Resolves to the CompletionCallback overload, closing with no follow-up.
        closeMenu(null)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_MembersMenuUpdate) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_OfferUpdate) {
        addToUIEventQueue(eventMessage)
    }

    /**
     * Sets the container's fixed height (or WRAP_CONTENT) and requests layout; the height
     * animations call this on every frame.
     */
    internal fun updateLayoutHeight(height: Int) {
        val membersMenuContainerLayout = binding.membersMenuContainerLayout
        membersMenuContainerLayout.layoutParams.height = height
        membersMenuContainerLayout.requestLayout()
    }

    internal fun updateRecyclerViewHeight(height: Int) {
        val membersMenuListView = binding.membersMenuListView
        membersMenuListView.layoutParams.height = height
        membersMenuListView.requestLayout()
    }

    /**
     * After the content changes, switches back to wrap-content sizing when the new content fits
     * under the maximum height; otherwise the current fixed height is kept.
     */
    private fun updateMenuHeight() {
        view?.let {
             if(getMaxHeight() > getWrapHeight()){
                 updateRecyclerViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                 updateLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
             }
        }
    }
    /**
     * Order matters: regulatory links come first, then the user data and tab rows, then the
     * selected tab's items, which is the layout TAB_INDEX_START and recreateMenuTabs assume.
     */
    private fun createMenuItems() {
        menuItems.clear()
        createMenuRegulatoryItems()
        createHeaderMenuItems()
        createMenuTabs()
    }
    /**
     * Posted to the list; it inserts the item into the offers data when present and into menuItems
     * at index, then scrolls when the new row is the last one.
     */
    private fun addOffer(indexOffer: Int, item: DisplayableItem, index: Int) {
        binding.membersMenuListView.post {
            myOffers?.let {
                provider.addDictionaryAtPosition(it, indexOffer, item)
            }
            // The cast requires menuItems to be an ArrayList.
            provider.addDictionaryAtPosition(menuItems as ArrayList<DisplayableItem>, index, item)
            adapter.notifyItemInserted(index)

            // The item count equals index + 1 only when the row was inserted at the end.
            if (adapter.itemCount == (index + 1)) {
                binding.membersMenuListView.smoothScrollToPosition(index + 1)
            }
        }
    }

    private fun createHeaderMenuItems() {
        menuItems.add(UserDataAdapterDelegate.generateMenuLink())
        menuItems.add(MembersMenuTabsAdapterDelegate.Companion.generateMenuLink())
    }

    private fun createMenuTabs() {
        when(provider.getMembersTabSelectedV8()) {
            MembersMenuTabsAdapterDelegate.TabType.TAB_ACCOUNT -> createAccountTabMenuItems()
            MembersMenuTabsAdapterDelegate.TabType.TAB_MYOFFERS -> createMyOffersTabMenuItems()
            MembersMenuTabsAdapterDelegate.TabType.TAB_PREFERENCES -> createPreferencesTabMenuItems()
            else -> {}
        }
    }

    private fun createMenuRegulatoryItems() {
        if (provider.hasMenuRegulatoryItems()) {
            menuItems.addAll(provider.getMenuRegulatoryLinksDictionaryElements())
        }
    }

    /**
     * Keeps the header part and rebuilds only the tab items; e.g. with 3 regulatory links
     * initialIndex is 5, the rows from 5 on are removed, and then the new tab's rows are inserted
     * from 5.
     */
    private fun recreateMenuTabs() {
        val initialIndex = TAB_INDEX_START + provider.getMenuRegulatoryLinksDictionaryElements().size
        // The removal is notified before the list shrinks, so the count uses the old size.
        adapter.notifyItemRangeRemoved(initialIndex, menuItems.size-initialIndex)
        menuItems.retainAll(ArrayList(menuItems.subList(0, initialIndex)))

        createMenuTabs()

        adapter.notifyItemRangeInserted(initialIndex, menuItems.size - initialIndex)
    }

    private fun createAccountTabMenuItems() {
        menuItems.addAll(provider.getMenuLinksDictionaryElements())
        // The Account tab always ends with the logout link.
        menuItems.add(LogoutMenuDelegateCompanion.generateMenuLink())
    }

    private fun createMyOffersTabMenuItems() {
        menuItems.addAll(provider.getMenuOfferTabDictionaryElements())
    }

    private fun createPreferencesTabMenuItems() {
        menuItems.addAll(provider.getMenuPreferencesTabDictionaryElements())
    }

    /**
     * The first call resets the tab to Account, clears openMenu and animates the container from
     * its current height to 0; later calls do nothing. When the animation ends, the fragment is
     * popped and then the callback runs.
     */
    private fun closeMenu(completeListener: CompletionCallback?) {
        if (openMenu) {
            provider.setMembersTabSelectedV8(MembersMenuTabsAdapterDelegate.TabType.TAB_ACCOUNT)
            openMenu = false

            valueAnimator = ValueAnimator.ofInt(binding.membersMenuContainerLayout.height, 0).apply {
                addUpdateListener { animation -> updateLayoutHeight(animation.animatedValue as Int) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        removeMembersMenuFragment()
                        completeListener?.onComplete()
                    }
                })
                interpolator = DecelerateInterpolator()
                duration = getAnimationDuration()
                start()
            }
        }
    }

    private fun handleMyOffersActionUpdate() {
        myOffers?.let {
            // The provider matches menuItems against the offers data, calls back addOffer for
            // insertions, and returns a removed position or -1.
            val pos = provider.updateDictionary(menuItems, it) { indexOffer, dictionary, index -> addOffer(indexOffer, dictionary, index) }
            if (pos > -1) adapter.notifyItemRemoved(pos)
        }
    }

    private fun updateMenu() {
        // Refreshes the offers data, rebuilds the whole list, and then readjusts the height.
        myOffers = provider.myOffersTabData
        createMenuItems()
        adapter.notifyDataSetChanged()
        updateMenuHeight()
    }

    private fun updateMessageCount() {
        // Finds the type 0 group and its members link with the MessageCount feature, then asks the
        // adapter to refresh that child in the account grid; when no such group exists, indexOf
        // gives -1 and nothing is refreshed.
        menuItems.find { (it is MenuGroup && it.type == 0) }.let { group ->
            val groupPos: Int = menuItems.indexOf(group)
            (group as? MenuGroup)?.menuLinks?.let { menuLinks ->
                menuLinks.find {
                    (it.type == LinkType.LINK_TYPE_MEMBERS
                            && it.features != null
                            && it.features.contains("MessageCount"))
                }.let { messageLink ->
                    val pos: Int = menuLinks.indexOf(messageLink)
                    if (groupPos != -1) {
                        adapter.notifyChild(MembersMenuViewType.VIEW_TYPE_ACCOUNT_GRID.value, pos)
                    }
                }
            }
        }
    }

    private fun updateOffersTabIfVisible() {
        // Other tabs skip the rebuild.
        if(provider.getMembersTabSelectedV8() == MembersMenuTabsAdapterDelegate.TabType.TAB_MYOFFERS)
            updateMenu()
    }

    private fun updateOffersTabIcon() {
        // Refreshes only the tab bar row, passing a payload so the adapter can update it in place;
        // without a tab row nothing is notified.
        menuItems.find { (it is MenuLink && it.type == LinkType.LINK_TYPE_MENU_TABS) }.let { menuItem ->
            val pos: Int = menuItems.indexOf(menuItem)
            if (pos != -1)
                adapter.notifyItemChanged(pos, 0)
        }
    }

    private fun updateMenuTabs() {
        binding.membersMenuListView.apply {
            // Waits for running item animations to finish before rebuilding the tabs, then updates
            // the height and the analytics screen tag for the new tab.
            executeAfterAllAnimationsAreFinished {
                myOffers = provider.getMyOffersTabData()
                recreateMenuTabs()
                updateMenuHeight()
                analyticsTagScreen()
            }
        }
    }

    /**
     * Runs after the close. Each branch turns the link into a UI event message: help and
     * responsible gambling paths get the provider's base URLs prefixed, members paths map to a
     * members page, and external URLs pass unchanged. Logout calls the provider, and user data
     * reacts only to the deposit button. A null getUrl result skips the branch.
     */
    private fun handleMenuItemClicked(menuLink: MenuLink, viewId: Int) {
        when (menuLink.type) {
            LinkType.LINK_TYPE_HELP -> MenuLinkCompanion.getUrl(menuLink.url)?.apply {
                UIEventMessage_MembersMenuLinkClicked(UIEventMessageType.MEMBERS_MENU_LINK_CLICKED, provider.baseHelpURL + this)
            }
            LinkType.LINK_TYPE_MEMBERS -> MenuLinkCompanion.getUrl(menuLink.url)?.apply {
                val membersURL = AppDepComponent.getComponentDep().getClientConstantsInterface().getBaseMembersURL(this)
                MembersData.getScreenTypeForMembers(membersURL).url?.also {
                    UIEventMessage_ShowMembersPage(it)
                }
            }
            LinkType.LINK_TYPE_RESPONSIBLE_GAMBLING -> MenuLinkCompanion.getUrl(menuLink.url)?.apply {
                UIEventMessage_MembersMenuLinkClicked(UIEventMessageType.MEMBERS_MENU_LINK_CLICKED, provider.baseResponsibleGamblingURL + this)
            }
            LinkType.LINK_TYPE_EXTERNAL -> MenuLinkCompanion.getUrl(menuLink.url)?.apply {
                UIEventMessage_MembersMenuLinkClicked(UIEventMessageType.MEMBERS_MENU_REGULATORY_LINK_CLICKED, this)
            }
            LinkType.LINK_TYPE_LOGOUT -> provider.logout()
            LinkType.LINK_TYPE_USER_DATA -> if(viewId == ViewIds.buttonDeposit) UIEventMessage_MembersMenuLinkClicked(UIEventMessageType.MEMBERS_MENU_SHOW_DEPOSIT_CLICKED)
            else -> {}
        }
    }
}
