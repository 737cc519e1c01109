/*
 * Runs the home screen's bottom tab bar. It inflates one of two layouts depending on whether the
 * bingo app is enabled, and shows or hides the Rooms and Offers tabs. A tap is turned into a
 * highlight, an analytics event and a MainNavigator call that shows that tab's screen. Taps arrive
 * through BottomNavItemClickDispatcher, which calls the static on*ItemClick entry points, and all
 * of them end in onNavigationItemClicked. Event-bus messages are only queued on receipt;
 * uiReadyToBeUpdated acts on them later, either re-running the visibility setup, selecting a tab
 * or opening an offers page. The selected tab id is a static field, so it is shared by every
 * instance.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.navigation.NavBarUpdate;
import com.calbeza.component.components.navigation.UIEventMessage_NavBarUpdate;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_FeaturesUpdated;
import com.calbeza.component.widgets.NavigationItem;

import app.navigation.FragmentSwitcher;
import app.navigation.MainNavigator;
import app.navigation.UiEvent;
import app.navigation.UserSession;

import app.ui.binding.BottomNavigationBinding;
import app.ui.binding.BottomNavigationContainerBinding;

import app.rooms.PragmaticBingoHelper;
import app.resources2.ViewIds;
import app.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.greenrobot.eventbus.Subscribe;

public final class BottomNavFragment extends BaseFragment<ViewBinding> implements FragmentSwitcher {
    /**
     * Gives static-style access to TAG through Companion.getTAG.
     */
    public static final Companion Companion = new Companion(null);
    private static final String TAG = BottomNavFragment.class.getCanonicalName();
    /**
     * Last selected tab id, starting at Featured. selectItem and showHomeScreenBasedOnSelectedItem
     * write it, and initOffersVisibilityState reads it to decide whether to fall back to Featured.
     */
    private static int selectedTabId = ViewIds.navBarItemFeatured;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only gives public access to the private
         * one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            return BottomNavFragment.TAG;
        }
    }

    /**
     * These five static entry points are called by BottomNavItemClickDispatcher. Each forwards to
     * a private handler, and all of them end in onNavigationItemClicked, so the tabs differ only
     * by the clicked view's id.
     */
    public static void onFavouritesItemClick(BottomNavFragment bottomNavFragment, View view) {
        handleFavouritesItemClick(bottomNavFragment, view);
    }

    public static void onOffersItemClick(BottomNavFragment bottomNavFragment, View view) {
        handleOffersItemClick(bottomNavFragment, view);
    }

    public static void onGamesItemClick(BottomNavFragment bottomNavFragment, View view) {
        handleGamesItemClick(bottomNavFragment, view);
    }

    public static void onRoomsItemClick(BottomNavFragment bottomNavFragment, View view) {
        handleRoomsItemClick(bottomNavFragment, view);
    }

    public static void onFeaturedItemClick(BottomNavFragment bottomNavFragment, View view) {
        handleFeaturedItemClick(bottomNavFragment, view);
    }

    /**
     * The Games screen opens at this category position, read from the shared categories navigation
     * provider.
     */
    private final int getCategoriesSelectedPosition() {
        return AppDepComponent.getComponentDep().getCategoriesNavigationProvider().getSelectedItemPos();
    }

    private final UserSession getUserProfile() {
        return AppDepComponent.getComponentDep().getUserConstantsInterface();
    }

    /**
     * Counts children of the items container whose visibility is VISIBLE, so both GONE and
     * INVISIBLE items are left out. For example, five tabs with Rooms and Offers GONE gives 3.
     */
    private final int getVisibleItemsCount() {
        LinearLayout bottomNavItemsContainer = getBottomNavItemsContainer();
        int childCount = bottomNavItemsContainer.getChildCount();
        int visibleCount = 0;
        for (int index = 0; index < childCount; index++) {
            if (bottomNavItemsContainer.getChildAt(index).getVisibility() == View.VISIBLE) {
                visibleCount++;
            }
        }
        return visibleCount;
    }

    /**
     * Adds this fragment to the lower nav bar container under TAG. The transaction is returned,
     * not committed.
     */
    @Override // app.navigation.FragmentSwitcher
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction ft) {
        ft.add(ViewIds.navBarLowerContainer, this, TAG);
        return ft;
    }

    /**
     * The Offers tab's content is allowed by the user session's flag.
     */
    private final boolean isShowOffersContent() {
        return getUserProfile().isShowOffersContent();
    }

    /**
     * Rooms content follows the same bingo-app check that picks the layout.
     */
    private final boolean isShowRoomsContent() {
        return PragmaticBingoHelper.Companion.isBingoAppEnabled();
    }

    private static final void handleFeaturedItemClick(BottomNavFragment bottomNavFragment, View view) {
        bottomNavFragment.onNavigationItemClicked(view);
    }

    private static final void handleGamesItemClick(BottomNavFragment bottomNavFragment, View view) {
        bottomNavFragment.onNavigationItemClicked(view);
    }

    private static final void handleRoomsItemClick(BottomNavFragment bottomNavFragment, View view) {
        bottomNavFragment.onNavigationItemClicked(view);
    }

    private static final void handleFavouritesItemClick(BottomNavFragment bottomNavFragment, View view) {
        bottomNavFragment.onNavigationItemClicked(view);
    }

    private static final void handleOffersItemClick(BottomNavFragment bottomNavFragment, View view) {
        bottomNavFragment.onNavigationItemClicked(view);
    }

    /**
     * Null views and views that are not NavigationItem are ignored silently. Each of the five
     * items is told which item is now selected, so each can update its own state. The static
     * selected id is recorded last.
     */
    private final void selectItem(View item) {
        if (item == null || !(item instanceof NavigationItem)) {
            return;
        }
        getNavigationItemFeatured().onNavBarItemSelected((NavigationItem) item);
        getNavigationItemGames().onNavBarItemSelected((NavigationItem) item);
        getNavigationItemRooms().onNavBarItemSelected((NavigationItem) item);
        getNavigationItemFavourites().onNavBarItemSelected((NavigationItem) item);
        getNavigationItemOffers().onNavBarItemSelected((NavigationItem) item);
        selectedTabId = item.getId();
    }

    /**
     * Compares the id with the five tab ids. A match tags an analytics event and asks the
     * navigator to show that screen; the navigator call is skipped when getPresentationLayer
     * returns null. An id that matches no tab shows nothing but still overwrites selectedTabId.
     */
    private final void showHomeScreenBasedOnSelectedItem(int tabId) {
        if (tabId == ViewIds.navBarItemFeatured) {
            tagTabBarTapped(AnalyticsTags.Screens.FEATURED);
            MainNavigator presentationLayer = getPresentationLayer();
            if (presentationLayer != null) {
                presentationLayer.showHomeScreenFeatured(getFragmentManager());
            }
        } else if (tabId == ViewIds.navBarItemGames) {
            tagTabBarTapped(AnalyticsTags.Screens.GAMES);
            MainNavigator presentationLayer2 = getPresentationLayer();
            if (presentationLayer2 != null) {
                presentationLayer2.showHomeScreenGames(getFragmentManager(), getCategoriesSelectedPosition());
            }
        } else if (tabId == ViewIds.navBarItemRooms) {
            tagTabBarTapped(AnalyticsTags.Screens.ROOMS);
            MainNavigator presentationLayer3 = getPresentationLayer();
            if (presentationLayer3 != null) {
                presentationLayer3.showHomeScreenRooms(getFragmentManager());
            }
        } else if (tabId == ViewIds.navBarItemFavourites) {
            tagTabBarTapped(AnalyticsTags.Screens.FAVOURITES);
            MainNavigator presentationLayer4 = getPresentationLayer();
            if (presentationLayer4 != null) {
                presentationLayer4.showHomeScreenFavourites(getFragmentManager());
            }
        } else if (tabId == ViewIds.navBarItemOffers) {
            tagTabBarTapped(AnalyticsTags.Screens.OFFERS);
            MainNavigator presentationLayer5 = getPresentationLayer();
            if (presentationLayer5 != null) {
                // A tab tap opens the root offers page data; handleShowOffersPage instead builds
                // the data from a given URL.
                presentationLayer5.showHomeScreenOffers(getFragmentManager(), AppDepComponent.getComponentDep().getOffersWebViewUrlDataProvider().getAsRootOffersPageUrlData());
            }
        }
        selectedTabId = tabId;
    }

    /**
     * Sends one bottom-tab-tapped event with a single attribute, the destination screen's tag.
     */
    private final void tagTabBarTapped(AnalyticsTags.Screens destination) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put(AnalyticsTags.AttributeKeys.DESTINATION.getKey(), destination.getTag());
        AppDepComponent.getComponentDep().getAnalyticsHandler().tagEvent(AnalyticsTags.Events.BOTTOM_TAB_BAR_TAPPED.getTag(), attributes);
    }

    /**
     * Sets the weight sum to the number of visible tabs, so the visible items' weights are
     * measured against their own count. For example, 3 visible tabs give a weight sum of 3.
     */
    private final void updateNavBarWeightSumBasedOnItemsVisibility() {
        getBottomNavItemsContainer().setWeightSum(getVisibleItemsCount());
    }

    /**
     * This getter and the five item getters below cast the binding to the class that injectLayout
     * chose. The bingo-app flag must therefore give the same answer here as it did at inflation.
     */
    private final LinearLayout getBottomNavItemsContainer() {
        if (PragmaticBingoHelper.Companion.isBingoAppEnabled()) {
            LinearLayout linearLayout = ((BottomNavigationBinding) getBinding()).bottomNavItemsContainer;
            return linearLayout;
        }
        LinearLayout linearLayout2 = ((BottomNavigationContainerBinding) getBinding()).bottomNavItemsContainer;
        return linearLayout2;
    }

    public final NavigationItem getNavigationItemFavourites() {
        if (PragmaticBingoHelper.Companion.isBingoAppEnabled()) {
            NavigationItem navigationItem = ((BottomNavigationBinding) getBinding()).navBarItemFavourites;
            return navigationItem;
        }
        NavigationItem navigationItem2 = ((BottomNavigationContainerBinding) getBinding()).navBarItemFavourites;
        return navigationItem2;
    }

    public final NavigationItem getNavigationItemFeatured() {
        if (PragmaticBingoHelper.Companion.isBingoAppEnabled()) {
            NavigationItem navigationItem = ((BottomNavigationBinding) getBinding()).navBarItemFeatured;
            return navigationItem;
        }
        NavigationItem navigationItem2 = ((BottomNavigationContainerBinding) getBinding()).navBarItemFeatured;
        return navigationItem2;
    }

    public final NavigationItem getNavigationItemGames() {
        if (PragmaticBingoHelper.Companion.isBingoAppEnabled()) {
            NavigationItem navigationItem = ((BottomNavigationBinding) getBinding()).navBarItemGames;
            return navigationItem;
        }
        NavigationItem navigationItem2 = ((BottomNavigationContainerBinding) getBinding()).navBarItemGames;
        return navigationItem2;
    }

    public final NavigationItem getNavigationItemOffers() {
        if (PragmaticBingoHelper.Companion.isBingoAppEnabled()) {
            NavigationItem navigationItem = ((BottomNavigationBinding) getBinding()).navBarItemOffers;
            return navigationItem;
        }
        NavigationItem navigationItem2 = ((BottomNavigationContainerBinding) getBinding()).navBarItemOffers;
        return navigationItem2;
    }

    public final NavigationItem getNavigationItemRooms() {
        if (PragmaticBingoHelper.Companion.isBingoAppEnabled()) {
            NavigationItem navigationItem = ((BottomNavigationBinding) getBinding()).navBarItemRooms;
            return navigationItem;
        }
        NavigationItem navigationItem2 = ((BottomNavigationContainerBinding) getBinding()).navBarItemRooms;
        return navigationItem2;
    }

    /**
     * Inflates the bingo-app layout when that flag is on, otherwise the container layout. Neither
     * is attached to the container here.
     */
    @Override
    public ViewBinding injectLayout(LayoutInflater inflater, ViewGroup container) {
        if (PragmaticBingoHelper.Companion.isBingoAppEnabled()) {
            BottomNavigationBinding bottomNavigationBindingInflate = BottomNavigationBinding.inflate(inflater, container, false);
            return bottomNavigationBindingInflate;
        }
        BottomNavigationContainerBinding bottomNavigationContainerBindingInflate = BottomNavigationContainerBinding.inflate(inflater, container, false);
        return bottomNavigationContainerBindingInflate;
    }

    /**
     * The background-events flag is set before super.onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setReceiveEventsInBackground(true);
        super.onCreate(savedInstanceState);
    }

    /**
     * Both bus handlers only queue the event. Only events whose type is NAVBAR_UPDATE are acted
     * on, later, in uiReadyToBeUpdated.
     */
    @Subscribe
    public final void onEventMessage(UIEventMessage_NavBarUpdate<?> event) {
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_FeaturesUpdated event) {
        addToUIEventQueue(event);
    }

    /**
     * Highlights the item first, then shows its screen. item must be non-null, because getId is
     * called even when selectItem has ignored the view.
     */
    public final void onNavigationItemClicked(View item) {
        selectItem(item);
        showHomeScreenBasedOnSelectedItem(item.getId());
    }

    /**
     * Featured is marked selected only when there is no saved state. Tab visibility is set up
     * before the listeners are attached. Each listener carries a kind from 0 to 4, which
     * BottomNavItemClickDispatcher maps to Featured, Games, Rooms, Favourites and Offers.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            getNavigationItemFeatured().setSelected(true);
        }
        initItemsVisibilityState();
        getNavigationItemFeatured().setOnClickListener(new BottomNavItemClickDispatcher(this, 0));
        getNavigationItemGames().setOnClickListener(new BottomNavItemClickDispatcher(this, 1));
        getNavigationItemRooms().setOnClickListener(new BottomNavItemClickDispatcher(this, 2));
        getNavigationItemFavourites().setOnClickListener(new BottomNavItemClickDispatcher(this, 3));
        getNavigationItemOffers().setOnClickListener(new BottomNavItemClickDispatcher(this, 4));
    }

    @Override // app.base.BaseFragment
    public void uiReadyToBeUpdated() {
        NavigationItem navigationItemFeatured;
        super.uiReadyToBeUpdated();
        if (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            // Queued events of any other type are dropped without further handling.
            if (uiEvent.getUIEventType() != UIEventMessageType.NAVBAR_UPDATE) {
                return;
            }
            NavBarUpdate navBarUpdate = (NavBarUpdate) uiEvent.getDataObject();
            NavBarUpdate.Event event = navBarUpdate != null ? navBarUpdate.getEvent() : null;
            if (event == null) {
                return;
            }
            // The mapping turns the enum ordinal into case numbers 1 to 8. An event with no entry
            // maps to 0 and falls to default.
            switch (WhenMappings.$EnumSwitchMapping$0[event.ordinal()]) {
                case 1:
                case 2:
                    // Initialise and features-updated both re-run the visibility setup without
                    // changing the selection.
                    initItemsVisibilityState();
                    return;
                case 3:
                    navigationItemFeatured = getNavigationItemFeatured();
                    break;
                case 4:
                    navigationItemFeatured = getNavigationItemGames();
                    break;
                case 5:
                    // Requests to select Rooms or Offers are dropped when that tab's content is
                    // not allowed.
                    if (isShowRoomsContent()) {
                        navigationItemFeatured = getNavigationItemRooms();
                        break;
                    } else {
                        return;
                    }
                case 6:
                    navigationItemFeatured = getNavigationItemFavourites();
                    break;
                case 7:
                    if (isShowOffersContent()) {
                        navigationItemFeatured = getNavigationItemOffers();
                        break;
                    } else {
                        return;
                    }
                case 8:
                    // Reads the data object again with an instanceof check. A missing object or a
                    // null URL ends handling.
                    Object dataObject = uiEvent.getDataObject();
                    NavBarUpdate navBarUpdate2 = dataObject instanceof NavBarUpdate ? (NavBarUpdate) dataObject : null;
                    if (navBarUpdate2 == null) {
                        return;
                    }
                    String url = navBarUpdate2.getUrl();
                    if (url == null) {
                        return;
                    }
                    handleShowOffersPage(url);
                    return;
                default:
                    return;
            }
            // Only changes the highlight; unlike a tap, it shows no screen and sends no analytics
            // event.
            selectItem(navigationItemFeatured);
        }
    }

    /**
     * When the HideOffersTab feature is on, Offers is set GONE (8) and the rest is skipped.
     * Otherwise visibility follows isShowOffersContent (0 is VISIBLE). If Offers was the selected
     * tab and its content is no longer allowed, the Featured screen is shown instead. That path
     * also tags a Featured tab event but leaves the highlight unchanged.
     */
    private final void initOffersVisibilityState() {
        if (AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.HideOffersTab)) {
            getNavigationItemOffers().setVisibility(8);
            return;
        }
        getNavigationItemOffers().setVisibility(isShowOffersContent() ? 0 : 8);
        if (selectedTabId == ViewIds.navBarItemOffers && !isShowOffersContent()) {
            showHomeScreenBasedOnSelectedItem(ViewIds.navBarItemFeatured);
        }
    }

    /**
     * Does nothing when Offers content is not allowed. Otherwise it highlights Offers, which also
     * sets selectedTabId, and shows the offers screen for the given URL without an analytics
     * event.
     */
    private final void handleShowOffersPage(String url) {
        if (isShowOffersContent()) {
            selectItem(getNavigationItemOffers());
            MainNavigator presentationLayer = getPresentationLayer();
            if (presentationLayer == null) {
                return;
            }
            presentationLayer.showHomeScreenOffers(getFragmentManager(), AppDepComponent.getComponentDep().getOffersWebViewUrlDataProvider().getAsOffersWebViewUrlData(url));
        }
    }

    /**
     * Both tab visibilities must be set before the weight sum is computed from the visible count.
     */
    private final void initItemsVisibilityState() {
        initOffersVisibilityState();
        initRoomsVisibilityState();
        updateNavBarWeightSumBasedOnItemsVisibility();
    }

    /**
     * Rooms is VISIBLE (0) when its content is allowed, otherwise GONE (8).
     */
    private final void initRoomsVisibilityState() {
        getNavigationItemRooms().setVisibility(isShowRoomsContent() ? 0 : 8);
    }

    // Maps each NavBarUpdate event to its case number in uiReadyToBeUpdated.
    public static final class WhenMappings {
        /**
         * Indexed by enum ordinal. Values not listed keep 0, which the switch treats as default.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized to the enum's value count, so every ordinal is a valid index.
            int[] mapping = new int[NavBarUpdate.Event.values().length];
            mapping[NavBarUpdate.Event.INITIALISE.ordinal()] = 1;
            mapping[NavBarUpdate.Event.ENABLED_FEATURES_UPDATED.ordinal()] = 2;
            mapping[NavBarUpdate.Event.SELECT_FEATURED_TAB.ordinal()] = 3;
            mapping[NavBarUpdate.Event.SELECT_GAMES_TAB.ordinal()] = 4;
            mapping[NavBarUpdate.Event.SELECT_ROOMS_TAB.ordinal()] = 5;
            mapping[NavBarUpdate.Event.SELECT_FAVOURITES_TAB.ordinal()] = 6;
            mapping[NavBarUpdate.Event.SELECT_OFFERS_TAB.ordinal()] = 7;
            mapping[NavBarUpdate.Event.SHOW_OFFERS_PAGE.ordinal()] = 8;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
