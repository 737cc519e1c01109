/*
 * Subscriber methods take category, content and error events and put them on the base class queue.
 * handleIncomingEvents later takes them off the queue and turns each one into category page or nav
 * bar update messages. The fragment holds two pieces of state: the last selected nav bar position
 * and an optional CategoriesPageListener. That listener hears about core content updates as soon
 * as they arrive and supplies the container that a NavBarScrollListener slides. The Companion
 * serves category, game pod, footer and help link lookups from the content provider that
 * AppDepComponent returns.
 */
package app.categories;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.error2.ErrorUiEvent;
import app.events.EventHandler;
import app.navigation.ImageLoader;
import app.navigation.UiEvent;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.categories.CategoriesNavBarUpdate;
import com.calbeza.component.components.categories.CategoryGamesData;
import com.calbeza.component.components.categories.CategoryUpdate;
import com.calbeza.component.components.categories.GameCategoryDictionary;
import com.calbeza.component.components.categories.UIEventMessage_Categories;
import com.calbeza.component.components.categories.UIEventMessage_CategoriesNavBarUpdate;
import com.calbeza.component.components.categories.UIEventMessage_CategoryGamesUpdated;
import com.calbeza.component.components.categories.UIEventMessage_CategoryUpdate;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.feeds.HelpLinksDictionary;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_CoreContentUpdated;

import footer.NativeFooter;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

/*
 * Handles category events: queues incoming messages and turns them into category and nav bar updates.
 */
public final class CategoriesFragment extends EventHandler {
    /**
     * getCategoryIdForPosition returns this value in place of a real category id when no category
     * sits at the requested position.
     */
    public static final int TOPICS_CATEGORY_ID = -2;
    /**
     * Key that getSelectedPositionParameter writes into the bundle; whoever reads that bundle must
     * use the same key.
     */
    private static final String SELECTED_ITEM_POSITION = "SELECTED_ITEM_POSITION";
    private static final String TAG = CategoriesFragment.class.getCanonicalName();
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static Bundle getSelectedPositionParameter(int position) {
        return Companion.getSelectedPositionParameter(position);
    }
    /**
     * May be null; every use below checks for null first, so events are still queued when no
     * listener is set.
     */
    private CategoriesPageListener categoriesPageListener;
    /**
     * Last position taken from a swipe event or given to setSelectedItemPos; as an int field it
     * starts at 0.
     */
    private int selectedItemPos;

    /**
     * The category lookups a category page makes; Companion serves them.
     */
    public interface CategoriesApi {
        boolean checkForUrlFriendlyNameMatch(String str, String other);

        List<GameDictionary> getFeaturedGamepods(List<? extends GameDictionary> list);

        List<GameDictionary> getGamepods(List<? extends GameDictionary> list);

        boolean hasNativeFooter();

        NativeFooter nativeFooter();

        List<HelpLinksDictionary> helpLinksDictionaryElements();

        boolean hasCategoryGamesContent(String str);
    }

    /**
     * Holds no state of its own. Most methods fetch the content provider from AppDepComponent on
     * every call and delegate to it, so results reflect whatever that provider holds at call time.
     */
    public static final class Companion implements CategoriesApi {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Example: position 3 gives a bundle that maps SELECTED_ITEM_POSITION to 3.
         */
        public Bundle getSelectedPositionParameter(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt(CategoriesFragment.SELECTED_ITEM_POSITION, position);
            return bundle;
        }

        /**
         * Used only by case 1 of handleIncomingEvents, to turn the error's bundle into the name
         * carried by the CONNECTIVITY_FAIL_RETRY category update.
         */
        private final String getURLFriendlyName(ErrorUiEvent errorUiEvent) {
            return AppDepComponent.getComponentDep().getContentProviderInterface().getURLFriendlyName(errorUiEvent.getErrorBundle());
        }

        public NativeFooter nativeFooter() {
            return AppDepComponent.getComponentDep().getContentProviderInterface().getNativeFooter();
        }

        public boolean hasNativeFooter() {
            return AppDepComponent.getComponentDep().getContentProviderInterface().hasNativeFooter();
        }

        public List<HelpLinksDictionary> helpLinksDictionaryElements() {
            return AppDepComponent.getComponentDep().getContentProviderInterface().getHelpLinksDictionaryElements();
        }

