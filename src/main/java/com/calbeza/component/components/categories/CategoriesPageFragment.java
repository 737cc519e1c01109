/*
 * Hosts a ViewPager of category pages, plus an optional final topics page, inside the home screen,
 * and keeps it in step with a shared categories navigation provider obtained from AppDepComponent.
 * Lifecycle callbacks and queued CATEGORY_PAGE_UPDATE events both lead to processContentData,
 * which attaches the adapter, applies any pending data-set change, restores the selected page and
 * honours one-shot CATEGORY_NAME and GAME_ID arguments. Page selections, whether swiped or
 * triggered from the nav bar, go through onCategoryPageSelected and are tagged to analytics as
 * screen views and category changes. The selected page, nav bar offset and pending-change flag are
 * written to the saved state and read back on view recreation.
 */
package com.calbeza.component.components.categories;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.CategoriesPageContainerBinding;

import app.rooms.PragmaticBingoHelper;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.AppDepComponent.AnalyticsInterface;
import com.calbeza.component.analytics.AnalyticsTags.AttributeKeys;
import com.calbeza.component.analytics.AnalyticsTags.AttributeValues;
import com.calbeza.component.analytics.AnalyticsTags.Events;
import com.calbeza.component.analytics.AnalyticsTags.Screens;
import com.calbeza.component.components.topics.TopicsListFragment;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_SelectBottomNavItem;

import app.base.BaseFragment;

import app.navigation.MainNavigator;
import app.navigation.FragmentSwitcher;
import app.navigation.PageSelectionListener;
import app.navigation.UiEvent;

import app.categories.CategoriesFragment;
import app.categories.CategoriesPageListener;
import app.categories.CategoryPageFragment;

