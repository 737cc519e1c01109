/*
 * Shows the games of one category as a vertical grid list made of a spacer, an optional featured
 * row, the game pods and an optional footer. onCreate unwraps the category from the arguments and
 * loads its game list, onViewCreated builds the adapter around a data source that rebuilds the
 * display list on demand, and category update events from the event bus are queued and later
 * drained in uiReadyToBeUpdated. Scroll and featured-row state is written to the system bundle,
 * or, when the view is destroyed without a system save, handed to the navigator under a
 * per-category key and read back in onViewStateRestored. A deep-link game id is held until the
 * game list is loaded and can be searched.
 */
package app.categories;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CategoryPageContainerBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.adapter_framework.ViewHolderType;
import com.calbeza.component.components.categories.CategoryUpdate;
import com.calbeza.component.components.categories.GameCategoryDictionary;
import com.calbeza.component.components.categories.UIEventMessage_CategoryUpdate;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.feeds.HelpLinksDictionary;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.widgets.CustomRecyclerView;
import com.calbeza.notabene.Parcels;

import app.navigation.MainNavigator;
import app.navigation.UiEvent;
import app.base.BaseFragment;
import app.resources2.AnimIds;
import app.resources2.DimenRes;
import app.resources2.IntegerRes;
import app.resources2.ViewIds;
import app.adapter.AdapterDelegate;
import app.adapter.AdapterDelegatesManager;
import app.adapter.DelegateAdapterBase;
import app.adapter.DisplayAdapter;
import app.adapter.DisplayableItem;
import app.ixnelor.FeaturedDisplayableItem;
import app.ixnelor.FeaturedRowAdapter;
import app.fenlevo.MelneVelClickListener;
import app.spacer.SpacerAdapter;
import app.spacer.SpacerItem;
import app.error2.FailToLoadBasicFragment;
import org.greenrobot.eventbus.Subscribe;
import footer.FooterAdapterDelegate;
import footer.FooterDisplayableItem;
import footer.NativeFooter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment bound to CategoryPageContainerBinding; the binding supplies the recycler view and the
 * progress bar container used throughout.
 */
public final class CategoryPageFragment extends BaseFragment<CategoryPageContainerBinding> {

    /**
     * Builds fragments with their category in the arguments and is exposed through the static
     * Companion field.
     */
    public static final class CategoryPageFactory {

        private CategoryPageFactory() {
        }

        /**
         * The marker argument is ignored and only forwards to the private constructor, which is
         * why Companion passes null.
         */
        public CategoryPageFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            return CategoryPageFragment.TAG;
        }

