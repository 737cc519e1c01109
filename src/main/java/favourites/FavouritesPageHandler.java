/*
 * Backs the favourites page. It receives event-bus messages, queues them and reacts once the queue
 * is drained, and it supplies the page with its stored favourites, their game dictionary entries,
 * the add-to-favourites prompt text and the list adapter. Subscriber methods only enqueue.
 * handleIncomingEvents later drains the queue: cache-request, changelog and retry events hand this
 * handler to the event cache's postEvents, and content or favourites changes produce a
 * dataset-changed UI update. Each event then goes on to the base handler. The adapter it builds
 * pairs a FavouritesDataSet, which reads favourites back through this handler, with a click
 * listener that opens the game info page.
 */
package favourites;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FavouritesPageBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.favourites.FavouritesUiUpdate;
import com.calbeza.component.components.favourites.UIEventMessage_FavouritesUiUpdate;
import com.calbeza.component.components.favourites.UIEventMessage_FavouritesUpdate;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_CoreContentUpdated;
import com.calbeza.component.uiEvents.UIEventMessage_EventCacheRequestData;


import app.navigation.MainNavigator;
import app.navigation.UiEvent;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import app.resources2.DrawableIds;

import app.adapter.DisplayAdapter;
import app.adapter.DisplayableItem;

import app.events.EventHandler;

import app.ui.event.EventMessage;

import app.error2.ErrorUiEvent;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

public final class FavouritesPageHandler extends EventHandler {
    @Deprecated
    public static final int FAVOURITES_DESCRIPTION_SUBSTRINGS_COUNT = 2;
    @Deprecated
    public static final int FIRST_PART = 0;
    @Deprecated
    public static final String ICON_PLACEHOLDER = "/iconPlaceholder/";
    @Deprecated
    public static final int SECOND_PART = 1;
    @Deprecated
    public static final String SPACE = " ";
    @Deprecated
    public static final int SPAN_FLAGS = 0;
    private static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Registration with the base handler happens as soon as the instance is constructed.
     */
    public FavouritesPageHandler() {
        register();
    }

    /**
     * Image spans built by getAddToFavouritesText resolve their drawable against this application
     * context.
     */
    private final Context getContext() {
        Context appContext = AppDepComponent.getComponentDep().getAppContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getComponentDep().appContext");
        return appContext;
    }

    /**
     * handleIncomingEvents uses this when content or favourites change, to signal that the list
     * data must be rebound.
     */
    private final void sendUiEvent(FavouritesUiUpdate.Event event) {
        new UIEventMessage_FavouritesUiUpdate(new FavouritesUiUpdate(event, null));
    }

    // Replaces the icon placeholder in the description with the favourites icon.
    public final CharSequence getAddToFavouritesText(String description) {
        Intrinsics.checkNotNullParameter(description, "description");
        SpannableStringBuilder span = new SpannableStringBuilder();
        // Splits on the placeholder with no limit; a description with exactly one placeholder,
        // such as "Tap /iconPlaceholder/ to save", yields "Tap " and " to save".
        List parts = kotlin.text.StringsKt.split(description, new String[]{"/iconPlaceholder/"}, false, 0);
        // Any other part count, whether no placeholder or several, returns an empty builder
        // instead of the raw description.
        if (parts.size() == 2) {
            ImageSpan icon = new ImageSpan(getContext(), DrawableIds.favourites_page);
            // Result is the first part, a space, a single space carrying the icon span, another
            // space, then the second part; the span flag is 0.
            span.append((CharSequence) parts.get(0)).append(SPACE).append(" ", icon, 0).append(SPACE).append((CharSequence) parts.get(1));
        }
        return span;
    }

    /**
     * Package-private and read from the favourite preferences on each call, so FavouritesDataSet
     * sees the current contents every time it asks.
     */
    final Deque<Integer> getFavouritesList() {
        Deque<Integer> favouritesList = AppDepComponent.getComponentDep().getFavouritePrefsInterface().getFavouritesList();
        Intrinsics.checkNotNullExpressionValue(favouritesList, "getComponentDep().favour…sInterface.favouritesList");
        return favouritesList;
    }

    public final List<DisplayableItem> getFavouriteGameDictionaries() {
        List<DisplayableItem> decorations = new ArrayList<>();
        // With no favourites, the dictionary provider is not queried and an empty list is
        // returned.
        if (!getFavouritesList().isEmpty()) {
            // The deque is copied to a list of game ids in its iteration order and resolved to
            // GameDictionary entries, which the list accepts as displayable items.
            List<GameDictionary> favouriteGameDictionaries = AppDepComponent.getComponentDep().getGamesDictionaryProvider().getGameDictionaryListFromGameIds(kotlin.collections.CollectionsKt.toList(getFavouritesList()));
            Intrinsics.checkNotNullExpressionValue(favouriteGameDictionaries, "favouriteGameDictionaries");
            decorations.addAll(favouriteGameDictionaries);
        }
        return decorations;
    }

    @Override
    public void handleIncomingEvents() {
        // Drains the whole queue in one call; every event, whether or not the switch knows it, is
        // passed to the base handler afterwards.
        while (hasUIEvents()) {
            UiEvent oldEvent = getUiEvent();
            UIEventMessageType current = oldEvent.getUIEventType();
            // Events without a type skip the switch but still reach the base handler.
            if (current != null) {
                switch (current) {
                    case EVENT_CACHE_REQUEST_DATA:
                    case CHANGELOG_FEED_API:
                    case CONNECTIVITY_FAIL_RETRY:
                        // The handler passes itself to the event cache for all three of these
                        // event types.
                        AppDepComponent.getComponentDep().getEventCacheInterface().postEvents(this);
                        break;
                    case CORE_CONTENT_UPDATED:
                    case FAVOURITES_UPDATE:
                        sendUiEvent(FavouritesUiUpdate.Event.NOTIFY_DATASET_CHANGED);
                        break;
                    default:
                        break;
                }
            }
            super.handleIncomingEvents(oldEvent);
        }
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    /**
     * With the default greenrobot thread mode, these methods run on the posting thread and only
     * enqueue; the work happens in handleIncomingEvents.
     */
    @Subscribe
    public final void onEventMessage(UIEventMessage_FavouritesUpdate event) {
        Intrinsics.checkNotNullParameter(event, "event");
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_CoreContentUpdated event) {
        Intrinsics.checkNotNullParameter(event, "event");
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_EventCacheRequestData event) {
        Intrinsics.checkNotNullParameter(event, "event");
        addToUIEventQueue(event);
    }

    /**
     * Generic EventMessage posts are queued as well; types outside the switch reach only the base
     * handler.
     */
    @Subscribe
    public final void onEventMessage(EventMessage<?> event) {
        Intrinsics.checkNotNullParameter(event, "event");
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(ErrorUiEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        addToUIEventQueue(event);
    }

    public final void setAccessibilityDelegate(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Installs a new delegate on each call, which caps the reported column count at the
        // attached child count.
        recyclerView.setAccessibilityDelegateCompat(new AccessibilityDelegate(recyclerView));
    }

    public final DisplayAdapter setPageRecyclerAdapter(
            FavouritesPageBinding binding, MainNavigator mainNavigator, Function0<Unit> updateAddToFavouritesText) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(updateAddToFavouritesText, "updateAddToFavouritesText");
        // The data set receives this handler so it can read favourites; mainNavigator is not
        // null-checked here, and GameItemClickListener skips navigation when it is null.
        return new DisplayAdapter(
                new FavouritesDataSet(binding, this, updateAddToFavouritesText),
                new GameItemClickListener(mainNavigator));
    }
}
