/*
 * Keeps a partial-games dictionary built from PARTIAL_GAMES_CONTENT_API events and decides whether
 * to request fresh content. Bus messages are queued by the @Subscribe overloads and drained in
 * handleIncomingEvents. A feed event rebuilds the dictionary, and an event cache request for
 * partial games content clears it. sendUpdateIfRequired compares a server change id against the
 * changelog provider before requesting the feed.
 */
package app.core2;

import com.calbeza.component.components.search.PartialGameDictionary;
import com.calbeza.component.components.search.PartialGamesDictionary;
import com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_EventCacheRequestData;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.feeds.PartialGames;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_PartialGamesContent;

import java.util.List;

import app.navigation.UiEvent;
import org.greenrobot.eventbus.Subscribe;

public class PartialGamesHandler extends BaseUIEventHandler {

    /**
     * A null value means no content. hasPartialContent() tests only this.
     */
    private PartialGamesDictionary partialGamesDictionary;

    public PartialGamesHandler() {
        register();
    }

    public PartialGamesDictionary getPartialGamesDictionary() {
        return partialGamesDictionary;
    }

    @Override
    public void handleIncomingEvents() {

        while (hasUIEvents()) {

            UiEvent event = getUiEvent();

            switch (event.getUIEventType()) {

                case PARTIAL_GAMES_CONTENT_API:

                    // A null feed leaves the current dictionary unchanged.
                    PartialGames partialGamesFeed = (PartialGames) event.getDataObject();

                    if (partialGamesFeed != null) {
                        List<PartialGameDictionary> partialGamesList = partialGamesFeed.getPartialGameDictionariesList();
                        // A feed with a null list clears the dictionary instead of keeping the old
                        // one.
                        partialGamesDictionary = (partialGamesList != null ? new PartialGamesDictionary(partialGamesList) : null);

                        UIEventMessage_PartialGamesContentUpdated partialGamesContentUpdate = new UIEventMessage_PartialGamesContentUpdated(UIEventMessageType.PARTIAL_GAMES_UPDATED);
                    }

                    break;

                case EVENT_CACHE_REQUEST_DATA:

                    UIEventMessage_EventCacheRequestData requestData = (UIEventMessage_EventCacheRequestData) event;

                    // Only cache requests for partial games content clear data here. Other
                    // requests still get the base handling.
                    if (requestData.isForEventType(UIEventMessageType.PARTIAL_GAMES_CONTENT_API)) {

                        if (hasPartialContent()) {
                            // Clearing happens only when content exists, so an empty handler
                            // ignores the request here.
                            partialGamesDictionary = null;
                            UIEventMessage_PartialGamesContentUpdated partialGamesCleared = new UIEventMessage_PartialGamesContentUpdated(UIEventMessageType.PARTIAL_GAMES_UPDATED);
                        }
                    }
                    break;
            }

            // This runs after the handler's own changes. For a cache request, the dictionary is
            // cleared before the event cache posts its events back to this handler.
            super.handleIncomingEvents(event);
        }
    }

    public boolean hasPartialContent() {

        return partialGamesDictionary != null;
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_PartialGamesContent event) {

        addToUIEventQueue(event);
    }



    /**
     * A null serverChangeGuid always counts as needing an update. Otherwise, an update is needed
     * if the changelog reports a change or no content is held. For example, an unchanged changelog
     * with a null dictionary still requests the feed. When sendMessage is false nothing is sent,
     * and the result is not returned.
     */
    public void sendUpdateIfRequired(Integer serverChangeGuid, UIEventMessageType hfcMessageIdentifier, boolean sendMessage) {

        boolean needsUpdate = true;

        if (serverChangeGuid != null) {
            // When serverChangeGuid is non-null, hfcMessageIdentifier must be non-null, since its
            // toString() is used.
            String hfc = AppDep.Companion.getDep().getChangeLogProvider().getHFCIdentifier(hfcMessageIdentifier);

            needsUpdate = AppDep.Companion.getDep().getChangeLogProvider().needsUpdate(hfc, serverChangeGuid, hfcMessageIdentifier.toString());
            needsUpdate = needsUpdate || !hasPartialContent();
        }

        if (needsUpdate && sendMessage) {
            PartialGames.sendRequestMessage();
        }
    }
}
