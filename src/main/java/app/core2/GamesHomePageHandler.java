/*
 * Caches the latest GamesHomePage content from the event bus in a field and hands it to callers.
 * handleGamesHomePageContentRequest queues events, and handleIncomingEvents drains them. A content
 * event stores its data object, and a cache-request event for that content clears a stored page.
 * Both cases then build a GAMES_HOME_PAGE_UPDATED message. getGamesHomePageContent asks the event
 * cache to post content events again when nothing is held. sendUpdateIfRequired decides whether to
 * request fresh content.
 */
package app.core2;

import app.navigation.UiEvent;
import com.calbeza.component.components.featured_page.UIEventMessage_GamesHomePageContentUpdate;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_EventCacheRequestData;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.feeds.GamesHomePage;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_GamesHomePageContent;
import org.greenrobot.eventbus.Subscribe;

public class GamesHomePageHandler extends BaseUIEventHandler {

    /**
     * Null until a content event arrives, and set back to null by a matching cache-request event.
     */
    private GamesHomePage gamesHomePage;

    public GamesHomePageHandler() {
        register();
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    public boolean hasGamesHomePageContent() {
        return gamesHomePage != null;
    }

    /**
     * When nothing is cached, this asks the event cache to post GAMES_HOME_PAGE_CONTENT_API events
     * to this handler, and this call still returns null.
     */
    public GamesHomePage getGamesHomePageContent() {
        if (gamesHomePage == null) {
            AppDep.getDep().getEventCache().
                    postSpecificEvents(this, new UIEventMessageType[]{UIEventMessageType.GAMES_HOME_PAGE_CONTENT_API});
        }

        return gamesHomePage;
    }

    @Subscribe
    public void handleGamesHomePageContentRequest(UIEventMessage_GamesHomePageContent<GamesHomePage> event) {
        addToUIEventQueue(event);
    }

    @Override
    public void handleIncomingEvents() {
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            UIEventMessageType uiEventType = uiEvent.getUIEventType();

            switch (uiEventType) {
                case GAMES_HOME_PAGE_CONTENT_API: {
                    // A null data object stores null, so hasGamesHomePageContent stays false.
                    gamesHomePage = (GamesHomePage) uiEvent.getDataObject();
                    new UIEventMessage_GamesHomePageContentUpdate(UIEventMessageType.GAMES_HOME_PAGE_UPDATED);
                    break;
                }

                case EVENT_CACHE_REQUEST_DATA: {
                    UIEventMessage_EventCacheRequestData requestExistingDataEvent =
                            (UIEventMessage_EventCacheRequestData) uiEvent;

                    if (requestExistingDataEvent.isForEventType(UIEventMessageType.GAMES_HOME_PAGE_CONTENT_API)
                            && hasGamesHomePageContent()) {
                        // Clearing only happens when a page is held, so no update message is built
                        // for an already empty cache.
                        gamesHomePage = null;
                        new UIEventMessage_GamesHomePageContentUpdate(UIEventMessageType.GAMES_HOME_PAGE_UPDATED);
                    }
                    break;
                }

                // Default, do nothing
                default:
                    break;
            }

            super.handleIncomingEvents(uiEvent);
        }
    }

    /**
     * With a null hfcId, a request is sent whenever sendHomePageRequest is true. Otherwise it is
     * sent if the change log reports an update for this message type or no page is cached. Sending
     * also builds a GAMES_HOME_PAGE_UPDATED_REQUEST_LANMENO message.
     */
    public void sendUpdateIfRequired(Integer hfcId, UIEventMessageType uiEventMessageType, boolean sendHomePageRequest) {
        boolean shouldSendUpdateRequest = true;

        if (hfcId != null) {
            shouldSendUpdateRequest = AppDep.getDep().getChangeLogProvider().needsUpdate(
                    AppDep.getDep().getChangeLogProvider().getHFCIdentifier(uiEventMessageType), hfcId, uiEventMessageType.toString()) || !hasGamesHomePageContent();
        }

        if (shouldSendUpdateRequest && sendHomePageRequest) {
            GamesHomePage.sendRequestMessage();
            new UIEventMessage_GamesHomePageContentUpdate(UIEventMessageType.GAMES_HOME_PAGE_UPDATED_REQUEST_LANMENO);
        }
    }
}