        public GameDictionary getGameDictionaryFromGameId(int gameId) {
            return AppDepComponent.getComponentDep().getContentProviderInterface().getGameDictionaryFromGameId(gameId);
        }

        public boolean hasCategoryGamesContent(String str) {
            return AppDepComponent.getComponentDep().getContentProviderInterface().hasCategoryGamesContent(str);
        }

        /**
         * The second argument is true when hasCategoryGamesContent finds no games content for this
         * category's URL-friendly name, and false when it finds some.
         */
        public List<GameDictionary> getGameListForCategory(GameCategoryDictionary gameCategoryDictionary) {
            Intrinsics.checkNotNullParameter(gameCategoryDictionary, "gameCategoryDictionary");
            return AppDepComponent.getComponentDep().getContentProviderInterface().getGameListForCategory(gameCategoryDictionary, !hasCategoryGamesContent(gameCategoryDictionary.getUrlFriendlyName()));
        }

        /**
         * A null category is ignored; any other goes to CategoryGamesData, not to the content
         * provider.
         */
        public void makeGameListForCategoryRequest(GameCategoryDictionary gameCategoryDictionary) {
            if (gameCategoryDictionary != null) {
                CategoryGamesData.Companion.makeGameListForCategoryRequest(gameCategoryDictionary);
            }
        }

        public String getURLFriendlyName(Bundle bundle) {
            return AppDepComponent.getComponentDep().getContentProviderInterface().getURLFriendlyName(bundle);
        }

        public boolean checkForUrlFriendlyNameMatch(String str, String other) {
            return AppDepComponent.getComponentDep().getContentProviderInterface().checkForUrlFriendlyNameMatch(str, other);
        }

        /**
         * The wildcard list is cast to List<GameDictionary> without a check so it fits the
         * provider's parameter; getFeaturedGamepods does the same.
         */
        public List<GameDictionary> getGamepods(List<? extends GameDictionary> list) {
            return AppDepComponent.getComponentDep().getContentProviderInterface().getGamePods((List<GameDictionary>) list);
        }

        public List<GameDictionary> getFeaturedGamepods(List<? extends GameDictionary> list) {
            return AppDepComponent.getComponentDep().getContentProviderInterface().getFeaturedGamepods((List<GameDictionary>) list);
        }

        public final String getTAG() {
            return CategoriesFragment.TAG;
        }
    }

    // Maps event types to the case numbers used in handleIncomingEvents.
    public static final class WhenMappings {
        /**
         * Indexed by enum ordinal; a type not listed keeps the array's default of 0, which matches
         * no case in handleIncomingEvents.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[UIEventMessageType.values().length];
            mapping[UIEventMessageType.CONNECTIVITY_FAIL_RETRY.ordinal()] = 1;
            mapping[UIEventMessageType.NETWORK_REQUEST_FAILURE_GAMES_CATEGORIES.ordinal()] = 2;
            mapping[UIEventMessageType.CORE_CONTENT_UPDATED.ordinal()] = 3;
            mapping[UIEventMessageType.CATEGORY_GAMES_UPDATED.ordinal()] = 4;
            mapping[UIEventMessageType.CATEGORIES_ON_PAGE_SWIPED.ordinal()] = 5;
            mapping[UIEventMessageType.CATEGORIES_NAVBAR_FULLY_SHOW.ordinal()] = 6;
            mapping[UIEventMessageType.CATEGORIES_ON_NAVBAR_SAME_BUTTON_CLICKED.ordinal()] = 7;
            mapping[UIEventMessageType.CATEGORIES_ON_NAVBAR_BUTTON_CLICKED.ordinal()] = 8;
            $EnumSwitchMapping$0 = mapping;
        }
    }

    /**
     * Calls the base class register() as soon as the object is built, before any page listener can
     * be set.
     */
    public CategoriesFragment() {
        register();
    }

    public final void setSelectedItemPos(int selectedItemPos) {
        this.selectedItemPos = selectedItemPos;
    }

    public final int getSelectedItemPos() {
        return this.selectedItemPos;
    }

    public final boolean getHasGameCategoryDictionaryElements() {
        return AppDepComponent.getComponentDep().getContentProviderInterface().hasGameCategoryDictionaryElements();
    }

