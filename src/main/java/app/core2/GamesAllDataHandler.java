/*
 * Keeps the game dictionary list stored under "games/all" in the shared games dictionary provider
 * in step with feed events. onEventMessage queues events from the bus, and handleIncomingEvents
 * drains them. A GAMES_ALL_FEED_API event carrying GamesAllData replaces the stored list. An
 * EVENT_CACHE_REQUEST_DATA event for that feed replaces a non-empty list with an empty one. Both
 * cases then build a GAMES_ALL_DATA_UPDATED message. The handler keeps no list of its own: every
 * read goes through the provider. sendUpdateIfRequired uses the change log and the stored list to
 * decide whether to request the feed again.
 */
package app.core2;

import core.ChangeLogFeed;
import app.galteria.GamesAllFeed;
import app.navigation.UiEvent;
import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.components.games_all.GamesAllData;
import com.calbeza.component.components.games_all.UIEventMessage_GamesAllDataFeed;
import com.calbeza.component.components.games_all.UIEventMessage_GamesAllDataUpdated;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_EventCacheRequestData;
import com.calbeza.orchestrator.AppDep;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.greenrobot.eventbus.Subscribe;

public final class GamesAllDataHandler extends BaseUIEventHandler {

    /**
     * Key under which the list is both written and read in the dictionary provider, so the reads
     * and updates here must use the same value.
     */
    public static final String GAMES_DATA_PATH = "games/all";

    public GamesAllDataHandler() {
        register();
    }

    public static final Companion Companion = new Companion(null);

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    /**
     * Maps a null result from the provider to an empty list, so callers such as hasGamesAllData
     * can call isEmpty without a null check.
     */
    public final List<GameDictionary> getGamesAllData() {
        List<GameDictionary> gameDictionaryList = AppDepComponent.getComponentDep().getGamesDictionaryProvider().getGameDictionaryListUsingFriendlyName(GAMES_DATA_PATH);
        return gameDictionaryList == null ? kotlin.collections.EmptyList.INSTANCE : gameDictionaryList;
    }

    private final boolean hasGamesAllData() {
        // true ^ x is the same as !x, so this is true when at least one game is stored.
        return true ^ getGamesAllData().isEmpty();
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_GamesAllDataFeed<Object> event) {
        addToUIEventQueue(event);
    }

    /**
     * With a null hfcId, a request goes out whenever sendGamesAllRequest is true. Otherwise it
     * goes out only if the change log reports an update or no games are stored. For example, with
     * hfcId 5, no change log provider and three stored games, nothing is sent, but with an empty
     * list a request is sent.
     */
    public final void sendUpdateIfRequired(Integer hfcId, UIEventMessageType uiEventMessageType, boolean sendGamesAllRequest) {
        boolean shouldSendUpdateRequest = true;
        if (hfcId != null) {
            // The change log provider may not be available yet
            ChangeLogFeed changeLogProvider = AppDep.Companion.getDep().getChangeLogProvider();
            boolean needsUpdate = false;
            if (changeLogProvider != null) {
                // The provider is fetched again here only to get the identifier for this message
                // type, and a null provider gives a null identifier.
                ChangeLogFeed identifierProvider = AppDep.Companion.getDep().getChangeLogProvider();
                needsUpdate = changeLogProvider.needsUpdate(identifierProvider == null ? null : identifierProvider.getHFCIdentifier(uiEventMessageType), hfcId, uiEventMessageType.toString());
            }
            shouldSendUpdateRequest = needsUpdate || !hasGamesAllData();
        }

        // A false sendGamesAllRequest suppresses the request even when an update is due.
        if (shouldSendUpdateRequest && sendGamesAllRequest) {
            GamesAllFeed.INSTANCE.sendRequestMessage();
        }
    }

    @Override
    public void handleIncomingEvents() {
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            UIEventMessageType uiEventType = uiEvent.getUIEventType();
            if (uiEventType != null) {
                switch (uiEventType) {
                    case EVENT_CACHE_REQUEST_DATA: {
                        UIEventMessage_EventCacheRequestData requestExistingDataEvent =
                                (UIEventMessage_EventCacheRequestData) uiEvent;

                        // The stored list is emptied only when the request is for the games feed
                        // and there is something to clear.
                        if (requestExistingDataEvent.isForEventType(UIEventMessageType.GAMES_ALL_FEED_API)
                                && hasGamesAllData()) {
                            AppDepComponent.getComponentDep().getGamesDictionaryProvider()
                                    .updateGlobalTreemap(GAMES_DATA_PATH, kotlin.collections.EmptyList.INSTANCE);
                            new UIEventMessage_GamesAllDataUpdated(UIEventMessageType.GAMES_ALL_DATA_UPDATED);
                        }
                        break;
                    }

                    case GAMES_ALL_FEED_API: {
                        Object object = uiEvent.getDataObject();
                        // A data object of any other type, or null, is ignored, which leaves the
                        // stored list and listeners unchanged.
                        GamesAllData data = (GamesAllData) (object instanceof GamesAllData ? object : null);
                        if (data != null) {
                            List<GameDictionary> listOfGames = data.getGameDictionaryList();
                            AppDepComponent.getComponentDep().getGamesDictionaryProvider()
                                    .updateGlobalTreemap(GAMES_DATA_PATH, listOfGames);
                            new UIEventMessage_GamesAllDataUpdated(UIEventMessageType.GAMES_ALL_DATA_UPDATED);
                        }
                        break;
                    }

                    // Default, do nothing
                    default:
                        break;
                }
            }

            super.handleIncomingEvents(uiEvent);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; it is used only for the static Companion instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
