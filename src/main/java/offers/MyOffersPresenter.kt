/*
 * Drives an offers tab by registering for bus messages at construction, queueing them through the
 * onEventMessage handlers and draining the queue in handleIncomingEvents, which dispatches each
 * event by type. Claim, count and data requests go to a feed provider looked up from the
 * dependency component on every access, and the feed-updated events are answered by reading that
 * provider's cached values. Claim and cancel clicks both send the same claim action request. When
 * the claim action feed updates, updateDictionary removes the requested item from the menu list
 * and the offers list and reports its replacement through the completion callback. URL and deposit
 * clicks first ask for the members dropdown to be removed and continue from a ResultReceiver.
 */
package offers

import android.os.Bundle
import android.os.ResultReceiver
import app.adapter.DisplayableItem
import app.events.EventHandler
import app.navigation.AuthenticationManager
import app.navigation.ItemCompletionCallback
import app.navigation.RedirectionCheckCallback
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.AppDepComponent
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.members_menu.UIEventMessage_MembersDropDown
import com.calbeza.component.components.members_menu.UIEventMessage_MembersMenuLinkClicked
import com.calbeza.component.components.members_menu.UIEventMessage_MembersMenuShowGameInfo
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabPromotionState
import com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabCancelDialog
import com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabFeedUpdated
import com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabLanmeNoAdapter
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessageType.*
import com.calbeza.component.uiEvents.UIEventMessage_OfferUpdate
import com.calbeza.component.uiEvents.UIEventMessage_ShowPage
import kotlin.jvm.internal.Ref

class MyOffersPresenter : EventHandler(), OffersTab {

    /**
     * Starts at 0 and holds whatever was last set, including the value taken from the provider on
     * a count feed update.
     */
    private var availableCount: Int = 0

    override fun getMyOffersTabAvailableCount(): Int = availableCount

    override fun setMyOffersTabAvailableCount(availableCount: Int) {
        this.availableCount = availableCount
    }

    init {
        register()
    }

    /**
     * The receiver and this method share the bundle through an ObjectRef; the receiver overwrites
     * it with the result data and asks for the deposit section only on result code 1.
     */
    private fun closeMembersMenuThenOpenDeposit() {
        var eventResultData = Bundle()
        UIEventMessage_MembersDropDown.Companion.createWithBundledResultReceiver(UIEventMessageType.MEMBERS_DROPDOWN_REMOVAL_REQUEST, DepositResultReceiver(ref = Ref.ObjectRef<Bundle>().apply { this.element = eventResultData }), eventResultData)
    }

