/*
 * Drives the My Offers tab of the members menu. The @Subscribe methods only enqueue incoming
 * messages, and handleIncomingEvents later drains that queue, turning clicks into claim or cancel
 * requests to the feed provider or into dropdown-close requests whose result receivers then open a
 * page or the deposit flow. When a claim or cancel response arrives, the tab data is fetched
 * again. updateDictionary then uses the stored claim-action data to remove the acted-on offer from
 * both the shown list and the tab data, and reports it through the completion callback. The
 * available-offer count is cached here from feed updates.
 */
package offers

import android.os.Bundle
import android.os.ResultReceiver
import app.adapter.DisplayableItem
import app.navigation.AuthenticationManager
import app.navigation.ItemCompletionCallback
import app.events.EventHandler
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.members_menu.UIEventMessage_MembersDropDown
import com.calbeza.component.components.members_menu.UIEventMessage_MembersMenuShowGameInfo
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabPromotionState
import com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabCancelDialog
import com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabFeedUpdated
import com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabLanmeNoAdapter
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_ShowPage
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class MyOffersTabController(): EventHandler(), OffersTab {

    override fun isShutdownRequired(): Boolean {
        return true
    }

    /**
     * Kotlin runs this block before the field initializers below, so register() executes before
     * availableCount is set to 0.
     */
    init {
        register()
    }

    /**
     * Cached count, refreshed only when a MY_OFFERS_TAB_AVAILABLE_COUNT_FEED_UPDATED event carries
     * a non-null value.
     */
    private var availableCount: Int = 0

    override fun getMyOffersTabAvailableCount(): Int = availableCount

    override fun setMyOffersTabAvailableCount(availableCount: Int) {
        this.availableCount = availableCount
    }

    /**
     * Resolved through the dependency component on every access, never cached, so each call uses
     * whatever provider is current.
     */
    private val myOffersTabFeedProvider: MyOffersTab
        get() {
            return com.calbeza.component.AppDepComponent.getComponentDep().getOrchestratorInterface().getMyOffersTabFeedProviderInterface()
        }

    private val authenticationInterface: AuthenticationManager
        get() = com.calbeza.component.AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited()

    /**
     * True only for a MyOffer whose state maps to CLAIMED; any other item type or state gives
     * false.
     */
    override fun shouldShowMyOffersCancelDialog(item: DisplayableItem) = (item as? MyOffer)?.let {
        val promotionState = MyOffersTabPromotionState.getByValue(it.promotionState)
        promotionState == MyOffersTabPromotionState.CLAIMED
    } ?: false

    /**
     * Only sends the request; the data arrives later as a MY_OFFERS_TAB_DATA_FEED_UPDATED event.
     */
    override fun fetchData() {
        myOffersTabFeedProvider.sendMyOffersTabDataRequest()
    }

    /**
     * Finds the displayed item matching the last claim action's requested dictionary and returns
     * its index before removal, or -1 when there is no claim data, no requested dictionary or no
     * match.
     */
    override fun updateDictionary(
        menuItems: MutableList<DisplayableItem>,
        myOffers: OffersTabInfo,
        completeListener: ItemCompletionCallback
    ): Int {
        // Unchecked cast: any other OffersTabInfo type throws ClassCastException here.
        val myOffersData = myOffers as NullableOffersTabDictionary
        val pos = getMyOffersTabClaimActionData()?.requestedDictionary?.getMatchingItem(menuItems)?.let {
            val tabPos = menuItems.indexOf(it)
            // Both indices are read before either removal, so they describe the lists as they
            // were. Example: an item at index 3 in menuItems and index 1 in the data list reports
            // 1 and 3 even though both lists shrink afterwards.
            val removedIndex = it.getMatchingItemPos(myOffersData.getMyOffersTabDictionaryList())
            myOffers.removeDictionary(it)
            menuItems.removeAt(tabPos)
            // Claim data is fetched again here; a null flag or missing data falls through to the
            // claim branch.
            if (getMyOffersTabClaimActionData()?.isCancelAction == true) {
                com.calbeza.component.AppDepComponent.getComponentDep().getAnalyticsHandler().tagEvent(AnalyticsTags.Events.PROMOTION_CANCELLED.getTag())
                // After a cancel, the callback fires only when the data list is now empty, not
                // null. Removing the last of one offer yields an EMPTY-state MyOffer carrying the
                // no-offers text and link. Otherwise a cancel reports nothing.
                if (myOffersData.getMyOffersTabDictionaryList()?.isEmpty() == true) {
                    val noOffersViewSection = MyOffer()
                    noOffersViewSection.promotionState = MyOffersTabPromotionState.EMPTY.state
                    noOffersViewSection.noOffersData = NoOffersDisplayableItem(myOffers.getNoOffersText(), noOffersLink = myOffers.getNoOffersLink())
                    completeListener.onComplete(removedIndex, noOffersViewSection, tabPos)
                }
            } else {
                com.calbeza.component.AppDepComponent.getComponentDep().getAnalyticsHandler().tagEvent(AnalyticsTags.Events.MY_OFFERS_CLAIMED.getTag())
                // A claim passes the removed item itself back with its former indices.
                completeListener.onComplete(removedIndex, it, tabPos)
            }
            tabPos
        } ?: -1
        return pos
    }

    override fun isValidItem(item: DisplayableItem): Boolean = item is MyOffer

    /**
     * Follows ArrayList.add: i may equal the size (append), and any larger index throws
     * IndexOutOfBoundsException.
     */
    override fun addDictionaryAtPosition(arrayList: ArrayList<DisplayableItem>, i: Int, dictionaryToInsert: DisplayableItem) {
        arrayList.add(i, dictionaryToInsert)
    }

    /**
     * Does nothing if the data isn't a NullableOffersTabDictionary, the item isn't a MyOffer, or
     * the list is null.
     */
    override fun addDictionaryAtPosition(myOffersData: OffersTabInfo, i: Int, dictionaryToInsert: DisplayableItem) {
        (myOffersData as? NullableOffersTabDictionary)?.let { dictionaryData ->
            (dictionaryToInsert as? MyOffer)?.let {
                dictionaryData.getMyOffersTabDictionaryList()?.add(i, it)
            }
        }
    }

    override fun handleIncomingEvents() {
        // Drains every queued event in a single call.
        while (hasUIEvents()) {
            val uiEvent = getUiEvent();
            when (uiEvent.getUIEventType()) {
                // A confirmed cancel sends the request; its response comes back as
                // MY_OFFERS_TAB_CANCEL_ACTION_DATA_FEED_UPDATED.
                UIEventMessageType.MY_OFFERS_PROVIDER_CANCEL_DIALOG_CLICKED_YES -> {
                    (uiEvent as? UIEventMessage_MyOffersTabCancelDialog)?.myOffersDictionary?.let {
                        sendMyOffersTabCancelActionRequest(it)
                    }
                }

                UIEventMessageType.MY_OFFERS_TAB_DATA_FEED_UPDATED -> {
                    com.calbeza.component.AppDepComponent.getComponentDep().getMembersMenuProvider()
                        .sendMenuOffersTabUpdate()
                }

                // Treats stringData as a URL: the menu is closed first, and the page opens from
                // the removal result.
                UIEventMessageType.MYOFFERS_TAB_CLICKED,
                UIEventMessageType.MYOFFERS_TAB_LANMENO_ADAPTER_TEXTVIEW_TCLINK,
                UIEventMessageType.MYOFFERS_TAB_LANMENO_ADAPTER_TEXTVIEW_ALLCLICKED -> {
                    (uiEvent as? UIEventMessage_MyOffersTabLanmeNoAdapter)?.stringData?.let {
                        closeMembersMenuThenOpenURL(it)
                    }
                }

                UIEventMessageType.MYOFFERS_TAB_LANMENO_ADAPTER_ELIGIBLE_MELNEVEL_CLICKED,
                UIEventMessageType.MYOFFERS_TAB_LANMENO_ADAPTER_CHEVRON_BUTTON_CLICKED -> {
                    (uiEvent as? UIEventMessage_MyOffersTabLanmeNoAdapter)?.stringData?.let {
                        // The message is constructed and not kept.
                        UIEventMessage_MembersMenuShowGameInfo(
                            UIEventMessageType.MEMBERS_MENU_SHOW_GAME_INFO,
                            it
                        )
                    }
                }

                // Accept starts a claim; its response comes back as
                // MY_OFFERS_TAB_CLAIM_ACTION_DATA_FEED_UPDATED.
                UIEventMessageType.MYOFFERS_TAB_LANMENO_ADAPTER_ACCEPT_CLICKED -> {
                    (uiEvent as? UIEventMessage_MyOffersTabLanmeNoAdapter)?.myOffersDictionary?.let {
                        sendMyOffersTabClaimActionRequest(it)
                    }
                }

                UIEventMessageType.MYOFFERS_TAB_LANMENO_ADAPTER_DEPOSIT_CLICKED -> {
                    closeMembersMenuThenOpenDeposit()
                }

                // A claim response refetches the data and also refreshes the session.
                UIEventMessageType.MY_OFFERS_TAB_CLAIM_ACTION_DATA_FEED_UPDATED -> {
                    com.calbeza.component.AppDepComponent.getComponentDep().getMembersMenuProvider().sendProgressBarVisible(false);
                    updateSessionData()
                }

                // A cancel response only refetches, with no session refresh.
                UIEventMessageType.MY_OFFERS_TAB_CANCEL_ACTION_DATA_FEED_UPDATED -> {
                    com.calbeza.component.AppDepComponent.getComponentDep().getMembersMenuProvider().sendProgressBarVisible(false);
                    fetchData()
                }

                UIEventMessageType.MY_OFFERS_TAB_AVAILABLE_COUNT_FEED_UPDATED -> {
                    // A null count leaves the cached value unchanged, but the menu count update is
                    // sent either way.
                    myOffersTabFeedProvider.getMyOffersTabAvailableCount()?.let { availableCount -> myOffersTabAvailableCount = availableCount.toInt() }
                    com.calbeza.component.AppDepComponent.getComponentDep().getMembersMenuProvider().sendMenuOffersCountUpdate()
                }

                else -> {}
            };
            // Every event reaches the base handler after local handling, including types matched
            // by no branch.
            super.handleIncomingEvents(uiEvent)
        }
    }

    /**
     * A safe cast, so the result is null when the provider returns another type.
     */
    override fun getMyOffersTabData(): NullableOffersTabDictionary? =
        myOffersTabFeedProvider.getMyOffersTabData() as? NullableOffersTabDictionary

    override fun getMyOffersTabClaimActionData(): ClaimActionData? =
        myOffersTabFeedProvider.getMyOffersTabClaimActionData() as? ClaimActionData

    override fun getFormattedAmount(d: Double) =
        com.calbeza.component.AppDepComponent.getComponentDep().getCurrencyFormatterProvider().getFormattedAmount(d)

    private fun showOffersPage(url: String) {
        UIEventMessage_ShowPage(UIEventMessageType.BOTTOM_NAVBAR_SHOW_OFFERS_PAGE, url)
    }

    private fun closeMembersMenuThenOpenURL(url: String) {
        // No Handler is given, and the page opens only for result code 1.
        val resultReceiver = object: ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                if (resultCode == 1) {
                    // Reads the URL back from the result bundle, so the page opened is whatever
                    // the dropdown returns under RESULT_URL.
                    val url = resultData.getString("RESULT_URL")
                    url?.let {
                        showOffersPage(it)
                    }
                }
            }
        }
        // The URL travels with the removal request under the same key the receiver reads.
        UIEventMessage_MembersDropDown.Companion.createWithBundledResultReceiver(
            UIEventMessageType.MEMBERS_DROPDOWN_REMOVAL_REQUEST,
            resultReceiver,
            Bundle().apply { putString("RESULT_URL", url) });
    }

    private fun closeMembersMenuThenOpenDeposit() {
        // The reference lets DepositResultReceiver replace the bundle with the returned one; the
        // empty bundle is what goes out with the request.
        val eventResultData = Ref.ObjectRef<Bundle>()
        eventResultData.element = Bundle()
        val resultReceiver = DepositResultReceiver(eventResultData)
        UIEventMessage_MembersDropDown.Companion.createWithBundledResultReceiver(
            UIEventMessageType.MEMBERS_DROPDOWN_REMOVAL_REQUEST,
            resultReceiver,
            eventResultData.element
        )
    }

    /**
     * Subscribers only enqueue; handling happens later in queue order.
     */
    @Subscribe
    fun onEventMessage(eventMessage: ParcelableUiEvent<*>) {
        addToUIEventQueue(eventMessage)
    }

    private fun sendMyOffersTabCancelActionRequest(promotionItem: PromotionItem) {
        myOffersTabFeedProvider.sendMyOffersTabCancelActionRequest(promotionItem)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_MyOffersTabLanmeNoAdapter) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_MyOffersTabFeedUpdated) {
        addToUIEventQueue(eventMessage)
    }

    private fun sendMyOffersTabClaimActionRequest(promotionItem: PromotionItem) {
        myOffersTabFeedProvider.sendMyOffersTabClaimActionRequest(promotionItem)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_MyOffersTabCancelDialog) {
        addToUIEventQueue(eventMessage)
    }

    private fun updateSessionData() {
        // Data is requested before the session refresh, and SessionRefreshListener asks for
        // another tab update when the refresh completes.
        fetchData()
        val sessionRefreshListener = SessionRefreshListener()
        authenticationInterface.refreshSession(sessionRefreshListener)
    }
}