        /**
         * The category goes into the arguments wrapped with Parcels under GAMES_CATEGORY; onCreate
         * reads the same key and unwraps it, so the category survives fragment recreation.
         */
        public final CategoryPageFragment getInstance(GameCategoryDictionary gameCategoryDictionary) {
            CategoryPageFragment categoryPageFragment = new CategoryPageFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(CategoryPageFragment.GAMES_CATEGORY, Parcels.wrap(gameCategoryDictionary));
            categoryPageFragment.setArguments(bundle);
            return categoryPageFragment;
        }
    }

    public static final CategoryPageFactory Companion = new CategoryPageFactory(null);
    public static final String GAMES_CATEGORY = "GAMES_CATEGORY";
    /**
     * Bundle key for the grid layout manager state, written by saveInstanceState(Bundle) and read
     * by restoreInstanceState.
     */
    private static final String KEY_LAYOUT_MANAGER_STATE = "KEY_LAYOUT_MANAGER_STATE";
    private static final int MINIMUM_ITEMS_BEFORE_SPINNER = 2;
    private static final int START_TIME_MILLIS = 1000;
    /**
     * Canonical class name, set in the static block; used as the fragment tag in
     * getShowFragmentTransaction and as the prefix of the navigator state key.
     */
    private static final String TAG;
    /**
     * Listener returned by the navigation provider in init; kept so onDestroyView can detach it
     * from the recycler view.
     */
    private NavBarScrollListener categoryNavBarScrollListener;
    private GameCategoryDictionary gameCategoryDictionary;
    /**
     * Null until onCreate finds a category; getDataSet, the deep-link lookup and
     * processCategoryGamesUpdated all read it.
     */
    private List<? extends GameDictionary> gameListForCategory;
    /**
     * Set by every save and cleared in onResume; while true, onDestroyView does not store state in
     * the navigator, so a system save is not duplicated.
     */
    private boolean onSaveInstanceWasCalled;
    /**
     * Null before init and after onDestroyView, which is why the span lookup, the decorator and
     * getFeaturedRow all check it.
     */
    private DisplayAdapter pageRecyclerAdapter;
    /**
     * Pending deep-link game id; handleDeepLinkOpenGameInfo clears it once a game list was
     * available to search.
     */
    private String requestedGameInfoGameId;
    /**
     * Pods per grid row; also the span a full-width item takes. The setter changes the span lookup
     * at once, but the grid's span count is fixed when init creates the layout manager.
     */
    private int categoriesRowGamepodsNumber = AppDepComponent.getComponentDep().getResources().getInteger(IntegerRes.categories_row_gamepods_number);
    /**
     * Top offset the decorator gives each game pod.
     */
    private final int melneVelTopMargin = (int) AppDepComponent.getComponentDep().getResources().getDimension(DimenRes.game_pod_item_top_margin);
    /**
     * Height of the spacer item placed first in the list, taken from the navbar height dimension.
     */
    private final int spacerHeight = (int) AppDepComponent.getComponentDep().getResources().getDimension(DimenRes.categories_navbar_height);
    private static final String BUNDLE_KEY_CATEGORY_PAGE_PREFIX = "BUNDLE_KEY_CATEGORY_PAGE_";
    private static final int FEATURED_ROW_MIN_ITEMS_THRESHOLD = 2;
    /**
     * Full-width types get the whole row, so with 3 pods per row a footer returns 3 and a game pod
     * returns 1.
     */
    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            DisplayAdapter displayAdapter = CategoryPageFragment.this.pageRecyclerAdapter;
            // After onDestroyView the adapter is null, so the view type is null and the item falls
            // back to a span of 1.
            Integer viewType = displayAdapter == null ? null : Integer.valueOf(displayAdapter.getItemViewType(position));
            CategoryPageFragment categoryPageFragment = CategoryPageFragment.this;
            // Footer, featured row and spacer span the full row
            boolean isFullWidth = false;
            if (viewType != null && viewType.intValue() == ViewHolderType.FOOTER.getValue()) {
                isFullWidth = true;
            }
            if (!isFullWidth) {
                isFullWidth = viewType != null && viewType.intValue() == ViewHolderType.FEATURED_ROW.getValue();
            }
            if (!isFullWidth) {
                isFullWidth = viewType != null && viewType.intValue() == ViewHolderType.SPACER.getValue();
            }
            if (isFullWidth) {
                return categoryPageFragment.getCategoriesRowGamepodsNumber();
            }
            return 1;
        }
    };
    /**
     * Opens the game info page for a clicked item using the wrapped game list and infinite-scroll
     * flag carried in the item's bundle; clicks that bring no bundle do nothing.
     */
    private final MelneVelClickListener onItemClickListener = new MelneVelClickListener() {
        @Override
        public void onItemClick(DisplayableItem item, int position, Bundle bundleArguments) {
            Intrinsics.checkNotNullParameter(item, "item");
            if (bundleArguments == null) {
                return;
            }
            CategoryPageFragment categoryPageFragment = CategoryPageFragment.this;
            Parcelable parcelable = bundleArguments.getParcelable("BUNDLE_KEY_GAMES_DICTIONARY_WRAPPER");
            // A bundle without the flag opens the page with infinite scroll off.
            boolean infiniteScroll = bundleArguments.getBoolean("BUNDLE_KEY_INFINITE_SCROLL", false);
            MainNavigator presentationLayer = categoryPageFragment.getPresentationLayer();
            if (presentationLayer != null) {
                presentationLayer.showGameInfoPage(position, parcelable, infiniteScroll);
            }
        }
    };
    /**
     * Gives game pods a top offset; every other view type keeps the default zero offsets.
     */
    private final RecyclerView.ItemDecoration gridSpacingDecorator = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            Integer adapterPosition = Integer.valueOf(parent.getChildAdapterPosition(view));
            DisplayAdapter displayAdapter = CategoryPageFragment.this.pageRecyclerAdapter;
            // Offsets are only set when the adapter still exists and reports GAME_POD for this
            // position.
            Integer viewType = displayAdapter == null ? null : Integer.valueOf(displayAdapter.getItemViewType(adapterPosition.intValue()));
            if (viewType != null && viewType.intValue() == ViewHolderType.GAME_POD.getValue()) {
                outRect.top = CategoryPageFragment.this.getMelneVelTopMargin();
            }
        }
    };

    static {
        TAG = CategoryPageFragment.class.getCanonicalName();
    }

    /**
     * Key under which the navigator keeps this page's state, e.g. a category described as Puzzle
     * gives TAG followed by BUNDLE_KEY_CATEGORY_PAGE_Puzzle. Returns null without a category,
     * which makes onDestroyView skip the navigator save.
     */
    private final String getCategoryIdForBundle() {
        GameCategoryDictionary gameCategoryDictionary = this.gameCategoryDictionary;
        if (gameCategoryDictionary == null) {
            return null;
        }
        return TAG + "BUNDLE_KEY_CATEGORY_PAGE_" + ((Object) gameCategoryDictionary.getDescription());
    }

    /**
     * Parses the pending id as an integer, so it must be a decimal string or parseInt throws. If
     * the game is in the list, game info opens at its index with the whole list wrapped. The
     * request is dropped once a list existed, even if the game was absent; with no list yet it
     * stays pending for processCategoryGamesUpdated.
     */
    private final void handleDeepLinkOpenGameInfo() {
        String gameId = this.requestedGameInfoGameId;
        if (gameId == null) {
            return;
        }
        List<? extends GameDictionary> gameList = this.gameListForCategory;
        if (gameList != null) {
            int indexOf = gameList.indexOf(CategoriesFragment.Companion.getGameDictionaryFromGameId(Integer.parseInt(gameId)));
            if (indexOf != -1) {
                MainNavigator presentationLayer = getPresentationLayer();
                if (presentationLayer != null) {
                    presentationLayer.showGameInfoPage(indexOf, Parcels.wrap(gameList));
                }
            }
            // Clearing here, inside the list check, is what keeps a request alive while the list
            // is still null.
            this.requestedGameInfoGameId = null;
        }
    }

    /**
     * True when the url-friendly name taken from the update's error bundle matches this page's
     * category; a missing category passes null to the match.
     */
    private final boolean hasErrorInMatchingCategory(CategoryUpdate<?> categoryUpdate) {
        String uRLFriendlyName = CategoriesFragment.Companion.getURLFriendlyName(categoryUpdate.getErrorBundle());
        Intrinsics.checkNotNullExpressionValue(uRLFriendlyName, "getURLFriendlyName(categoryUpdate.errorBundle)");
        CategoriesFragment.CategoriesApi categoriesApi = CategoriesFragment.Companion;
        GameCategoryDictionary gameCategoryDictionary = this.gameCategoryDictionary;
        return categoriesApi.checkForUrlFriendlyNameMatch(uRLFriendlyName, gameCategoryDictionary != null ? gameCategoryDictionary.getUrlFriendlyName() : null);
    }

    /**
     * True when the update names no category, so it applies to every page, or when its name
     * matches this page's url-friendly name.
     */
    private final boolean hasMatchingCategoryOrNull(CategoryUpdate<?> categoryUpdate) {
        if (categoryUpdate.getCategoryName() != null) {
            CategoriesFragment.CategoriesApi categoriesApi = CategoriesFragment.Companion;
            String categoryName = categoryUpdate.getCategoryName();
            GameCategoryDictionary gameCategoryDictionary = this.gameCategoryDictionary;
            if (!categoriesApi.checkForUrlFriendlyNameMatch(categoryName, gameCategoryDictionary == null ? null : gameCategoryDictionary.getUrlFriendlyName())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Resolves any pending deep link first, then wires data source, adapter, view-type delegates,
     * grid layout, span lookup, decoration and scroll listener onto the recycler view.
     */
    private final void init() {
        handleDeepLinkOpenGameInfo();
        // Display list source for the adapter; the list is rebuilt from the fragment's current
        // fields each time getDataSet is called.
        final MelnevelListData displayAdapterDataSource = new MelnevelListData() {
            // Index of the first game pod in the display list, recorded during getDataSet.
            private int startOfGamesIndexInDisplayList;

            public final int getStartOfGamesIndexInDisplayList() {
                return this.startOfGamesIndexInDisplayList;
            }

            // Order is spacer, featured row only when more than 2 featured pods exist, all game
            // pods, then a footer when enabled and the category has a url-friendly name. With 3
            // featured, 10 pods and a footer the list holds 15 items and games start at index 2.
            @Override
            public <T> List<DisplayableItem> getDataSet() {
                ArrayList arrayList = new ArrayList();
                int spacerHeight = CategoryPageFragment.this.getSpacerHeight();
                arrayList.add(new SpacerItem(spacerHeight));
                CategoriesFragment.CategoriesApi categoriesApi = CategoriesFragment.Companion;
                List<GameDictionary> featuredGamepods = categoriesApi.getFeaturedGamepods(CategoryPageFragment.this.gameListForCategory);
                Intrinsics.checkNotNullExpressionValue(featuredGamepods, "getFeaturedGamepods(gameListForCategory)");
                if (featuredGamepods.size() > 2) {
                    FeaturedDisplayableItem featuredDisplayableItem = new FeaturedDisplayableItem();
                    featuredDisplayableItem.onDataSetChanged(featuredGamepods);
                    arrayList.add(featuredDisplayableItem);
                }
                // Recorded after the spacer and optional featured row, so it is 1 without the
                // featured row and 2 with it.
                setStartOfGamesIndexInDisplayList(arrayList.size());
                List<GameDictionary> gamepods = categoriesApi.getGamepods(CategoryPageFragment.this.gameListForCategory);
                Intrinsics.checkNotNullExpressionValue(gamepods, "getGamepods(gameListForCategory)");
                arrayList.addAll(gamepods);
                if (categoriesApi.hasNativeFooter()) {
                    String urlFriendlyName = null;
                    GameCategoryDictionary gameCategoryDictionary = CategoryPageFragment.this.gameCategoryDictionary;
                    if (gameCategoryDictionary != null) {
                        urlFriendlyName = gameCategoryDictionary.getUrlFriendlyName();
                    }
                    // A footer needs the url-friendly name, so a page without a category never
                    // gets one.
                    if (urlFriendlyName != null) {
                        NativeFooter nativeFooter = categoriesApi.nativeFooter();
                        Intrinsics.checkNotNullExpressionValue(nativeFooter, "nativeFooter()");
                        List<HelpLinksDictionary> helpLinksDictionaryElements = categoriesApi.helpLinksDictionaryElements();
                        arrayList.add(new FooterDisplayableItem(nativeFooter, helpLinksDictionaryElements, urlFriendlyName));
                    }
                }
                // Keep the spinner while only the spacer and at most one more item are shown
                CategoryPageFragment.this.setProgressBarVisible(arrayList.size() <= 2);
                return arrayList;
            }

            @Override
            public Bundle getParameters() {
                // A new empty bundle is returned on each call.
                return new Bundle();
            }

            @Override
            public int getStartOfGamesIndex() {
                return this.startOfGamesIndexInDisplayList;
            }

            public final void setStartOfGamesIndexInDisplayList(int startOfGamesIndexInDisplayList) {
                this.startOfGamesIndexInDisplayList = startOfGamesIndexInDisplayList;
            }
        };
        // The click listener is passed to the adapter, which presumably hands it to item views.
        this.pageRecyclerAdapter = new DisplayAdapter(displayAdapterDataSource, this.onItemClickListener);
        RecyclerView recyclerView = getRecyclerView();
        DelegateAdapterBase delegateAdapterBase = this.pageRecyclerAdapter;
        // Always true here, since the adapter was just assigned; delegates are registered per view
        // type so getFeaturedRow can later look up the FEATURED_ROW delegate.
        if (delegateAdapterBase != null) {
            AdapterDelegatesManager<List<DisplayableItem>> delegatesManager = delegateAdapterBase.getDelegatesManager();
            delegatesManager.addDelegate(ViewHolderType.SPACER, new SpacerAdapter());
            ViewHolderType viewHolderType = ViewHolderType.FEATURED_ROW;
            delegatesManager.addDelegate(viewHolderType, new FeaturedRowAdapter());
            ViewHolderType viewHolderType2 = ViewHolderType.GAME_POD;
            delegatesManager.addDelegate(viewHolderType2, new MelnevelAdapter());
            delegatesManager.addDelegate(ViewHolderType.FOOTER, new FooterAdapterDelegate());
            // Orientation 1 is RecyclerView.VERTICAL and reverse layout is off; the span count is
            // the pods-per-row value at this moment.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), getCategoriesRowGamepodsNumber(), 1, false);
            gridLayoutManager.setSpanSizeLookup(this.spanSizeLookup);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(this.gridSpacingDecorator);
        }
        recyclerView.setAdapter(delegateAdapterBase);
        // The provider attaches its own scroll listener to this recycler view and returns it for
        // later removal.
        this.categoryNavBarScrollListener = AppDepComponent.getComponentDep().getCategoriesNavigationProvider().setupOnScrollListener(recyclerView);
        RecyclerView.Adapter adapter = this.pageRecyclerAdapter;
        if (adapter != null) {
            // Triggers the first getDataSet, which also sets the spinner state.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the fail-to-load child screen with the update's error bundle, but only when the error
     * belongs to this page's category and a navigator exists.
     */
    private final void prepareForRetry(CategoryUpdate<?> categoryUpdate) {
        if (hasErrorInMatchingCategory(categoryUpdate)) {
            MainNavigator presentationLayer = getPresentationLayer();
            if (presentationLayer == null) {
                return;
            }
            presentationLayer.showChildFailToLoad(FailToLoadBasicFragment.class, getChildFragmentManager(), categoryUpdate.getErrorBundle());
        }
    }

    /**
     * Reloads the game list from the categories api, rebuilds the display list, then retries a
     * pending deep link now that the game may be present.
     */
    private final void processCategoryGamesUpdated() {
        GameCategoryDictionary gameCategoryDictionary = this.gameCategoryDictionary;
        this.gameListForCategory = gameCategoryDictionary == null ? null : CategoriesFragment.Companion.getGameListForCategory(gameCategoryDictionary);
        RecyclerView.Adapter adapter = this.pageRecyclerAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        handleDeepLinkOpenGameInfo();
    }

    /**
     * Visibility 4 is INVISIBLE; the layout manager and featured row state are restored before
     * posting the step that makes the list visible again.
     */
    private final void restoreInstanceState(Bundle savedInstanceState) {
        RecyclerView recyclerView = getRecyclerView();
        // Hidden until the restored scroll position has been applied
        recyclerView.setVisibility(4);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.onRestoreInstanceState(savedInstanceState.getParcelable(KEY_LAYOUT_MANAGER_STATE));
        }
        FeaturedRowAdapter featuredRow = getFeaturedRow();
        if (featuredRow != null) {
            featuredRow.onRestoreInstanceState(savedInstanceState);
        }
        // Posting defers showing the list until after the queued layout pass has used the restored
        // state.
        recyclerView.post(() -> showRecyclerAfterRestore$lambda(this));
    }

    private static final void showRecyclerAfterRestore$lambda(CategoryPageFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // 0 is VISIBLE.
        this$0.getRecyclerView().setVisibility(0);
    }

    /**
     * Fresh bundle for the navigator path in onDestroyView, filled by the same routine as the
     * system save.
     */
    private final Bundle saveInstanceState() {
        Bundle bundle = new Bundle();
        saveInstanceState(bundle);
        return bundle;
    }

    /**
     * Writes layout manager state, featured row state and the base fragment's state into the given
     * bundle, and marks that a save happened so onDestroyView will not save again before the next
     * onResume.
     */
    private final void saveInstanceState(Bundle bundle) {
        this.onSaveInstanceWasCalled = true;
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (layoutManager != null) {
            bundle.putParcelable(KEY_LAYOUT_MANAGER_STATE, layoutManager.onSaveInstanceState());
        }
        FeaturedRowAdapter featuredRow = getFeaturedRow();
        if (featuredRow != null) {
            featuredRow.onSaveInstanceState(bundle);
        }
        super.onSaveInstanceState(bundle);
    }

    /**
     * True when the categories api reports no games content for this page's url-friendly name;
     * uiReadyToBeUpdated keeps the spinner shown in that case.
     */
    public final boolean eventDependencyCheckFailed$component_release() {
        CategoriesFragment.CategoriesApi categoriesApi = CategoriesFragment.Companion;
        GameCategoryDictionary gameCategoryDictionary = this.gameCategoryDictionary;
        return !categoriesApi.hasCategoryGamesContent(gameCategoryDictionary != null ? gameCategoryDictionary.getUrlFriendlyName() : null);
    }

    public final int getCategoriesRowGamepodsNumber() {
        return this.categoriesRowGamepodsNumber;
    }

    /**
     * Loads fade-in when show is true and fade-out otherwise, from the application context.
     */
    public final Animation getFadeAnimation$component_release(boolean show) {
        return AnimationUtils.loadAnimation(AppDepComponent.getComponentDep().getAppContext(), show ? AnimIds.fade_in : AnimIds.fade_out);
    }

    /**
     * Returns the FEATURED_ROW delegate cast to FeaturedRowAdapter, or null once the adapter has
     * been released.
     */
    public final FeaturedRowAdapter getFeaturedRow() {
        AdapterDelegate adapterDelegate = null;
        DelegateAdapterBase delegateAdapterBase = this.pageRecyclerAdapter;
        if (delegateAdapterBase != null) {
            AdapterDelegatesManager<List<DisplayableItem>> delegatesManager = delegateAdapterBase.getDelegatesManager();
            if (delegatesManager != null) {
                adapterDelegate = delegatesManager.getDelegateForViewType(ViewHolderType.FEATURED_ROW.getValue());
            }
        }
        return (FeaturedRowAdapter) adapterDelegate;
    }

    public final int getMelneVelTopMargin() {
        return this.melneVelTopMargin;
    }

    public final ViewGroup getProgressBarContainer() {
        FrameLayout frameLayout = getBinding().progressBarContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.progressBarContainer");
        return frameLayout;
    }

    public final RecyclerView getRecyclerView() {
        CustomRecyclerView customRecyclerView = getBinding().categoryRecyclerView;
        Intrinsics.checkNotNullExpressionValue(customRecyclerView, "binding.categoryRecyclerView");
        return customRecyclerView;
    }

    /**
     * Sets fade animations and replaces the home screen child container with this fragment under
     * TAG; the caller must commit the returned transaction.
     */
    public final FragmentTransaction getShowFragmentTransaction(FragmentTransaction ft) {
        Intrinsics.checkNotNullParameter(ft, "ft");
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        ft.replace(ViewIds.homeScreenChildContainer, this, TAG);
        return ft;
    }

    public final int getSpacerHeight() {
        return this.spacerHeight;
    }

    @Override
    public CategoryPageContainerBinding injectLayout(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached to the container here; the fragment attaches the returned root view itself.
        CategoryPageContainerBinding inflate = CategoryPageContainerBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(GAMES_CATEGORY)) {
            GameCategoryDictionary gameCategoryDictionary = (GameCategoryDictionary) Parcels.unwrap(arguments.getParcelable(GAMES_CATEGORY));
            if (gameCategoryDictionary != null) {
                this.gameListForCategory = CategoriesFragment.Companion.getGameListForCategory(gameCategoryDictionary);
            }
            this.gameCategoryDictionary = gameCategoryDictionary;
        }
    }

    @Override
    public void onDestroyView() {
        if (!this.onSaveInstanceWasCalled) {
            String categoryIdForBundle = getCategoryIdForBundle();
            if (categoryIdForBundle != null) {
                MainNavigator presentationLayer = getPresentationLayer();
                if (presentationLayer != null) {
                    // Stored under the per-category key so onViewStateRestored can fetch it when
                    // the view is rebuilt without a system bundle.
                    presentationLayer.saveSavedStateBundle(categoryIdForBundle, saveInstanceState());
                }
            }
        }
        RecyclerView recyclerView = getRecyclerView();
        NavBarScrollListener navBarScrollListener = this.categoryNavBarScrollListener;
        if (navBarScrollListener != null) {
            recyclerView.removeOnScrollListener(navBarScrollListener);
        }
        recyclerView.setAdapter(null);
        this.categoryNavBarScrollListener = null;
        this.pageRecyclerAdapter = null;
        super.onDestroyView();
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_CategoryUpdate<?> message) {
        addToUIEventQueue(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the navigator save path for the next onDestroyView.
        this.onSaveInstanceWasCalled = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // The shared routine also calls the base fragment's save, so both entry points write the
        // same keys.
        saveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The saved bundle is not used here; restoration runs in onViewStateRestored, which the
        // fragment lifecycle calls after this method.
        init();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            MainNavigator presentationLayer = getPresentationLayer();
            // The navigator bundle is consumed on read, so it restores the page once; the bundle
            // found is also passed to the base fragment below.
            savedInstanceState = presentationLayer == null ? null : presentationLayer.getAndConsumeSavedStateBundle(getCategoryIdForBundle());
        }
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Stores the id and tries at once; if the list is not loaded yet, processCategoryGamesUpdated
     * retries when it arrives.
     */
    public final void openGameInfo(String gameId) {
        this.requestedGameInfoGameId = gameId;
        handleDeepLinkOpenGameInfo();
    }

    public final void setCategoriesRowGamepodsNumber(int categoriesRowGamepodsNumber) {
        this.categoriesRowGamepodsNumber = categoriesRowGamepodsNumber;
    }

    /**
     * Animates only when the wanted state differs from the current one; 0 is VISIBLE and 8 is
     * GONE. Clickable is set on every call so a shown container consumes touches and a hidden one
     * does not.
     */
    public final void setProgressBarVisible(boolean visible) {
        ViewGroup progressBarContainer = getProgressBarContainer();
        if (visible != (progressBarContainer.getVisibility() == 0)) {
            Animation fadeAnimation$component_release = getFadeAnimation$component_release(visible);
            // The fade animation's start time is set to 1000.
            fadeAnimation$component_release.setStartTime(1000L);
            progressBarContainer.setVisibility(visible ? 0 : 8);
            progressBarContainer.startAnimation(fadeAnimation$component_release);
        }
        progressBarContainer.setClickable(visible);
    }

    @Override
    public void uiReadyToBeUpdated() {
        while (true) {
            boolean hasContent = true;
            if (!hasUIEvents()) {
                if (eventDependencyCheckFailed$component_release()) {
                    hasContent = false;
                }
                setProgressBarVisible(!hasContent);
                return;
            }
            UiEvent uiEvent = getUiEvent();
            // Only category page updates are acted on; any other event is taken off the queue and
            // dropped.
            if (uiEvent.getUIEventType() == UIEventMessageType.CATEGORY_PAGE_UPDATE) {
                UIEventMessage_CategoryUpdate<?> uIEventMessage_CategoryUpdate = (UIEventMessage_CategoryUpdate<?>) uiEvent;
                CategoryUpdate<?> categoryUpdateCommand = uIEventMessage_CategoryUpdate.getCategoryUpdateCommand();
                CategoryUpdate.Event event = categoryUpdateCommand == null ? null : categoryUpdateCommand.getEvent();
                // Updates with no command or no event are skipped.
                if (event != null) {
                    switch (event) {
                        case CATEGORY_GAMES_UPDATED:
                            // Games-updated events for another category are ignored.
                            if (hasMatchingCategoryOrNull(categoryUpdateCommand)) {
                                processCategoryGamesUpdated();
                            }
                            break;
                        case CHANGELOG_FEED_API:
                        // Both events request this category's game list again, if the update
                        // applies to this page.
                        case CONNECTIVITY_FAIL_RETRY:
                            if (hasMatchingCategoryOrNull(categoryUpdateCommand)) {
                                CategoriesFragment.Companion.makeGameListForCategoryRequest(this.gameCategoryDictionary);
                            }
                            break;
                        case NETWORK_REQUEST_FAILURE_GAMES_CATEGORIES:
                            // Matching here uses the error bundle's category rather than the
                            // update's category name.
                            prepareForRetry(categoryUpdateCommand);
                            break;
                        case CATEGORIES_ON_NAVBAR_SAME_BUTTON_CLICKED:
                            Integer categoryPosition = categoryUpdateCommand.getCategoryPosition();
                            GameCategoryDictionary gameCategoryDictionary = this.gameCategoryDictionary;
                            // Equality is checked null-safely, so the list scrolls to the top only
                            // when the tapped navbar position equals this page's category id.
                            if (Intrinsics.areEqual(gameCategoryDictionary != null ? gameCategoryDictionary.getId() : null, categoryPosition)) {
                                getRecyclerView().smoothScrollToPosition(0);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