    /**
     * The URL travels in the request bundle under "RESULT_URL". ResultReceiver(null) runs
     * onReceiveResult on whichever thread sends the result. The offers page opens only on result
     * code 1 with a non-null "RESULT_URL" string; any other outcome does nothing.
     */
    private fun closeMembersMenuThenOpenURL(url: String) {
        var membersMenuShowUrlResultReceiver = object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                if (resultCode == 1) {
                    val resultUrl = resultData.getString("RESULT_URL")
                    resultUrl?.let {
                        showOffersPage(it)
                    }
                }
            }
        }

        var launchUrlData = Bundle()
        launchUrlData.putString("RESULT_URL", url)
        UIEventMessage_MembersDropDown.Companion.createWithBundledResultReceiver(UIEventMessageType.MEMBERS_DROPDOWN_REMOVAL_REQUEST, membersMenuShowUrlResultReceiver, launchUrlData)
    }

    /**
     * ArrayList.add throws IndexOutOfBoundsException unless position is between 0 and the list
     * size.
     */
    override fun addDictionaryAtPosition(
        arrayList: ArrayList<DisplayableItem>,
        position: Int,
        dictionaryToInsert: DisplayableItem
    ) {
        arrayList.add(position, dictionaryToInsert)
    }

    /**
     * Inserts only when the info is an OffersTabDictionary and the item is a PromotionOffer; any
     * other combination does nothing, without error.
     */
    override fun addDictionaryAtPosition(
        myOffersData: OffersTabInfo,
        position: Int,
        dictionaryToInsert: DisplayableItem
    ) {
        val myOffers = myOffersData as? OffersTabDictionary
        dictionaryToInsert.apply {
            val promotionOffer = this as? PromotionOffer
            promotionOffer?.apply {
                myOffers?.apply {
                    myOffersTabDictionaryList.add(position, promotionOffer)
                }
            }
        }
    }

    /**
     * The count request goes out before the data request. Their results are read back from the
     * provider when the matching feed-updated events are handled.
     */
    override fun fetchData() {
        sendMyOffersTabAvailableCountRequest()
        sendMyOffersTabDataRequest()
    }

    override fun getFormattedAmount(amount: Double): String =
        AppDepComponent.getComponentDep().currencyFormatterProvider.getFormattedAmount(amount)

    /**
     * as? yields null when the provider holds no claim response or a value of another type.
     */
    override fun getMyOffersTabClaimActionData(): OffersResponse? =
        myOffersTabFeedProvider.myOffersTabClaimActionData as? OffersResponse

    override fun getMyOffersTabData(): OffersTabDictionary?  =
        myOffersTabFeedProvider.myOffersTabData as? OffersTabDictionary

    /**
     * Drains the queue until it is empty. Every event, including types no branch matches, is also
     * passed to super.handleIncomingEvents after its own branch.
     */
    override fun handleIncomingEvents() {
        while(hasUIEvents()) {
            val uiEvent = getUiEvent()
            when(uiEvent.getUIEventType()) {
                // Confirming a cancel sends the same claim action request as accepting.
                // updateDictionary later tells the two apart by whether the response has a
                // response dictionary.
                MY_OFFERS_PROVIDER_CANCEL_DIALOG_CLICKED_YES -> {
                    val myOffersTabCancelDialogInfo = uiEvent as? UIEventMessage_MyOffersTabCancelDialog
                    myOffersTabCancelDialogInfo?.let { cancelDialogInfo ->
                        cancelDialogInfo.myOffersDictionary?.let {
                            sendMyOffersTabClaimActionRequest(it)
                        }
                    }
                }
                MY_OFFERS_TAB_DATA_FEED_UPDATED -> {
                    AppDepComponent.getComponentDep().membersMenuProvider.sendMenuOffersTabUpdate()
                }
                // These clicks carry a URL in stringData. The members menu is asked to close
                // first, and the offers page opens only once the receiver gets result code 1.
                MYOFFERS_TAB_CLICKED,
                MYOFFERS_TAB_LANMENO_ADAPTER_TEXTVIEW_TCLINK,
                MYOFFERS_TAB_LANMENO_ADAPTER_TEXTVIEW_ALLCLICKED -> {
                    val myOffersTabLanmeNoAdapterCallbackUpdate = uiEvent as? UIEventMessage_MyOffersTabLanmeNoAdapter
                    myOffersTabLanmeNoAdapterCallbackUpdate?.stringData?.let { closeMembersMenuThenOpenURL(it) }
                }
                // The message built here gets the event's stringData; events without stringData
                // are skipped.
                MYOFFERS_TAB_LANMENO_ADAPTER_ELIGIBLE_MELNEVEL_CLICKED,
                MYOFFERS_TAB_LANMENO_ADAPTER_CHEVRON_BUTTON_CLICKED -> {
                    val myOffersLanmeNoClickedCallbackUpdate = uiEvent as? UIEventMessage_MyOffersTabLanmeNoAdapter
                    myOffersLanmeNoClickedCallbackUpdate?.stringData?.let { UIEventMessage_MembersMenuShowGameInfo(MEMBERS_MENU_SHOW_GAME_INFO, it) }
                }
                MYOFFERS_TAB_LANMENO_ADAPTER_ACCEPT_CLICKED -> {
                    val myOffersTabLanmeNoAdapterData = uiEvent as? UIEventMessage_MyOffersTabLanmeNoAdapter
                    myOffersTabLanmeNoAdapterData?.myOffersDictionary?.let {
                        sendMyOffersTabClaimActionRequest(it)
                    }
                }
                MYOFFERS_TAB_LANMENO_ADAPTER_DEPOSIT_CLICKED -> closeMembersMenuThenOpenDeposit()
                // The tab list is not changed here. The menu refresh comes from
                // SessionRefreshListener after the session refresh finishes.
                MY_OFFERS_TAB_CLAIM_ACTION_DATA_FEED_UPDATED -> {
                    AppDepComponent.getComponentDep().membersMenuProvider.sendProgressBarVisible(false)
                    updateSessionData()
                }
                MY_OFFERS_TAB_AVAILABLE_COUNT_FEED_UPDATED -> {
                    val count = myOffersTabFeedProvider.myOffersTabAvailableCount
                    // A null count keeps the previous value, but the count update is still sent to
                    // the menu.
                    count?.let { myOffersTabAvailableCount = it.toInt() }
                    AppDepComponent.getComponentDep().membersMenuProvider.sendMenuOffersCountUpdate()
                }
                else -> {}
            }

            super.handleIncomingEvents(uiEvent)
        }
    }

    override fun isShutdownRequired(): Boolean = true

    /**
     * Equivalent to item is PromotionOffer; any other DisplayableItem is invalid.
     */
    override fun isValidItem(item: DisplayableItem): Boolean {
        var validItem = false
        item.apply {
            val promotionOffer = this as? PromotionOffer
            promotionOffer?.apply {
                validItem = true
            }
        }
        return validItem
    }

    /**
     * These handlers only enqueue. All processing happens in handleIncomingEvents.
     */
    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_MyOffersTabCancelDialog) = addToUIEventQueue(eventMessage)

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_MyOffersTabFeedUpdated) = addToUIEventQueue(eventMessage)

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_MyOffersTabLanmeNoAdapter) = addToUIEventQueue(eventMessage)

    /**
     * True only for a PromotionOffer whose promotionState maps to CLAIMED; every other item or
     * state gives false.
     */
    override fun shouldShowMyOffersCancelDialog(item: DisplayableItem): Boolean {
        item.apply {
            val promotionOffer = this as? PromotionOffer
            promotionOffer?.apply {
                if (MyOffersTabPromotionState.getByValue(promotionState) == MyOffersTabPromotionState.CLAIMED) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The hard cast throws if myOffers is not an OffersTabDictionary. If no menu item matches the
     * requested dictionary, the method changes nothing and returns -1. Otherwise it returns the
     * removed item's menu index. Example: the item sits at menu index 3 and offers index 1 and the
     * claim succeeds, so both copies are removed, onComplete(1, response, 3) is called and 3 is
     * returned.
     */
    override fun updateDictionary(menuItems: MutableList<DisplayableItem>, myOffers: OffersTabInfo, completeListener: ItemCompletionCallback): Int {
        val myOffersDictionary = myOffers as OffersTabDictionary
        var adapterPosition = -1
        val requestedDictionary = getMyOffersTabClaimActionData()?.requestedDictionary?.getMatchingItem(menuItems)
        requestedDictionary?.apply {
            // Both positions are taken before the removals below, which would shift the indexes.
            val listPosition = menuItems.indexOf(this)
            val myOffersPosition = this.getMatchingItemPos(myOffersDictionary.myOffersTabDictionaryList)
            myOffers.removeDictionary(this)
            menuItems.removeAt(listPosition)
            // Read again after the removals; the earlier read only supplied the requested
            // dictionary.
            val responseDictionary  = getMyOffersTabClaimActionData()?.responseDictionary
            // No response dictionary means the promotion was cancelled
            if (responseDictionary == null) {
                AppDepComponent.getComponentDep().analyticsHandler.tagEvent(AnalyticsTags.Events.PROMOTION_CANCELLED.tag)
                // Once no offers are left, hand the UI an empty-state item in place of the removed one
                if(myOffersDictionary.myOffersTabDictionaryList.isEmpty()) {
                    val newPromotionOffer = PromotionOffer().apply {
                        promotionState = MyOffersTabPromotionState.EMPTY.state
                        noOffersData = NoOffersDisplayableItem(myOffers.noOffersText, noOffersLink = myOffers.noOffersLink)
                    }
                    completeListener.onComplete(myOffersPosition, newPromotionOffer, listPosition)
                }
            } else {
                AppDepComponent.getComponentDep().analyticsHandler.tagEvent(AnalyticsTags.Events.MY_OFFERS_CLAIMED.tag)
                completeListener.onComplete(myOffersPosition, responseDictionary, listPosition)
            }
            // Set on every path inside the match, so any removal returns a non-negative index.
            adapterPosition = listPosition
        }
        return adapterPosition
    }

    /**
     * Custom getters look the interface up again on each access; nothing is cached in the
     * presenter.
     */
    private val authenticationInterface: AuthenticationManager
        get() = AppDepComponent.getComponentDep().orchestratorInterface.authenticationProviderInterfaceLimited

    private val myOffersTabFeedProvider: MyOffersTab
        get() = AppDepComponent.getComponentDep().orchestratorInterface.myOffersTabFeedProviderInterface

    private fun sendMyOffersTabAvailableCountRequest() {
        myOffersTabFeedProvider.sendMyOffersTabAvailableCountRequest()
    }
    
    private fun sendMyOffersTabClaimActionRequest(dictionary: PromotionItem) {
        myOffersTabFeedProvider.sendMyOffersTabClaimActionRequest(dictionary)
    }

    private fun sendMyOffersTabDataRequest() {
        myOffersTabFeedProvider.sendMyOffersTabDataRequest()
    }

    private fun showOffersPage(url: String) {
        UIEventMessage_ShowPage(UIEventMessageType.BOTTOM_NAVBAR_SHOW_OFFERS_PAGE, url)
    }

    /**
     * An OFFER_UPDATED message is built before the session refresh starts.
     */
    private fun updateSessionData() {
        UIEventMessage_OfferUpdate(UIEventMessageType.OFFER_UPDATED)
        val listener = SessionRefreshListener()
        authenticationInterface.refreshSession(listener)
    }

    /**
     * The completed flag is ignored, so the menu offers tab update is sent whether or not the
     * refresh succeeded.
     */
    class SessionRefreshListener : RedirectionCheckCallback {
        override fun onComplete(completed: Boolean) {
            AppDepComponent.getComponentDep().membersMenuProvider.sendMenuOffersTabUpdate()
        }
    }

    class DepositResultReceiver(val ref: Ref.ObjectRef<Bundle>) : ResultReceiver(null) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            val eventResultData = resultData
            // Every result code replaces the shared bundle; only code 1 goes on to request the
            // deposit section.
            ref.element = eventResultData
            if(resultCode == 1){
                // Asks for the deposit section to be shown
                UIEventMessage_MembersMenuLinkClicked(UIEventMessageType.MEMBERS_MENU_SHOW_DEPOSIT_CLICKED)
            }
        }
    }
}