    public final List<GameCategoryDictionary> getCategoryDictionaryList() {
        return AppDepComponent.getComponentDep().getContentProviderInterface().getGameCategoryDictionaryElements();
    }

    /**
     * Returns TOPICS_CATEGORY_ID when the list is null or empty, or when position is at or past
     * its end. Example: with three categories, position 1 gives the second category's id and
     * position 3 gives -2. These checks do not cover a negative position, which reaches get and
     * throws.
     */
    public final int getCategoryIdForPosition(int position) {
        List<GameCategoryDictionary> categoryDictionaryList = getCategoryDictionaryList();
        return (categoryDictionaryList == null || categoryDictionaryList.isEmpty() || categoryDictionaryList.size() <= position) ? TOPICS_CATEGORY_ID : categoryDictionaryList.get(position).getId();
    }

    public final boolean getHasTopics() {
        // Both checks must pass, and the topic check runs only when core content is present.
        return AppDepComponent.getComponentDep().getContentProviderInterface().hasCoreContent() && AppDepComponent.getComponentDep().getContentProviderInterface().hasTopicDictionaryElements();
    }

    public final String getFullImgUrl(String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        // Plain concatenation with no separator added, so the CDN base or the image path must
        // carry any slash between them.
        return Intrinsics.stringPlus(AppDepComponent.getComponentDep().getClientConstantsInterface().getCdnUrl(), imageUrl);
    }

    /**
     * Requests one image per category that has the active image flag and a non-null path; a null
     * list requests nothing.
     */
    private final void fetchActiveImages() {
        List<GameCategoryDictionary> categoryDictionaryList = getCategoryDictionaryList();
        if (categoryDictionaryList != null) {
            for (GameCategoryDictionary next : categoryDictionaryList) {
                if (next.getHasActiveImagePath()) {
                    String activeImagePath = next.getActiveImagePath();
                    if (activeImagePath != null) {
                        AppDepComponent.getComponentDep().getContentProviderInterface().fetchImage(getFullImgUrl(activeImagePath), ImageLoader.Companion.sourceCallback(TAG));
                    }
                }
            }
        }
    }