import org.greenrobot.eventbus.Subscribe;
import androidx.viewbinding.ViewBinding;
import app.resources2.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public final class CategoriesPageFragment extends BaseFragment<CategoriesPageContainerBinding> implements FragmentSwitcher, CategoriesPageListener {

    private static final String SELECTED_CATEGORY_PAGE = "SELECTED_CATEGORY_PAGE";
    private static final String CATEGORIES_NAVBAR_TRANSLATION_Y = "CATEGORIES_NAVBAR_TRANSLATION_Y";
    private static final String DO_NOTIFY_DATASET_CHANGED = "DO_NOTIFY_DATASET_CHANGED";
    private static final String TAG = CategoriesPageFragment.class.getCanonicalName();

    /**
     * Created lazily in init and kept for the fragment's lifetime, so a recreated view reuses the
     * same adapter.
     */
    private CategoriesStatePagerAdapter categoriesStatePagerAdapter;
    /**
     * Nav bar translation captured in onDestroyView, saved and restored, then reapplied in
     * onViewStateRestored.
     */
    private float categoriesNavBarTranslationY;
    /**
     * Pending notifyDataSetChanged request. categoryPageUpdate sets it, and doNotifyDataSetChanged
     * clears it before notifying. The accessors guard it with dataSetChangedLock.
     */
    private boolean doNotifyDataSetChanged;
    private final Object dataSetChangedLock = new Object();

    /**
     * Category url name taken from the CATEGORY_NAME argument, cleared after a page has been
     * selected for it.
     */
    private String initialCategoryPageRequested;
    private String openGameInfoRequested;

    private static final int PAGE_NOT_FOUND = -1;
    private static final String TOPICS_URL_FRIENDLY_NAME = "More"; // special url name for topics

    /**
     * Set only on a fresh view creation, so the first processContentData tags the starting
     * category once and then clears it.
     */
    private boolean initiallyViewed;
    /**
     * Marks the next page selection as a tap. It is set before a nav bar selection and reset after
     * the selection is tagged.
     */
    private boolean isCategoryTapped;

    /**
     * Consumes the flag before notifying, so each request causes at most one adapter refresh. It
     * is reached both from processContentData and from the adapter's startUpdate.
     */
    private void doNotifyDataSetChanged() {
        if (getDataSetChanged()) {
            setDataSetChanged(false);

            if (categoriesStatePagerAdapter != null) {
                categoriesStatePagerAdapter.notifyDataSetChanged();
            }
        }
    }

    private AnalyticsInterface getAnalyticsHandler() {
        return AppDepComponent.getComponentDep().getAnalyticsHandler();
    }

    private CategoriesFragment getCategoriesNavigationProvider() {
        return AppDepComponent.getComponentDep().getCategoriesNavigationProvider();
    }

    private CategoriesPageListener getCategoriesPageListener() {
        return getCategoriesNavigationProvider().getCategoriesPageListener();
    }

    private List<GameCategoryDictionary> getCategoryDictionaryList() {
        // When the provider reports no dictionary elements, an empty list is used, so positions
        // and counts fall back to zero.
        return (hasGameCategoryDictionaryElements() ? getCategoriesNavigationProvider().getCategoryDictionaryList() : new ArrayList<>());
    }

    // topics page is insert at the end of categories
    private int getCategoryTopicsPagePosition() {
        // With 5 categories the topics page sits at position 5, and getCount reports 6.
        List<GameCategoryDictionary> categoryDictionaryList = getCategoryDictionaryList();
        return (categoryDictionaryList == null ? 0 : categoryDictionaryList.size());
    }


    private boolean getDataSetChanged() {
        synchronized (dataSetChangedLock) {
            return doNotifyDataSetChanged;
        }
    }

    private boolean getHasTopics() {
        return getCategoriesNavigationProvider().getHasTopics();
    }

    /**
     * Maps a category id to a pager position, returning PAGE_NOT_FOUND when nothing matches. Each
     * match overwrites pageNumber, so the last matching entry decides, and its index is looked up
     * again with indexOf.
     */
    private int getPagePosition(int categoryId) {
        int pageNumber = PAGE_NOT_FOUND;

        // -2 is the id of the topics page
        if( getHasTopics() && (categoryId == -2) ) {
            pageNumber = getCategoryTopicsPagePosition();

        } else {
            List<GameCategoryDictionary> categoryDictionaryList = getCategoryDictionaryList();
            if( categoryDictionaryList != null ) {

                for( GameCategoryDictionary categoryDictionary : categoryDictionaryList ) {
                    if( categoryDictionary.getId() == categoryId ) {
                        pageNumber = categoryDictionaryList.indexOf(categoryDictionary);
                    }
                }
            }
        }

        return pageNumber;
    }

    /**
     * Matches by url-friendly name, ignoring case, so "more" or "MORE" also select the topics page
     * when topics exist. The last matching category wins, as in the id overload.
     */
    private int getPagePosition(String urlFriendlyName) {
        int pageNumber = PAGE_NOT_FOUND;

        if( getHasTopics() && StringsKt.equals(urlFriendlyName, TOPICS_URL_FRIENDLY_NAME, true)) {
            pageNumber = getCategoryTopicsPagePosition();

        } else {
            List<GameCategoryDictionary> categoryDictionaryList = getCategoryDictionaryList();
            if (categoryDictionaryList != null) {
                for( GameCategoryDictionary categoryDictionary : categoryDictionaryList ) {
                    if( StringsKt.equals(categoryDictionary.getUrlFriendlyName(), urlFriendlyName, true) ) {
                        pageNumber = categoryDictionaryList.indexOf(categoryDictionary);
                    }
                }
            }
        }

        return pageNumber;
    }

    private int getSelectedCategoryPage() {
        return getSelectedItemPos();
    }

    private int getSelectedItemPos() {
        return getCategoriesNavigationProvider().getSelectedItemPos();
    }

    private boolean hasGameCategoryDictionaryElements() {
        return getCategoriesNavigationProvider().getHasGameCategoryDictionaryElements();
    }

    /**
     * Sets the bingo background when a context is available, then wires the adapter only if the
     * current pager has none.
     */
    private void init() {
        Context ctx = getContext();
        if (ctx != null) { PragmaticBingoHelper.Companion.setBingoPragmaticBackground(ctx, getCategoriesPageContainer()); }

        // The adapter is built only once per fragment instance and is set on each new pager view.
        // Later calls leave a pager that already has it untouched.
        if (getFragmentViewPager().getAdapter() == null) {
            if (categoriesStatePagerAdapter == null) {
                categoriesStatePagerAdapter = new CategoriesStatePagerAdapter(getChildFragmentManager());
            }

            ViewPager fragmentPagerContainer = getFragmentViewPager();
            fragmentPagerContainer.setAdapter(categoriesStatePagerAdapter);
            // Keeps one page on each side of the current page alive.
            fragmentPagerContainer.setOffscreenPageLimit(1);
            fragmentPagerContainer.setCurrentItem(getSelectedCategoryPage());

            // Every page change is routed into onCategoryPageSelected for tagging. The cast turns
            // the lambda into the listener type that addOnPageChangeListener receives.
            fragmentPagerContainer.addOnPageChangeListener((PageSelectionListener) position -> onCategoryPageSelected(position));

        }

    }

    private boolean isTopicPagePosition(int position) {
        return (getCategoryTopicsPagePosition() == position);
    }

    /**
     * The order matters: init must run first so the pager has its adapter before notifying and
     * setting the current item.
     */
    private void processContentData() {
        init();

        doNotifyDataSetChanged();

        if (hasGameCategoryDictionaryElements()) {
            getFragmentViewPager().setCurrentItem(getSelectedCategoryPage());

            // tag initial category at start up time
            if (initiallyViewed) {
                // Passes the same position twice so only the screen view is tagged, not a category
                // change.
                tagCategoryViewed(getSelectedCategoryPage(), getSelectedCategoryPage(), false);
                initiallyViewed = false;

            }

            // The arguments are read only when categories exist, so a request waits until content
            // is available.
            Bundle args = getArguments();
            if (args != null) {
                // The current field value is the default, so a request not yet applied survives a
                // bundle that no longer has the key.
                initialCategoryPageRequested = args.getString("CATEGORY_NAME", initialCategoryPageRequested);
                openGameInfoRequested = args.getString("GAME_ID", openGameInfoRequested);

                // consume arg bundle
                args.remove("CATEGORY_NAME");
                args.remove("GAME_ID");

                if (initialCategoryPageRequested != null) {
                    int pageNumber = selectPage(initialCategoryPageRequested);

                    if( pageNumber != PAGE_NOT_FOUND && openGameInfoRequested != null ) {
                        if (categoriesStatePagerAdapter != null) {
                            // instantiateItem returns the fragment for that page, creating it if
                            // needed, so game info can be opened on the freshly selected category
                            // page.
                            Object pageFragment = categoriesStatePagerAdapter.instantiateItem(getFragmentViewPager(), pageNumber);
                            if (pageFragment instanceof CategoryPageFragment) {
                                ((CategoryPageFragment) pageFragment).openGameInfo(openGameInfoRequested);
                            }
                        }
                    }

                    initialCategoryPageRequested = null;
                }
            }
        }
    }

    /**
     * Jumps without animation and returns the position, or PAGE_NOT_FOUND, leaving the pager
     * unchanged when the name is unknown.
     */
    private int selectPage(String urlFriendlyName) {
        int pageNumber = getPagePosition(urlFriendlyName);

        if( pageNumber != PAGE_NOT_FOUND ) {
            getFragmentViewPager().setCurrentItem(pageNumber, false);
        }

        return pageNumber;
    }

    private void selectPage(int categoryId) {
        if (getPagePosition(categoryId) != PAGE_NOT_FOUND) {
            getFragmentViewPager().setCurrentItem(getPagePosition(categoryId), false);
        }
    }

    private void setCategoriesPageListener(CategoriesPageListener categoriesPageListener) {
        getCategoriesNavigationProvider().setCategoriesPageListener(categoriesPageListener);
    }

    private void setDataSetChanged(boolean dataSetChanged) {
        synchronized (dataSetChangedLock) {
            doNotifyDataSetChanged = dataSetChanged;
        }
    }

    private void setSelectedItemPos(int selectedItemPos) {
        AppDepComponent.getComponentDep().getCategoriesNavigationProvider().setSelectedItemPos(selectedItemPos);
    }

    /**
     * Builds a CATEGORY_CHANGED event with the previous page name as SOURCE, the new name as
     * DESTINATION, and TAP or SWIPE as the user action.
     */
    private void tagCategoryChanged(int previousCategorySelected, String categoryName, boolean isTapped) {
        try {
            String previousCategoryName = null;

            // is the previous category name topics?
            if( getHasTopics() && isTopicPagePosition(previousCategorySelected)) {
                previousCategoryName = TOPICS_URL_FRIENDLY_NAME;
            } else {

                // is the previous category one of the dictionary categories?
                List<GameCategoryDictionary> gameCategoryDictionaryList = getCategoryDictionaryList();
                if (gameCategoryDictionaryList != null) {
                    // A previous position outside the list, such as -1 or one past the end, throws
                    // here and is absorbed by the catch below.
                    GameCategoryDictionary gameCategoryDictionary = gameCategoryDictionaryList.get(previousCategorySelected);
                    if (gameCategoryDictionary != null) {
                        previousCategoryName = gameCategoryDictionary.getUrlFriendlyName();
                    }
                }
            }

            Map<String, String> eventAttributes = new HashMap<>();
            eventAttributes.put(AttributeKeys.SOURCE.getKey(), previousCategoryName);
            eventAttributes.put(AttributeKeys.DESTINATION.getKey(), categoryName);
            eventAttributes.put(AttributeKeys.USER_ACTION.getKey(), isTapped ? AttributeValues.TAP.getValue() : AttributeValues.SWIPE.getValue());

            getAnalyticsHandler().tagScreen(Events.CATEGORY_CHANGED.getTag(), eventAttributes);

        } catch (IndexOutOfBoundsException ignored) {
            // previous position is not in the category list, nothing is tagged
        }
    }

    private void tagCategoryScreen(String categoryName) {
        Map<String, String> eventAttributes = new HashMap<>();
        eventAttributes.put(AttributeKeys.CATEGORY_KEY.getKey(), categoryName);

        getAnalyticsHandler().tagScreen(Screens.CATEGORY.getTag(), eventAttributes);
    }

    @Override
    public void categoryPageUpdate() {
        setDataSetChanged(true);
    }

    /**
     * Its name is the saved-state key for the pager's own state.
     */
    public enum BundleKey {
        CATEGORIES_STATE_PAGER_ADAPTER,
    }

    @Override
    public String getAnalyticsTag() {
        return Screens.GAMES.getTag();
    }

    public FrameLayout getCategoriesNavBarContainer() {
        return getBinding().categoriesNavBarContainer;
    }

    public FrameLayout getCategoriesPageContainer() {
        return getBinding().categoriesPageContainer;
    }

    public ViewPager getFragmentViewPager() {
        return getBinding().fragmentPagerContainer;
    }

    @Override
    public ViewGroup getNavBarContainer(){
        CategoriesPageContainerBinding b = getBinding();
        return b == null ? null : b.categoriesNavBarContainer;
    }

    @Override
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction ft) {
        // When the transaction commits, the companion builds a message to select the games tab in
        // the bottom nav.
        ft.runOnCommit(() -> Companion.runOnCommitFragmentTransaction());
        ft.replace(ViewIds.homeScreenChildContainer, this, TAG);
        return ft;
    }

    @Override
    public CategoriesPageContainerBinding injectLayout(LayoutInflater inflater, ViewGroup container) {
        return CategoriesPageContainerBinding.inflate(inflater, container, false);
    }

    /**
     * The previous position comes from the provider's selected item, so it must be read before
     * anything else changes it. The tap flag is cleared after use, so later swipes are tagged as
     * SWIPE.
     */
    public void onCategoryPageSelected(int position) {
        tagCategoryViewed(getSelectedCategoryPage(), position, isCategoryTapped);

        new UIEventMessage_Categories(UIEventMessageType.CATEGORIES_ON_PAGE_SWIPED, position);
        new UIEventMessage_Categories(UIEventMessageType.CATEGORIES_NAVBAR_FULLY_SHOW);

        isCategoryTapped = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment with the shared provider, and onDestroy unregisters it, so the
        // provider only refers to a live fragment.
        setCategoriesPageListener(this);
    }

    @Override
    public void onDestroy() {
        setCategoriesPageListener(null);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Captured while the view still exists, because onSaveInstanceState may run after the view
        // is gone.
        categoriesNavBarTranslationY = getCategoriesNavBarContainer().getTranslationY();
        super.onDestroyView();
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_CategoryUpdate<?> eventMessage) {
        // Events are queued instead of handled at once and are processed later in
        // uiReadyToBeUpdated.
        addToUIEventQueue(eventMessage);
    }

    @Override
    public void onResume() {
        // Content is processed before the superclass resume runs.
        processContentData();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Pager state can be saved only while the binding exists. The other values come from
        // fields and the provider.
        if (getBinding() != null) {
            outState.putParcelable(BundleKey.CATEGORIES_STATE_PAGER_ADAPTER.name(), getFragmentViewPager().onSaveInstanceState());
        }

        outState.putInt(SELECTED_CATEGORY_PAGE, getSelectedCategoryPage());
        outState.putFloat(CATEGORIES_NAVBAR_TRANSLATION_Y, categoriesNavBarTranslationY);
        outState.putBoolean(DO_NOTIFY_DATASET_CHANGED, doNotifyDataSetChanged);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
         // A fresh creation shows the nav bar and arms initial tagging. A restore only reloads the
         // selected page, the nav bar offset and the pending-change flag.
         boolean isRestore = (savedInstanceState != null);
         if (!isRestore) {
             MainNavigator mco = getPresentationLayer();
             if (mco != null) {
                 mco.showCategoriesNavBar(getChildFragmentManager(), getArguments());
             }
             initiallyViewed = true;
         } else {
             setSelectedItemPos(savedInstanceState.getInt(SELECTED_CATEGORY_PAGE, 0));
             categoriesNavBarTranslationY = savedInstanceState.getFloat(CATEGORIES_NAVBAR_TRANSLATION_Y, 0);
             doNotifyDataSetChanged = savedInstanceState.getBoolean(DO_NOTIFY_DATASET_CHANGED, false);
         }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the pager's own saved state, stored under the BundleKey name.
            getFragmentViewPager().onRestoreInstanceState(savedInstanceState.getParcelable(BundleKey.CATEGORIES_STATE_PAGER_ADAPTER.name()));

        }

        super.onViewStateRestored(savedInstanceState);

        // Zero duration applies the saved offset immediately while still going through the view
        // animator.
        getCategoriesNavBarContainer().animate().translationY(categoriesNavBarTranslationY).setDuration(0).start();
    }

    /**
     * <p><strong>Tag "screen view" for category that is being tapped or swiped by the user in the viewpager</strong></p>
     * <p>Also tags the category change when the selected page differs from the previous one</p>
     * @param previousCategorySelected page position of the previously selected category
     * @param categorySelected page position of the newly selected category
     * @param isTapped whether the change came from a tap rather than a swipe
     */
    public void tagCategoryViewed(int previousCategorySelected, int categorySelected, boolean isTapped) {
        // Example: 5 categories plus topics, previous 2, selected 5. Position 5 is the topics
        // page, so the name becomes "More" and no CATEGORY screen is tagged for it, but a change
        // from category 2 to "More" is tagged.
        String urlFriendlyName = null;

        // screen view
        // is the category the topics page?
        if( getHasTopics() && isTopicPagePosition(categorySelected)) {
            new UIEventMessage_Categories(UIEventMessageType.CATEGORIES_TOPICS_SELECTED);
            urlFriendlyName = TOPICS_URL_FRIENDLY_NAME; // make our own "url friendly name" for topics

        } else {
            List<GameCategoryDictionary> gameCategoryDictionaryList = getCategoryDictionaryList();
            // The size check keeps an out-of-range position from being tagged, and urlFriendlyName
            // then stays null, so no change event follows.
            if (gameCategoryDictionaryList != null && gameCategoryDictionaryList.size() > categorySelected) {
                GameCategoryDictionary gameCategoryDictionary = gameCategoryDictionaryList.get(categorySelected);
                urlFriendlyName = gameCategoryDictionary.getUrlFriendlyName();
                if (urlFriendlyName != null) {
                    tagCategoryScreen(urlFriendlyName);
                }
            }
        }

        // category changed
        if (previousCategorySelected != categorySelected && urlFriendlyName != null) {
            tagCategoryChanged(previousCategorySelected, urlFriendlyName, isTapped);
        }
    }

    @Override
    public void uiReadyToBeUpdated() {

        while(hasUIEvents()) {
            UiEvent event = getUiEvent();

            if (event.getUIEventType() == UIEventMessageType.CATEGORY_PAGE_UPDATE) {

                    UIEventMessage_CategoryUpdate categoryUpdateMessage = (UIEventMessage_CategoryUpdate)event;
                    CategoryUpdate categoryUpdate = categoryUpdateMessage.getCategoryUpdateCommand();

                    if( categoryUpdate == null ) {continue;}

                    CategoryUpdate.Event eventType = categoryUpdate.getEvent();
                    if(eventType == null) {continue;}

                    switch( eventType ) {

                        case CORE_CONTENT_UPDATED:
                            processContentData();
                            break;
                        case CATEGORIES_ON_NAVBAR_BUTTON_CLICKED:
                            // Set before the page is selected, so the resulting page selection is
                            // tagged as a tap.
                            isCategoryTapped = true;
                            // Despite its name, this value is passed to the id-based selectPage
                            // and matched against category ids. The topics page uses id -2.
                            Number gameCategoryDictionaryId = categoryUpdate.getCategoryPosition();
                            if (gameCategoryDictionaryId == null) { break; }

                            selectPage(gameCategoryDictionaryId.intValue());
                            break;
                    }
            }
        }
    }

    /**
     * The behaviour flag is passed to the superclass as a raw int, which is why the WrongConstant
     * lint check is suppressed.
     */
    @SuppressLint("WrongConstant")
    public final class CategoriesStatePagerAdapter extends FragmentStatePagerAdapter {

        public CategoriesStatePagerAdapter(@NonNull FragmentManager fragmentManager) {
            super(fragmentManager, 0);
        }

        /**
         * Counts the categories, when there are any, plus one for topics. With no categories but
         * topics enabled the count is 1, and topics takes position 0.
         */
        @Override
        public int getCount() {
            int returnVal = 0;

            List<GameCategoryDictionary> categoryDictionaryList = getCategoryDictionaryList();
            if (categoryDictionaryList != null) {
                if (hasGameCategoryDictionaryElements()) {
                    returnVal = categoryDictionaryList.size();
                }

                // we added a topics page
                if( getHasTopics()) {
                    returnVal++;
                }
            }

            return returnVal;
        }

        /**
         * The topics position yields a topics list built from this fragment's arguments, and any
         * other position yields a category page for that dictionary entry.
         */
        @NonNull
        @Override
        public BaseFragment<? extends ViewBinding> getItem(int position) {

            // if has topics and it's topics position
            if( getHasTopics() && isTopicPagePosition(position)) {
                return TopicsListFragment.Companion.getInstance(getArguments());
            } else {
                List<GameCategoryDictionary> categoryDictionaryList = getCategoryDictionaryList();
                return CategoryPageFragment.Companion.getInstance(categoryDictionaryList == null ? null : categoryDictionaryList.get(position));
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so
            // reordered or replaced categories are always displayed afresh.
            return POSITION_NONE;
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            super.startUpdate(container);
            doNotifyDataSetChanged();
        }
    }

    /**
     * Static holder for the tag and the commit callback, used from getShowFragmentTransaction.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        private final void runOnCommitFragmentTransaction() {
            new UIEventMessage_SelectBottomNavItem(UIEventMessageType.BOTTOM_NAVBAR_SELECT_GAMES_TAB);
        }

        public final String getTAG() {
            return CategoriesPageFragment.TAG;
        }
    }

    /**
     * Static entry point that forwards a page selection to the given fragment, running the same
     * tagging as a swipe.
     */
    public static void dispatchCategoryPageSelected(CategoriesPageFragment fragment, int position) {
        fragment.onCategoryPageSelected(position);
    }
}
