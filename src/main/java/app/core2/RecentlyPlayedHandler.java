/*
 * Records games as recently played when RECENTLY_PLAYED_ADD_GAME_ID events arrive, rebuilds the
 * category slider and refreshes app shortcuts. Unlike the other handlers, the constructor does not
 * register. init() registers and builds the slider, and reInitialise() runs init() again. The list
 * itself is read from the component content provider, and the slider is built lazily when
 * requested. Shutdown clears the stored list from preferences.
 */
package app.core2;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.feeds.RecentlyPlayedCategoriesSlider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_RecentlyPlayedUpdate;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_RecentlyPlayedAddGameId;

import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import app.navigation.RecentlyPlayedProvider;
import app.navigation.UiEvent;
import org.greenrobot.eventbus.Subscribe;

/**
 * Keeps the recently played games list and its category slider up to date
 */
public class RecentlyPlayedHandler extends BaseUIEventHandler implements RecentlyPlayedProvider {

    /**
     * Stays null until the recently played list is first non-empty when a slider is generated.
     */
    private RecentlyPlayedCategoriesSlider recentlyPlayedCategoriesSlider = null;

    /**
     * Updates the recently played list for a detected/selected game
     *
     * @param gameId    The game id of the game that is selected or determined
     */
    private void recentlyPlayedUpdate(Integer gameId) {
        // The game is stored first. Slider regeneration, shortcut refresh and shortcut usage
        // reporting follow, in that order.
        AppDep.Companion.getDep().getRecentlyPlayedPrefs().addGameToRecentlyPlayed(gameId);
        generateRecentlyPlayedCategory();

        AppDep.Companion.getDep().getShortcutProvider().setDynamicShortcuts();
        AppDep.Companion.getDep().getShortcutProvider().reportGameShortcutUsed(gameId);

        UIEventMessage_RecentlyPlayedUpdate recentlyPlayedUpdated = new UIEventMessage_RecentlyPlayedUpdate(UIEventMessageType.RECENTLY_PLAYED_UPDATE);
    }

    public void generateRecentlyPlayedCategory() {

        // An empty list leaves the slider as it was, null or the previous one. It is not cleared.
        if (getRecentlyPlayedGamesList().size() > 0) {
            recentlyPlayedCategoriesSlider = new RecentlyPlayedCategoriesSlider();
        }
    }

    public RecentlyPlayedCategoriesSlider getRecentlyPlayedCategorySlider() {
        // Built on first request. It can still return null while the list is empty.
        if (recentlyPlayedCategoriesSlider == null) {
            generateRecentlyPlayedCategory();
        }

        return recentlyPlayedCategoriesSlider;
    }

    @Override
    public Deque<Integer> getRecentlyPlayedGamesList() {
        return AppDepComponent.getComponentDep().getContentProviderInterface().getRecentlyPlayedGamesList();
    }

    /**
     * Returns up to maxEntries ids in the deque's iteration order. For example, [7, 3, 9] with
     * maxEntries 2 gives [7, 3]. Zero gives an empty list, and a negative value makes the
     * ArrayList constructor throw IllegalArgumentException.
     */
    public List<Integer> getRecentlyPlayedGamesList(int maxEntries) {

        int maxSize = maxEntries;
        List<Integer> filteredRecents = new ArrayList<>(maxSize);

        Iterator<Integer> itr = getRecentlyPlayedGamesList().iterator();

        while (maxSize > 0 && itr.hasNext()) {
            filteredRecents.add(itr.next());
            maxSize--;
        }

        return filteredRecents;
    }

    @Override
    public void handleIncomingEvents() {

        while (hasUIEvents()) {

            UiEvent event = getUiEvent();

            switch (event.getUIEventType()) {

                case RECENTLY_PLAYED_ADD_GAME_ID:

                    UIEventMessage_RecentlyPlayedAddGameId recentlyPlayedGameIdUpdate = (UIEventMessage_RecentlyPlayedAddGameId) event;
                    // The game id is read from the event, which is cast to the add-game message
                    // class.
                    recentlyPlayedUpdate(recentlyPlayedGameIdUpdate.getGameId());
                    break;

                default:
                    break;
            }

            // Every event also goes to the base handling for cache and pipeline replays.
            super.handleIncomingEvents(event);
        }
    }

    /**
     * Must be called before any add-game messages are received, since construction does not
     * subscribe.
     */
    public void init() {
        register();
        generateRecentlyPlayedCategory();
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_RecentlyPlayedAddGameId event) {

        addToUIEventQueue(event);
    }

    @Override
    public void reInitialise() {
        super.reInitialise();

        // Re-subscribes and rebuilds the slider from the current list.
        init();
    }

    @Override
    public void shutdown() {
        super.shutdown();
        // The stored recently played list is cleared after the base shutdown has run.
        AppDep.Companion.getDep().getRecentlyPlayedPrefs().clearRecentlyPlayedList();
    }
}