    /**
     * Does nothing when there are no category elements. Otherwise it requests the images first and
     * then builds the INIT_CATEGORIES_BUTTONS nav bar update; case 3 runs this ahead of its own
     * updates.
     */
    public final void processCoreContent() {
        if (getHasGameCategoryDictionaryElements()) {
            fetchActiveImages();
            new UIEventMessage_CategoriesNavBarUpdate(new CategoriesNavBarUpdate(CategoriesNavBarUpdate.Event.INIT_CATEGORIES_BUTTONS));
        }
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_CoreContentUpdated event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The listener is told at once, ahead of queued processing; the event is then queued
        // whether or not a listener is set.
        CategoriesPageListener listener = this.categoriesPageListener;
        if (listener != null) {
            listener.categoryPageUpdate();
        }
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_CategoryGamesUpdated event) {
        Intrinsics.checkNotNullParameter(event, "event");
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_Categories event) {
        Intrinsics.checkNotNullParameter(event, "event");
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(ErrorUiEvent errorUiEvent) {
        Intrinsics.checkNotNullParameter(errorUiEvent, "event");
        UIEventMessageType uIEventType = errorUiEvent.getUIEventType();
        // Only the two error types that handleIncomingEvents maps to cases 1 and 2 are queued;
        // every other ErrorUiEvent is dropped here.
        if (uIEventType == UIEventMessageType.CONNECTIVITY_FAIL_RETRY || uIEventType == UIEventMessageType.NETWORK_REQUEST_FAILURE_GAMES_CATEGORIES) {
            addToUIEventQueue(errorUiEvent);
        }
    }

    public final CategoriesPageListener getCategoriesPageListener() {
        return this.categoriesPageListener;
    }

    public final void setCategoriesPageListener(CategoriesPageListener categoriesPageListener) {
        this.categoriesPageListener = categoriesPageListener;
    }

    @Override
    public boolean isShutdownRequired() {
        return false;
    }

    /**
     * Loops until hasUIEvents reports nothing left and handles one event per pass; each event,
     * matched by a case or not, then goes to the base class handler.
     */
    @Override
    public void handleIncomingEvents() {
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            UIEventMessageType uIEventType = uiEvent.getUIEventType();
            // An event with a null type skips the switch but still reaches the base handler below.
            if (uIEventType != null) {
                switch (WhenMappings.$EnumSwitchMapping$0[uIEventType.ordinal()]) {
                    case 1:
                        // Any queued event with the type for case 1 or 2 must be an ErrorUiEvent
                        // or the cast throws; case 1 passes the derived name and case 2 passes the
                        // raw error bundle.
                        new UIEventMessage_CategoryUpdate(new CategoryUpdate(CategoryUpdate.Event.CONNECTIVITY_FAIL_RETRY, Companion.getURLFriendlyName((ErrorUiEvent) uiEvent)));
                        break;
                    case 2:
                        new UIEventMessage_CategoryUpdate(new CategoryUpdate(CategoryUpdate.Event.NETWORK_REQUEST_FAILURE_GAMES_CATEGORIES, ((ErrorUiEvent) uiEvent).getErrorBundle()));
                        break;
                    case 3:
                        // processCoreContent runs first, so its nav bar initialisation is built
                        // before the CORE_CONTENT_UPDATED updates for the page and the nav bar.
                        processCoreContent();
                        new UIEventMessage_CategoryUpdate(new CategoryUpdate(CategoryUpdate.Event.CORE_CONTENT_UPDATED, (Object) null, 2, (DefaultConstructorMarker) null));
                        new UIEventMessage_CategoriesNavBarUpdate(new CategoriesNavBarUpdate(CategoriesNavBarUpdate.Event.CORE_CONTENT_UPDATED));
                        break;
                    case 4:
                        new UIEventMessage_CategoryUpdate(new CategoryUpdate(CategoryUpdate.Event.CATEGORY_GAMES_UPDATED, uiEvent.getDataObject()));
                        break;
                    case 5:
                        // Cases 5, 7 and 8 need the event to be a UIEventMessage_Categories, or
                        // the cast throws.
                        int selectedPosition = ((UIEventMessage_Categories) uiEvent).getSelectedPosition();
                        // The selection update is built only on a real change, but the stored
                        // position is updated either way. Example: with 2 stored, a swipe to 3
                        // builds the update and stores 3; a second swipe event at 3 builds
                        // nothing.
                        if (selectedPosition != getSelectedItemPos()) {
                            new UIEventMessage_CategoriesNavBarUpdate(new CategoriesNavBarUpdate(CategoriesNavBarUpdate.Event.UPDATE_SELECTED_ITEM));
                        }
                        this.selectedItemPos = selectedPosition;
                        break;
                    case 6:
                        new UIEventMessage_CategoriesNavBarUpdate(new CategoriesNavBarUpdate(CategoriesNavBarUpdate.Event.NAVBAR_FULLY_SHOW));
                        break;
                    case 7:
                        // Cases 7 and 8 differ only in the event kind; both box the selected
                        // position as the update's data.
                        new UIEventMessage_CategoryUpdate(new CategoryUpdate(CategoryUpdate.Event.CATEGORIES_ON_NAVBAR_SAME_BUTTON_CLICKED, Integer.valueOf(((UIEventMessage_Categories) uiEvent).getSelectedPosition())));
                        break;
                    case 8:
                        new UIEventMessage_CategoryUpdate(new CategoryUpdate(CategoryUpdate.Event.CATEGORIES_ON_NAVBAR_BUTTON_CLICKED, Integer.valueOf(((UIEventMessage_Categories) uiEvent).getSelectedPosition())));
                        break;
                }
            }
            super.handleIncomingEvents(uiEvent);
        }
    }

    /**
     * Returns null and adds nothing when there is no page listener or it has no nav bar container.
     * Each successful call adds one more listener to the RecyclerView, and the returned instance
     * is the one to remove.
     */
    public final NavBarScrollListener setupOnScrollListener(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        CategoriesPageListener listener = this.categoriesPageListener;
        if (listener != null) {
            ViewGroup navBarContainer = listener.getNavBarContainer();
            if (navBarContainer != null) {
                NavBarScrollListener navBarScrollListener = new NavBarScrollListener(navBarContainer);
                recyclerView.addOnScrollListener(navBarScrollListener);
                return navBarScrollListener;
            }
        }
        return null;
    }
}
