/*
 * Backs the members menu by answering its questions about tabs, link groups, offers, balances and
 * sign-in settings, mostly by forwarding to providers that are looked up through AppDepComponent
 * on every property access. Bus events reach the @Subscribe methods, which only queue them.
 * handleIncomingEvents later drains that queue, turns each event into menu update, close or
 * navigation messages, and then hands it to the base handler. Three fields hold local state: the
 * progress-bar flag, the unread-message count and balance visibility. The flag and the count are
 * stored before a UIEventMessage_MembersMenuUpdate of the matching type is constructed.
 */
package app.membersmenu

import android.content.res.Resources
import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import app.adapter.DisplayableItem
import app.adapter.DisplayableItem2
import app.adapter.DisplayableItemComparator
import app.config.MenuGroup
import app.config.MenuLink
import app.myoffers.EmptyOffersItem
import app.navigation.AuthenticationManager
import app.navigation.CasinoHomeCallback
import app.navigation.ItemCompletionCallback
import app.navigation.RedirectionCheckCallback
import app.navigation.UiEvent
import app.navigation.UserSession
import app.resources2.DimenRes
import app.resources2.DrawableIds
import app.resources2.IntegerRes
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.ViewIds
import app.events.EventHandler
import app.ui.event.ParcelableUiEventMessage
import com.calbeza.component.AppDepComponent
import com.calbeza.component.AppDepComponent.ClientConstantsInterface
import com.calbeza.component.AppDepComponent.OrchestratorInterface
import com.calbeza.component.components.members_menu.MembersMenuFragment
import com.calbeza.component.components.members_menu.MembersMenuTabsAdapterDelegate
import com.calbeza.component.components.members_menu.UIEventMessage_MembersDropDown
import com.calbeza.component.components.members_menu.UIEventMessage_MembersMenuLinkClicked
import com.calbeza.component.components.members_menu.UIEventMessage_MembersMenuShowGameInfo
import com.calbeza.component.components.members_menu.UIEventMessage_MembersMenuTabs
import com.calbeza.component.components.members_menu.UIEventMessage_MembersMenuUpdate
import com.calbeza.component.components.members_menu.UIEventMessage_ShowMembersPage
import com.calbeza.component.components.members_menu.UIEventMessage_UnreadMessages
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabPromotionState
import com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersShowPopupInfo
import com.calbeza.component.enums.GameInfoRequestSource
import com.calbeza.component.enums.LinkPosition
import com.calbeza.component.enums.LinkSource
import com.calbeza.component.enums.LinkType
import com.calbeza.component.providers.EnabledFeaturesProvider
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_CoreContentUpdated
import com.calbeza.component.uiEvents.UIEventMessage_EventCacheRequestData
import com.calbeza.component.uiEvents.UIEventMessage_FeaturesUpdated
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl
import app.dialog.WithholdingTaxListener
import offers.NoOffersDisplayableItem
import offers.NullableOffersTabDictionary
import offers.OffersTab
import offers.OffersTabDictionary
import offers.OffersTabInfo
import offers.MyOffer
import offers.PromotionItem
import offers.PromotionOffer
import java.util.Collections
import org.greenrobot.eventbus.Subscribe
import app.membersmenu.ShowBalanceMenuDelegate.Companion as ShowBalanceMenuDelegateCompanion

/**
 * Gets its event queue (register, addToUIEventQueue, hasUIEvents, uiEvent) from EventHandler and
 * exposes the menu's data through MembersMenuProvider.
 */
open class MembersMenuController : EventHandler(), MembersMenuProvider {
    /**
     * Last value given to sendProgressBarVisible. It starts false and is read back by
     * getProgressBarStatus.
     */
    private var progressBarStatus = false
    /**
     * Stays 0 until an UNREAD_MESSAGES_API event is handled or setUnreadMessagesCount is called.
     */
    private var unreadMessagesCount = 0
    /**
     * Stays false until initIsBalancesVisible runs, so callers should run that before reading or
     * toggling it.
     */
    private var balancesVisible = false

