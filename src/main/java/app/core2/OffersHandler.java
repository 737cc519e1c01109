/*
 * Sends offer requests through request helpers and feed singletons, and keeps the latest offer
 * list received from the feeds. It subscribes to the bus when constructed. The @Subscribe
 * overloads queue offer messages alongside the base handler's messages. handleIncomingEvents
 * drains the queue, stores offer data for pregame and subsequent-bonus events, and then gives
 * every event to the base handling.
 */
package app.core2;

import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.components.offers.PromotionType;
import com.calbeza.component.components.offers.UIEventMessage_OfferCtaClaimedCallback;
import com.calbeza.component.components.offers.UIEventMessage_OfferFeedUpdated;
import com.calbeza.component.enums.OfferType;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.feeds.ClaimOfferActionFeed;
import com.calbeza.orchestrator.feeds.NotInterestedInOfferActionFeed;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_PregameOffersReceived;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_SubsequentBonusOffersReceived;

import app.galteria.MyOffersGameRequest;
import app.galteria.SubsequentBonusOffersFeed;
import app.galteria.UnclaimedOffersFeed;
import app.gameplay.ModuleSelector;
import app.navigation.UiEvent;
import org.greenrobot.eventbus.Subscribe;
import offers2.OfferListResponse;
import offers2.OffersRequests;

public final class OffersHandler extends BaseUIEventHandler implements OffersRequests {

    /**
     * One slot shared by pregame and subsequent-bonus data, so it holds whichever arrived last. It
     * is null until the first such event.
     */
    private OfferListResponse offerData;

    public OffersHandler() {
        // Bus messages posted before construction are not received.
        register();
    }

    @Override
    public void sendUnclaimedOffersRequest(OfferType offerType) {
        // PREGAME and POST_LOGIN use the same unclaimed-offers feed. SUBSEQUENT_BONUS goes through
        // the gameplay status check. Other types send nothing.
        switch (offerType) {
            case PREGAME:
            case POST_LOGIN:
                UnclaimedOffersFeed.INSTANCE.sendRequestMessage();
                break;
            case SUBSEQUENT_BONUS:
                AppDep.Companion.getDep().getGamePlayManager().checkGamePlayStatus(ModuleSelector.FIFTH);
                break;
        }
    }

    private static final void dispatchUnclaimedOffersRequest(final String label, String gameToken, final boolean flag, final String value) {
        // A token with no known game dictionary sends no request.
        GameDictionary gameDictionaryFromToken = AppDep.Companion.getDep().getGamesDictionaryProvider().getGameDictionaryFromToken(gameToken);

        if(gameDictionaryFromToken!=null) {
           // The request uses the game id and token read from the resolved dictionary.
           SubsequentBonusOffersFeed.INSTANCE.sendRequestMessage(gameDictionaryFromToken.getGameId(), gameDictionaryFromToken.getGameToken());
        }
    }


    /**
     * Public static entry point for token-based requests. It delegates to the private helper.
     */
    public static void sendUnclaimedOffersRequestByToken(String label, String gameToken, boolean flag, String value) {
        dispatchUnclaimedOffersRequest(label, gameToken, flag, value);
    }

    @Override
    public void sendOffersDataRequest(int page, String type) {
        MyOffersGameRequest.INSTANCE.sendRequestMessage(page, type);
    }

    @Override
    public void sendClaimOfferActionRequest(String offerId, PromotionType promoType) {
        ClaimOfferActionFeed.sendRequestMessage(offerId, promoType);
    }

    @Override
    public void sendNotInterestedInOfferActionRequest(String offerId) {
        NotInterestedInOfferActionFeed.sendRequestMessage(offerId);
    }

    @Override
    public OfferListResponse getOfferData() {
        return offerData;
    }

    public void setOfferData(OfferListResponse offerData) {
        this.offerData = offerData;
    }

    @Override
    public void handleIncomingEvents() {
        // Each pass consumes one queued event until the queue is empty.
        while(hasUIEvents()) {
            UiEvent event = getUiEvent();
            OfferType offerType;

            switch(event.getUIEventType()) {

                case PREGAME_OFFERS_FEED_UPDATED:
                    // The casts assume each event type arrives only with its matching message
                    // class, as the @Subscribe overloads provide.
                    setOfferData(((UIEventMessage_PregameOffersReceived)event).getOfferData());
                    offerType = OfferType.PREGAME;
                    sendFeedUpdated(offerType);
                    break;
                case SUBSEQUENT_BONUS_OFFERS_FEED_UPDATED:
                    setOfferData(((UIEventMessage_SubsequentBonusOffersReceived)event).getSubsequentBonusOfferData());
                    offerType = OfferType.SUBSEQUENT_BONUS;
                    sendFeedUpdated(offerType);
                    break;
                // Other event types, such as claimed-CTA callbacks and cache or pipeline messages,
                // get only the base handling below.
                default: {
                    break;
                }
            }


            // Every event, offer events included, also goes to the base handling, so cache and
            // pipeline events can trigger a replay from the event cache.
            super.handleIncomingEvents(event);
        }
    }

    @Override
    public boolean isShutdownRequired() {
        // Opts in to shutdown, which unregisters it from the bus.
        return true;
    }

    private final void sendFeedUpdated(OfferType offerType) {

        switch (offerType) {
            case PREGAME:
                UIEventMessage_OfferFeedUpdated offerType1 = new UIEventMessage_OfferFeedUpdated(UIEventMessageType.PREGAME_OFFERS_FEED_UPDATED);
                break;
            case SUBSEQUENT_BONUS:
                UIEventMessage_OfferFeedUpdated subOfferType1 = new UIEventMessage_OfferFeedUpdated(UIEventMessageType.SUBSEQUENT_BONUS_OFFERS_FEED_UPDATED);
            default:
        }
    }


    /**
     * These overloads add to the same queue as the base class overloads.
     */
    @Subscribe
    public final void onEventMessage(UIEventMessage_PregameOffersReceived eventMessage) {
        addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_SubsequentBonusOffersReceived eventMessage) {
        addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_OfferCtaClaimedCallback eventMessage) {
        addToUIEventQueue(eventMessage);
    }
}
