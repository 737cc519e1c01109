/*
 * Keeps the latest offers tab data, claim or cancel result and available count, and sends the
 * requests that refresh them. The onEventMessage methods only queue bus events.
 * handleIncomingEvents drains the queue, stores each recognised payload, posts a feed-updated
 * event of the same type and passes every event to the base handler. Requests go to the newer
 * feeds when the client supports the offers go service and to the older ones otherwise.
 */
package app.core2;

import com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabFeedUpdated;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;

import java.util.List;

import app.navigation.UiEvent;
import app.galteria.MyOffersClaimFeed;
import app.galteria.MyOffersCount;
import app.galteria.MyOffersFeed;
import app.galteria.MyOffersActionFeed;
import app.galteria.OfferCancel;
import app.galteria.OffersFeedRequest;
import app.uievents.wrappers.UIEventDataMessage;
import app.uievents.wrappers.UIEventMessage2;
import offers.MyOffer;
import offers.MyOffersTab;
import offers.NullableOffersTabDictionary;
import offers.OfferCounter;
import offers.OffersTabInfo;
import offers.ParcelableUiEvent;
import offers.PromotionItem;
import offers.RequestedDictionaryHolder;
import org.greenrobot.eventbus.Subscribe;

public final class MyOffersTabHandler extends BaseUIEventHandler implements MyOffersTab {
    /**
     * Latest tab payload; it is also the source for the fallback available count.
     */
    private OffersTabInfo myOffersTabData;
    private RequestedDictionaryHolder myOffersTabClaimActionData;
    private Integer myOffersTabAvailableCount;

    public MyOffersTabHandler() {
        register();
    }

    private final boolean isOfferV2(){
       // Read on every call, so a change in the client constants switches feeds from the next
       // request on.
       return AppDep.Companion.getDep().getClientConstantsProvider().supportsOffersGoService() ;
    }
    private final void sendFeedUpdated(UIEventMessageType type) {
         new UIEventMessage_MyOffersTabFeedUpdated(type);
    }

    @Override
    public Integer getMyOffersTabAvailableCount() {
        return myOffersTabAvailableCount;
    }

    @Override
    public RequestedDictionaryHolder getMyOffersTabClaimActionData() {
        return myOffersTabClaimActionData;
    }

    @Override
    public OffersTabInfo getMyOffersTabData() {
        return myOffersTabData;
    }