    /**
     * This getter and the provider getters below call AppDepComponent.getComponentDep() on each
     * access and keep no copy, so every call sees whatever the component holds at that moment.
     */
    private val contentProvider: CasinoHomeCallback
        get() = AppDepComponent.getComponentDep().contentProviderInterface

    private val resources: Resources
        get() = AppDepComponent.getComponentDep().resources

    private val authenticationProvider: AuthenticationManager
        get() = orchestratorInterface.authenticationProviderInterfaceLimited

    private val myOffersTabProvider: OffersTab
        get() = AppDepComponent.getComponentDep().myOffersTabProvider

    private val orchestratorInterface: OrchestratorInterface
        get() = AppDepComponent.getComponentDep().orchestratorInterface

    private val clientConstantsProvider: ClientConstantsInterface
        get() = orchestratorInterface.clientConstantsProviderInterface

    private val userProfile: UserSession
        get() = AppDepComponent.getComponentDep().userConstantsInterface

    private val withholdingTaxProvider: WithholdingTaxListener?
        get() = orchestratorInterface.withholdingTaxProviderInterface

    private val isUserPlayAllowed: Boolean
        get() = userProfile.isPlayAllowed

    private val isUserShowOffersContent: Boolean
        get() = userProfile.isShowOffersContent

    /**
     * Reads a regulated hardcoded feature flag, not the enabledFeaturesProvider that
     * isToggleBalanceEnabled uses.
     */
    private val isWithholdingTaxEnabled: Boolean
        get() = AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.WithholdingTax)

    init {
        /*Events*/
        register()
        // The handler registers first and only then is handed to the event cache, so its
        // subscriptions are in place when the cache is given this instance.
        AppDepComponent.getComponentDep().eventCacheInterface.postEvents(this)
    }

    override fun shouldShowMyOffersTab(): Boolean {
        // All three conditions must hold. For example, a user allowed offers and play still gets
        // false when HideOffersTab is enabled.
        return isUserShowOffersContent &&
                isUserPlayAllowed &&
                !AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.HideOffersTab)
    }

    override fun shouldShowPreferencesTab(): Boolean {
        // Builds the whole preferences list on every call, so the tab shows whenever the config
        // link or the show-balance link would be present.
        return !menuPreferencesTabDictionaryElements.isEmpty()
    }

    override fun logout() {
        // With the withholding-tax feature on and a provider present, the decision is handed to
        // that provider along with allowLogout, which logs out only if it later receives confirmed
        // = true.
        if (isWithholdingTaxEnabled && withholdingTaxProvider != null) {
            withholdingTaxProvider?.checkForWithholdingTax(allowLogout)
        } else {
            // Without the tax check, logout proceeds at once as if it had been confirmed.
            allowLogout.logout(true)
        }
    }

    override fun hasMenuItems(): Boolean {
        return contentProvider.hasPositionedMenuLinksDictionaryElements()
    }

    override fun hasMenuRegulatoryItems(): Boolean {
        return contentProvider.hasMenuRegulatoryLinksDictionaryElements()
    }

    override fun getMenuLinksDictionaryElements(): List<DisplayableItem> =
        getAsSortedCombinedList(contentProvider.positionedMenuLinksDictionaryElements)

    override fun getMenuRegulatoryLinksDictionaryElements(): List<DisplayableItem> {
            // The links are fetched before the check. When hasMenuRegulatoryItems is false they
            // are discarded and an empty list is returned.
            val links = contentProvider.menuRegulatoryLinksDictionaryElements
            // Wraps every regulatory link in one MenuGroup with order 0 and display type 2.
            // Sorting happens in place on the provider's list.
            return if (hasMenuRegulatoryItems()) listOf(createMenuLinksGroupDictionary(links, 0, 2)) else emptyList()
        }

    override fun getMenuOfferTabDictionaryElements(): List<DisplayableItem> {
            // This flag picks both the expected data class (nullable or legacy dictionary) and the
            // placeholder type (MyOffer or PromotionOffer).
            val isInSiteAPIEnabled = AppDepComponent.getComponentDep().clientConstantsInterface.supportsOffersGoService()
            val menuLinkList = ArrayList<DisplayableItem>()
            val myOffersTabData = this.myOffersTabData
            // The safe cast yields null when the data is not of the class the flag expects, which
            // leads to the ERRORED placeholder below.
            val offersTabData: OffersTabInfo? = if (isInSiteAPIEnabled) (myOffersTabData as? NullableOffersTabDictionary)
            else myOffersTabData as? OffersTabDictionary
            // The placeholder is added only in the EMPTY or ERRORED case, never alongside real
            // offers.
            val updatingItem: PromotionItem = if (isInSiteAPIEnabled) MyOffer() else PromotionOffer()
            var didShowItem = false
            if (offersTabData != null) {
                // In nullable mode a null list becomes an empty one, so missing offers show as
                // EMPTY rather than ERRORED.
                val offerList = (if (isInSiteAPIEnabled)  (offersTabData as? NullableOffersTabDictionary)?.myOffersTabDictionaryList ?: ArrayList()
                else  (offersTabData as? OffersTabDictionary)?.myOffersTabDictionaryList)
                if (offerList != null && offerList.isEmpty()) {
                    // An empty list yields one EMPTY placeholder that carries the no-offers text
                    // and link from the tab data.
                    updatingItem.promotionState = MyOffersTabPromotionState.EMPTY.state
                    updatingItem.noOffersData = NoOffersDisplayableItem(offersTabData.noOffersText, noOffersLink = offersTabData.noOffersLink)
                    menuLinkList.add(updatingItem)
                    didShowItem = true
                } else {
                    if (offerList != null) {
                        // Offers are interleaved with spacer items. For example, three offers give
                        // offer, spacer, offer, spacer, offer, which is five items.
                        val offerIterator = offerList.iterator()
                        while (offerIterator.hasNext()) {
                            // Every element must be a PromotionItem, and in in-site mode also a
                            // MyOffer, or the cast throws ClassCastException.
                            val promotion = offerIterator.next() as PromotionItem
                            // In in-site mode the offer's main values are refreshed before the
                            // offer is added to the list.
                            if (isInSiteAPIEnabled) MyOffer.Companion.updateMainValues(promotion as MyOffer)
                            menuLinkList.add(promotion)
                            // Separator between offers, not after the last one
                            if (offerIterator.hasNext()) {
                                menuLinkList.add(EmptyOffersItem())
                            }
                        }
                    }
                    // Marks the data as handled, so the ERRORED placeholder below is skipped.
                    didShowItem = true
                }
            }

            // Reached only when offersTabData is null, whether it is missing or of the other
            // class.
            if (!didShowItem) {
                updatingItem.promotionState = MyOffersTabPromotionState.ERRORED.state
                menuLinkList.add(updatingItem)
            }

            return menuLinkList
        }

    override fun getMenuPreferencesTabDictionaryElements(): List<DisplayableItem> {
            val menuLinkList = ArrayList<DisplayableItem>()
            // At most two entries result: the config link and the show-balance link. An empty
            // result hides the preferences tab through shouldShowPreferencesTab.
            val passcodeAuthAllowed = isPasscodeAuthAllowed

            // One config link covers both methods. It is added if either fingerprint or passcode
            // sign-in is allowed.
            if (isFingerprintAuthAllowed || passcodeAuthAllowed) {
                val configMenuLink = MembersMenuDelegate.Companion.generateMenuLink()
                menuLinkList.add(configMenuLink)
            }

            // The show-balance entry depends only on the TOGGLE_BALANCE feature, not on the
            // current visibility.
            if (isToggleBalanceEnabled()) {
                menuLinkList.add(ShowBalanceMenuDelegateCompanion.generateMenuLinkShowBalance())
            }

            return menuLinkList
        }

    override fun getMenuFragmentTAG(): String =
        MembersMenuFragment.TAG

    override fun isShutdownRequired(): Boolean =
        true

    override fun getUserName(): String {
        return userProfile.username
    }

    override fun getBaseResponsibleGamblingURL(): String {
        return clientConstantsProvider.baseResponsibleGamblingURL
    }

    override fun getBaseHelpURL(): String {
        return AppDepComponent.getComponentDep().clientConstantsInterface.getBaseHelpURL()
    }

    override fun refreshSession(redirectionCheckCallback: RedirectionCheckCallback) {
        authenticationProvider.refreshSession(redirectionCheckCallback)
    }

    override fun initIsBalancesVisible() {
        // With the toggle feature off, balances are always visible. With it on, the stored
        // preference decides. For example, feature on and stored false gives false.
        balancesVisible = !isToggleBalanceEnabled() || clientConstantsProvider.membersShowBalancePreference
    }

    override fun isBalancesVisible(): Boolean {
        return balancesVisible
    }

    override fun toggleBalanceVisibility() {
        // Flips the flag in memory in any case, but saves it only when the feature is on. For
        // example, feature on, false becomes true and true is stored.
        balancesVisible = !balancesVisible
        if (isToggleBalanceEnabled()) {
            persistShowBalancePreference()
        }
    }

    override fun isToggleBalanceEnabled(): Boolean {
        return AppDepComponent.getComponentDep().enabledFeaturesProvider.isFeatureEnabled(EnabledFeaturesProvider.Feature.TOGGLE_BALANCE)
    }

    override fun persistShowBalancePreference() {
        // Writes the in-memory flag back to the client constants, where initIsBalancesVisible
        // reads it next time.
        clientConstantsProvider.membersShowBalancePreference = balancesVisible
    }

    override fun getBonusBalance(): String? {
        // Hands the value to the formatter as it is, without the null or NaN filtering that the
        // total, non-withdrawable and gaming getters apply.
        return getAmountString(userProfile.bonusBalance)
    }

    override fun getTotalBalance(): String? {
        val totalBalance = userProfile.totalBalance
        // Null or NaN gives null, so no formatted text is produced for an unknown total.
        return if (totalBalance == null || totalBalance.isNaN()) null else getAmountString(totalBalance)
    }

    override fun getWithdrawableBalance(): String? {
        return getAmountString(userProfile.withdrawableBalance)
    }

    override fun getNonWithdrawableBalance(): String? {
        val nonWithdrawableBalance = userProfile.nonWithdrawableBalance
        return if (nonWithdrawableBalance == null || nonWithdrawableBalance.isNaN()) null else getAmountString(nonWithdrawableBalance)
    }

    override fun getGamingTotalBalance(): String? {
        val gamingBalance = userProfile.gamingTotalBalance
        return if (gamingBalance == null || gamingBalance.isNaN()) null else getAmountString(gamingBalance)
    }

    override fun createMenuFragment(): MembersMenuFragment {
        return MembersMenuFragment()
    }

    override fun getBonusText(): String? {
        val withdrawableWithoutAffectingBonusAmount = userProfile.withdrawableWithoutAffectingBonusAmount
        // When the amount is known, it is formatted and inserted into the localized withdrawal
        // sentence. A null or NaN amount gives null.
        return if (withdrawableWithoutAffectingBonusAmount == null || withdrawableWithoutAffectingBonusAmount.isNaN())
            null
        else
            resources.getString(StringResources.x_can_be_withdrawn_without_impacting_your_bonus, getAmountString(withdrawableWithoutAffectingBonusAmount))
    }

    override fun getProgressBarStatus(): Boolean {
        return progressBarStatus
    }

    override fun getUnreadMessagesCount(): Int {
        return unreadMessagesCount
    }

    override fun setUnreadMessagesCount(unreadMessagesCount: Int) {
        this.unreadMessagesCount = unreadMessagesCount
    }

    override fun sendMenuOffersTabUpdate() {
        // The message object is created and not kept, so any effect comes from constructing it.
        // The same holds for the other send methods below.
        UIEventMessage_MembersMenuUpdate(UIEventMessageType.MEMBERS_MENU_UPDATE_OFFERS_TAB)
    }

    override fun sendMenuUpdate() {
        UIEventMessage_MembersMenuUpdate(UIEventMessageType.MEMBERS_MENU_UPDATE)
    }

    override fun sendMenuOffersCountUpdate() {
        UIEventMessage_MembersMenuUpdate(UIEventMessageType.MEMBERS_MENU_UPDATE_OFFERS_COUNT)
    }

    override fun sendMenuMessageCountUpdate() {
        UIEventMessage_MembersMenuUpdate(UIEventMessageType.MEMBERS_MENU_UPDATE_MESSAGE_COUNT)
    }

    /**
     * Private because it is raised only by handleIncomingEvents for a tab-selected event.
     */
    private fun sendMenuTabChange() {
        UIEventMessage_MembersMenuUpdate(UIEventMessageType.MEMBERS_MENU_TAB_CHANGE)
    }

    override fun fingerprintIsEnabled(): Boolean {
        return authenticationProvider.fingerprintIsEnabled()
    }

    override fun passcodeIsEnabled(): Boolean {
        return authenticationProvider.passcodeIsEnabled()
    }

    override fun uiShouldDisableFingerprint(): Boolean {
        return authenticationProvider.uiShouldDisableFingerprint()
    }

    override fun uiShouldDisablePasscode(): Boolean {
        return authenticationProvider.uiShouldDisablePasscode()
    }

    override fun isFingerprintAuthAllowed(): Boolean =
        authenticationProvider.fingerprintAuthAllowed()
    override fun isPasscodeAuthAllowed(): Boolean =
        authenticationProvider.passcodeAuthAllowed()

    override fun enablePasscode(enable: Boolean) {
        authenticationProvider.enablePasscode(enable)
    }

    override fun enableFingerprint(enable: Boolean) {
        authenticationProvider.enableFingerprint(enable)
    }

    override fun sendProgressBarVisible(progressBarStatus: Boolean) {
        // The status is stored before the update message is built, so anything reacting to it
        // reads the new value through getProgressBarStatus.
        this.progressBarStatus = progressBarStatus
        UIEventMessage_MembersMenuUpdate(UIEventMessageType.MEMBERS_MENU_PROGRESS_BAR_UPDATE)
    }

    override fun getMembersTabSelectedV8(): MembersMenuTabsAdapterDelegate.TabType {
        val membersTabSelected = clientConstantsProvider.membersTabSelected
        // The stored string is the enum name written by setMembersTabSelectedV8. A name that
        // matches no TabType makes valueOf throw IllegalArgumentException.
        val tabType = if (membersTabSelected == null) null else MembersMenuTabsAdapterDelegate.TabType.valueOf(membersTabSelected)
        // Nothing stored yet means the account tab is used.
        return tabType ?: MembersMenuTabsAdapterDelegate.TabType.TAB_ACCOUNT
    }

    override fun setMembersTabSelectedV8(selectedTab: MembersMenuTabsAdapterDelegate.TabType) {
        // Stores the enum name, so the value round-trips through getMembersTabSelectedV8.
        clientConstantsProvider.membersTabSelected = selectedTab.name
    }

    override fun fetchData() {
        // Unread messages are always checked. Offers are fetched only while the offers tab is
        // allowed, which avoids a request for a hidden tab.
        contentProvider.checkForUnreadMessages()
        if (shouldShowMyOffersTab()) myOffersTabProvider.fetchData()
    }

    override fun addDictionaryAtPosition(arrayList: ArrayList<DisplayableItem>, pos: Int, dictionaryToInsert: DisplayableItem) {
        myOffersTabProvider.addDictionaryAtPosition(arrayList, pos, dictionaryToInsert)
    }

    override fun addDictionaryAtPosition(myOffersData: OffersTabInfo, pos: Int, dictionaryToInsert: DisplayableItem) {
        myOffersTabProvider.addDictionaryAtPosition(myOffersData, pos, dictionaryToInsert)
    }

    override fun getMyOffersTabData(): OffersTabInfo =
        myOffersTabProvider.myOffersTabData

    override fun getMyOffersTabAvailableCount(): Int =
        myOffersTabProvider.myOffersTabAvailableCount

    override fun isValidItem(item: DisplayableItem): Boolean {
        return myOffersTabProvider.isValidItem(item)
    }

    override fun shouldShowMyOffersCancelDialog(item: DisplayableItem, bundle: Bundle?): Boolean {
        // Decided by the item alone; the bundle is not passed on.
        return myOffersTabProvider.shouldShowMyOffersCancelDialog(item)
    }

    override fun updateDictionary(items: List<DisplayableItem>, myOffers: OffersTabInfo, completeListener: ItemCompletionCallback): Int {
        // Copies the read-only List into a fresh ArrayList before passing it to the offers
        // provider.
        val myOffersList = ArrayList<DisplayableItem>()
        for (item in items) {
            myOffersList.add(item)
        }
        return myOffersTabProvider.updateDictionary(myOffersList, myOffers, completeListener)
    }

    override fun handleIncomingEvents() {
        var event: UiEvent
        // Drains every queued event in one call, in the order they were queued.
        while (hasUIEvents()) {
            event = uiEvent
            when (event.uiEventType) {
                // These content, feature and auth changes all lead to the same full menu update.
                UIEventMessageType.EVENT_CACHE_REQUEST_DATA, UIEventMessageType.ENABLED_FEATURES_UPDATED, UIEventMessageType.CORE_CONTENT_UPDATED, UIEventMessageType.AUTH_TYPE_REFRESH, UIEventMessageType.AUTH_TYPE_CHANGED -> sendMenuUpdate()
                UIEventMessageType.AUTH_LOGGED_OUT -> {
                    // On logout the spinner is cleared first, then the menu is closed with no
                    // result receiver.
                    sendProgressBarVisible(false)
                    sendMenuClose()
                }
                UIEventMessageType.MEMBERS_MENU_TABS_TAB_SELECTED -> sendMenuTabChange()
                UIEventMessageType.UNREAD_MESSAGES_API -> {
                    // This cast depends on every UNREAD_MESSAGES_API event being a
                    // UIEventMessage_UnreadMessages. Other classes would throw.
                    val eventMessage = event as UIEventMessage_UnreadMessages<*>
                    setUnreadMessagesCount(eventMessage.unreadMessagesCount)
                    sendMenuMessageCountUpdate()
                }
                // Both normal and regulatory link clicks open the clicked link's url through an
                // in-app browser message.
                UIEventMessageType.MEMBERS_MENU_LINK_CLICKED, UIEventMessageType.MEMBERS_MENU_REGULATORY_LINK_CLICKED -> UIEventMessage_InAppBrowserUrl((event as UIEventMessage_MembersMenuLinkClicked).url)
                UIEventMessageType.MEMBERS_DROPDOWN_REMOVAL_REQUEST -> {
                    sendProgressBarVisible(false)
                    val dropDown = event as UIEventMessage_MembersDropDown
                    // The dropdown's receiver and data travel with the close message, so the
                    // requester can get a result after the menu closes.
                    sendMenuClose(dropDown.resultReceiver, dropDown.resultData)
                }
                UIEventMessageType.MEMBERS_MENU_SHOW_DEPOSIT_CLICKED -> UIEventMessage_ShowMembersPage(UIEventMessageType.MEMBERS_SHOW_DEPOSIT)
                UIEventMessageType.MEMBERS_MENU_SHOW_INFO_POPUP -> showPopup((event as UIEventMessage_MyOffersShowPopupInfo).getPopupInfo())
                // An event without a game token is ignored.
                UIEventMessageType.MEMBERS_MENU_SHOW_GAME_INFO -> (event as UIEventMessage_MembersMenuShowGameInfo).gameToken?.let { showGameInfo(it) }
                else -> {
                }
            }
            // The base handler sees every event, including ones matched above and ones that fall
            // to the empty else branch.
            super.handleIncomingEvents(event)
        }
    }

    private fun createMenuLinksGroupDictionary(regulatoryLinks: List<DisplayableItem2>, order: Int, displayType: Int): MenuGroup {
        // Sorts the caller's list in place, so it must be mutable; Collections.sort throws
        // UnsupportedOperationException otherwise.
        Collections.sort(regulatoryLinks, DisplayableItemComparator())
        val successGroup = MenuGroup()
        // order places the group among its siblings when they are sorted. type selects how the
        // group is displayed, for example 0 grid, 1 list and 2 regulatory as used in this class.
        successGroup.order = order
        successGroup.menuLinks = ArrayList()
        successGroup.type = displayType

        // Each item must be a MenuLink, or the cast throws ClassCastException.
        for (item in regulatoryLinks) successGroup.menuLinks?.add(item as MenuLink)

        return successGroup
    }

   private fun getAmountString(amount: Double?): String {
        // All balance strings in this class go through the shared currency formatter, so they
        // share one format.
        val currencyFormatterProvider = AppDepComponent.getComponentDep().currencyFormatterProvider
        return currencyFormatterProvider.getFormattedAmount(amount)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_EventCacheRequestData) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_FeaturesUpdated) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: ParcelableUiEventMessage) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_MembersMenuLinkClicked) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_UnreadMessages<Any>) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_MembersDropDown) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_MembersMenuTabs) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_MyOffersShowPopupInfo) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_CoreContentUpdated) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_MembersMenuShowGameInfo) {
        addToUIEventQueue(eventMessage)
    }

    private fun sendMenuClose(resultReceiver: ResultReceiver? = null, resultData: Bundle? = null) {
        // With a receiver, the close message is created with the receiver and its data bundled in.
        // Otherwise a plain close message is created.
        if (resultReceiver != null) {
            UIEventMessage_MembersMenuUpdate.createWithBundledResultReceiver(UIEventMessageType.MEMBERS_MENU_CLOSE, resultReceiver, resultData)
        } else {
            UIEventMessage_MembersMenuUpdate(UIEventMessageType.MEMBERS_MENU_CLOSE)
        }
    }

    private fun showPopup(info: UIEventMessage_MyOffersShowPopupInfo.PopupInfo) {
        // The popup is exactly as wide as the members menu, and its height follows its content.
        val menuWidth = resources.getDimensionPixelSize(DimenRes.members_menu_width).toFloat()
        val layoutInflater = LayoutInflater.from(AppDepComponent.getComponentDep().appContext)
        val layout = layoutInflater.inflate(LayoutIds.members_menu_popup_info, null)
        // The layout must contain this text view and the anchor view; otherwise the !! throws
        // NullPointerException.
        val infoTextView = layout.findViewById<TextView>(ViewIds.popupInfoTextView)!!
        infoTextView.text = info.popupInfoText

        val arrow = layout.findViewById<View>(ViewIds.popupAnchor)!!
        // Moves the arrow view horizontally to the x position carried in the popup info, so it
        // points at the tapped item.
        arrow.x = info.anchorPosX

        val popUp = PopupWindow(AppDepComponent.getComponentDep().appContext)
        // Focusable so the popup takes input while it is shown.
        popUp.isFocusable = true
        popUp.width = menuWidth.toInt()
        popUp.height = WindowManager.LayoutParams.WRAP_CONTENT
        popUp.contentView = layout

        val popUpElevation = resources.getInteger(IntegerRes.members_menu_popup_info_elevation).toFloat()
        popUp.elevation = popUpElevation

        val popUpDrawable = resources.getDrawable(DrawableIds.members_menu_popup_info_background)
        popUp.setBackgroundDrawable(popUpDrawable)

        val verticalOffset = resources.getDimensionPixelOffset(DimenRes.members_menu_popup_info_y_offset)
        // Shown below the anchor view with no horizontal shift and a vertical offset taken from
        // resources.
        popUp.showAsDropDown(info.anchorView, 0, verticalOffset)
    }

    private fun showGameInfo(token: String) {
        // With a null handler, onReceiveResult runs on whichever thread sends the result.
        val showGameInfoReceiver = object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                // Only the menu-closed code (1) triggers the follow-up. Other codes are ignored.
                if (resultCode == MembersMenuController.RESULT_MENU_CLOSED) {
                    // The token comes back through the bundle attached at close time, not from the
                    // enclosing token parameter.
                    onMenuClosed(resultData.getString(RESULT_GAME_TOKEN))
                }
            }
        }
        val showGameInfoBundle = Bundle()
        showGameInfoBundle.putString(RESULT_GAME_TOKEN, token)

        // The menu is closed first, and the game detail is requested only after the receiver
        // reports the close.
        sendMenuClose(showGameInfoReceiver, showGameInfoBundle)
    }

    /**
     * Open so subclasses can change what happens after the menu closes for a game-info request.
     * The token may be null if the bundle lacks it.
     */
    open fun onMenuClosed(token: String?) {
        AppDepComponent.getComponentDep().contentProviderInterface.requestGameDetail(token, GameInfoRequestSource.OFFER_IN_MENU)
    }

    /**
     * Shared by both paths of logout(). An unconfirmed call does nothing, so the user stays signed
     * in.
     */
    private val allowLogout = object: LogoutCallback {
        override fun logout(confirmed: Boolean) {
            if (confirmed) {
                authenticationProvider.logout()
                // The post-logout dialog is shown only after the logout call has been made.
                authenticationProvider.showPostLogoutDialog()
            }
        }
    }

    /**
     * Splits the links by position into sorted groups. The result always holds exactly two groups,
     * grid and list, even when one is empty.
     */
    private fun getAsSortedCombinedList(sourceList: List<MenuLink>): List<DisplayableItem> {
        val menuLinkList = ArrayList<DisplayableItem>()
        val regulatoryList = ArrayList<DisplayableItem2>()
        for (item: MenuLink in sourceList) {
            if (item.position == LinkPosition.LINK_POSITION_REGULATORY) regulatoryList.add(item)
        }
        Collections.sort(regulatoryList, DisplayableItemComparator())

        val gridList = ArrayList<DisplayableItem2>()
        for (item: MenuLink in sourceList) {
            // Every source link has its source set to members links, whatever its position, so
            // this mutates the provider's objects.
            item.source = LinkSource.LINK_SOURCE_MEMBERS_LINKS
            if (item.position == LinkPosition.LINK_POSITION_GRID) gridList.add(item)
        }
        Collections.sort(gridList, DisplayableItemComparator())

        val menuLinksAll = ArrayList<DisplayableItem2>()
        for (item: MenuLink in sourceList) {
            if (item.position == LinkPosition.LINK_POSITION_LIST) menuLinksAll.add(item)
        }
        Collections.sort(menuLinksAll, DisplayableItemComparator())

        // Members Menu Display Order
        menuLinkList.add(createMenuLinksGroupDictionary(gridList, 0, 0))
        menuLinkList.add(createMenuLinksGroupDictionary(menuLinksAll, 1, 1))
        // Sorting by order puts the grid group (order 0) before the list group (order 1).
        Collections.sort(menuLinkList, DisplayableItemComparator())

        return menuLinkList
    }

    private fun getAsSortedCombinedListLegacy(sourceList: List<MenuLink>): List<DisplayableItem> {
        val combinedList = ArrayList<DisplayableItem2>(sourceList)

        // Plucking out help links
        val helpLinks = ArrayList<DisplayableItem2>()
        for (item: DisplayableItem2 in combinedList) {
            if (item is MenuLink && item.type == LinkType.LINK_TYPE_HELP) helpLinks.add(item)
        }
        for (item: DisplayableItem2 in helpLinks) combinedList.remove(item)

        // Plucking out any menu links to be left for grouping (grid)
        val membersMenuItems = ArrayList<DisplayableItem2>()
        for (item: DisplayableItem2 in combinedList) {
            if (item is MenuLink && item.source == LinkSource.LINK_SOURCE_MEMBERS_LINKS && (item.icon != null)) membersMenuItems.add(item)
        }
        for (item: DisplayableItem2 in membersMenuItems) combinedList.remove(item)

        if(helpLinks.isNotEmpty()) {
            combinedList.add(createMenuLinksGroupDictionary(helpLinks, 1, 1))
        }

        if(membersMenuItems.isNotEmpty()) {
            combinedList.add(createMenuLinksGroupDictionary(membersMenuItems, 0, 0))
        }

        Collections.sort(combinedList, DisplayableItemComparator())

        return ArrayList(combinedList)
    }



    companion object {
        const val RESULT_RECEIVER = "RESULT_RECEIVER"
        const val RESULT_DATA = "RESULT_DATA"
        const val RESULT_URL = "RESULT_URL"
        private const val RESULT_GAME_TOKEN = "RESULT_GAME_TOKEN"
        /**
         * Result code that the game-info receiver in showGameInfo waits for before requesting game
         * detail.
         */
        const val RESULT_MENU_CLOSED = 1
    }

    /**
     * Carries whether logout was confirmed. allowLogout acts only on true.
     */
    interface LogoutCallback {
        fun logout(confirmed: Boolean)
    }

}