    @Override
    public void handleIncomingEvents() {
        // Drains the whole queue in one call; each event, recognised or not, ends in the base
        // handler's handleIncomingEvents.
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            UIEventMessageType uiEventType = uiEvent.getUIEventType();
            // Events with no type skip the switch but still reach the base handler.
            if (uiEventType != null) {
                switch (uiEventType) {
                    case MY_OFFERS_TAB_DATA_FEED_UPDATED:
                    {
                        // A payload of another type is stored as null rather than rejected, and
                        // the update event is still posted.
                        OffersTabInfo temp = uiEvent.getDataObject() instanceof OffersTabInfo ? (OffersTabInfo)uiEvent.getDataObject() : null;
                        setMyOffersTabData(temp);
                        sendFeedUpdated(UIEventMessageType.MY_OFFERS_TAB_DATA_FEED_UPDATED);
                    }
                        break;
                    case MY_OFFERS_TAB_CLAIM_ACTION_DATA_FEED_UPDATED:
                    {
                        RequestedDictionaryHolder temp = uiEvent.getDataObject() instanceof RequestedDictionaryHolder ? (RequestedDictionaryHolder)uiEvent.getDataObject() : null;
                        setMyOffersTabClaimActionData(temp) ;
                        sendFeedUpdated(UIEventMessageType.MY_OFFERS_TAB_CLAIM_ACTION_DATA_FEED_UPDATED);
                    }
                        break;
                    // Cancel results share the claim field, so a cancel overwrites the last claim
                    // result; only the posted event type tells them apart.
                    case MY_OFFERS_TAB_CANCEL_ACTION_DATA_FEED_UPDATED:
                    {
                        RequestedDictionaryHolder temp = uiEvent.getDataObject() instanceof RequestedDictionaryHolder ? (RequestedDictionaryHolder)uiEvent.getDataObject() : null;
                        setMyOffersTabClaimActionData(temp) ;
                        sendFeedUpdated(UIEventMessageType.MY_OFFERS_TAB_CANCEL_ACTION_DATA_FEED_UPDATED);
                    }
                        break;
                    case MY_OFFERS_TAB_AVAILABLE_COUNT_FEED_UPDATED:
                    {
                        OfferCounter temp = uiEvent.getDataObject() instanceof OfferCounter ? (OfferCounter)uiEvent.getDataObject() : null;
                        // A missing counter or null count falls back to the size of the stored tab
                        // list: no counter and a stored list of 3 offers gives 3. With no
                        // NullableOffersTabDictionary, or no list inside it, the count is 0.
                        Integer count = temp == null ? null : temp.getCount();
                        if (count == null) {
                            OffersTabInfo tabInfo = getMyOffersTabData();
                            List<MyOffer> offersTabDictionaryList = null;
                            if (tabInfo instanceof NullableOffersTabDictionary) {
                                offersTabDictionaryList = ((NullableOffersTabDictionary) tabInfo).getMyOffersTabDictionaryList();
                            }
                            int newCount = 0; // Default if no list exists
                            if (offersTabDictionaryList != null) {
                                newCount = offersTabDictionaryList.size();
                            }
                            count = newCount;
                        }
                        setMyOffersTabAvailableCount(count);
                        sendFeedUpdated(UIEventMessageType.MY_OFFERS_TAB_AVAILABLE_COUNT_FEED_UPDATED);
                    }
                        break;
                    default:
                        break;
                }
            }
            super.handleIncomingEvents(uiEvent);
        }
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Subscribe
    public final void onEventMessage(ParcelableUiEvent<?> event) {
        // Stored state changes only later, when handleIncomingEvents processes the queued event.
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage2<?> event) {
        addToUIEventQueue(event);
    }
    @Subscribe
    public final void onEventMessage(UIEventDataMessage<?> event){
        addToUIEventQueue(event);
    }

    @Override
    public void sendMyOffersTabAvailableCountRequest() {
        // With offers go support this call sends nothing; a count request exists only on the older
        // path.
        if (!isOfferV2()) {
             MyOffersCount.INSTANCE.sendRequestMessage();
        }
    }

    @Override
    public void sendMyOffersTabCancelActionRequest(PromotionItem dictionary) {
            // Unlike claim, cancel uses the same feed on both paths.
            OfferCancel.INSTANCE.sendRequestMessage(dictionary);
    }

    @Override
    public void sendMyOffersTabClaimActionRequest(PromotionItem dictionary) {
        if (isOfferV2()) {
            MyOffersClaimFeed.INSTANCE.sendRequestMessage(dictionary);
        } else {
            MyOffersActionFeed.INSTANCE.sendRequestMessage(dictionary);
        }
    }

    @Override
    public void sendMyOffersTabDataRequest() {
        if (isOfferV2()) {
            OffersFeedRequest.INSTANCE.sendRequestMessage();
        } else {
             MyOffersFeed.INSTANCE.sendRequestMessage();
        }
    }

    /**
     * Public setters change the stored state without posting a feed-updated event.
     */
    public void setMyOffersTabAvailableCount(Integer myOffersTabAvailableCount) {
        this.myOffersTabAvailableCount = myOffersTabAvailableCount;
    }

    public void setMyOffersTabClaimActionData(RequestedDictionaryHolder requestedDictionaryHolder) {
        this.myOffersTabClaimActionData = requestedDictionaryHolder;
    }

    public void setMyOffersTabData(OffersTabInfo offersTabInfo) {
        this.myOffersTabData = offersTabInfo;
    }

}
