/*
 * Shows the user's recently played games in a grid inside a fragment that is added on top of the
 * main container. onCreate fetches the search controller from the dependency component and builds
 * the item click listener. onViewCreated then calls initView, which builds the adapter, which
 * needs that listener, and the grid layout manager. Tapping a partial game dictionary hands it to
 * the search controller and shows a progress overlay when the controller returns true. The close
 * button and the back key both dismiss the game info popup and pop this fragment's back stack
 * entry.
 */
package com.calbeza.component.components.casino.recent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegatesManager;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.base.BaseFragment;
import casino.recent.CasinoRecentNotFoundAdapter;
import app.casino.search.GameDictionaryAdapterDelegate;
import app.device2.InsetsPaddingListener;
import app.gamesearch.GameSearchAdapter;
import app.gamesearch.GameSearchController;
import app.lambdas.ClickDispatcher;
import app.listeners.GameInfoPopup;
import app.navigation.FragmentSwitcher;
import app.resources2.AnimIds;
import app.resources2.IntegerRes;
import app.resources2.ViewIds;
import app.spacer.SpacerAdapter;
import app.ui.binding.CasinoRecentBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.adapter_framework.ViewHolderType;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.search.PartialGameDictionary;
import com.calbeza.component.providers.HardcodedFeaturesProvider;

import java.util.WeakHashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CasinoRecentFragment extends BaseFragment<CasinoRecentBinding> implements FragmentSwitcher {
    /**
     * Used both as the back stack entry name and as the fragment tag, and exposed to other classes
     * through Companion.getTAG.
     */
    private static final String TAG = CasinoRecentFragment.class.getCanonicalName();
    public GameSearchController searchProvider;

    private GameSearchAdapter resultAdapter;

    private ItemClickListener displayableItemClickListener;

    /**
     * Resolved once when the fragment is constructed, and shared by the close button handler and
     * the back key handler.
     */
    private final GameInfoPopup gameInfoPopupProvider = AppDepComponent.getComponentDep().getGameInfoPopupProvider();

    private GridLayoutManager gridLayoutManager;

    public static final CasinoRecentFragment.Companion Companion = new CasinoRecentFragment.Companion((DefaultConstructorMarker)null);

    // The not-found item fills a whole row.
    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        // With a span count of 4, the not-found item returns 4 and takes the full row, while every
        // other item returns 1 and takes one cell of it.
        public int getSpanSize(int position) {
            GameSearchAdapter adapter = CasinoRecentFragment.this.resultAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("resultAdapter");
            }

            return adapter.getItemViewType(position) == ViewHolderType.RECENT_RESULT_GAME_NOT_FOUND.getValue() ? CasinoRecentFragment.this.getSpanCount() : 1;
        }
    };

    /**
     * Adds rather than replaces, so the previous fragment stays underneath, and applies fades for
     * enter, exit, pop enter and pop exit; the back stack entry is what popBackStack later
     * reverses.
     */
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction ft) {
        Intrinsics.checkNotNullParameter(ft, "ft");
        ft.addToBackStack(TAG);
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        ft.add(ViewIds.mainContainer, this, TAG);
        return ft;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The window-insets padding listener is attached only while the full-screen feature flag
        // is enabled.
        if (AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.FullScreenApp)) {
            InsetsPaddingListener insetsListener = new InsetsPaddingListener(true, true, true, false, null, 24, null);
            ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);
        }

        this.initView();
    }

    /**
     * Read from an integer resource so it can vary by configuration; both the grid layout manager
     * and the span size lookup use it, so they agree on the row width.
     */
    private final int getSpanCount() {
        return this.getResources().getInteger(IntegerRes.casino_recent_results_items_per_row);
    }

    /**
     * Needs displayableItemClickListener, which onCreate sets, and throws if it is missing. The
     * three delegates match the item kinds RecentGamesDataSet can produce: game dictionaries, the
     * not-found item and the spacer.
     */
    private final void initAdapter() {
        RecentGamesDataSet dataSet = new RecentGamesDataSet();
        ItemClickListener displayableItemClickListener = this.displayableItemClickListener;
        if (displayableItemClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("displayableItemClickListener");
        }

        GameSearchAdapter adapter = new GameSearchAdapter(dataSet, displayableItemClickListener);
        AdapterDelegatesManager delegatesManager = adapter.getDelegatesManager();
        delegatesManager.addDelegate(ViewHolderType.RECENT_RESULT_IMAGE_FULL, new GameDictionaryAdapterDelegate());
        delegatesManager.addDelegate(ViewHolderType.RECENT_RESULT_GAME_NOT_FOUND, new CasinoRecentNotFoundAdapter());
        delegatesManager.addDelegate(ViewHolderType.SPACER, new SpacerAdapter());
        adapter.notifyDataSetChanged();
        this.resultAdapter = adapter;
    }

    private final void initDisplayableItemClickListener() {
        this.displayableItemClickListener = new ItemClickListener() {
            public void onItemClick(DisplayableItem item, int rvPosition, Bundle clickExtras) {
                Intrinsics.checkNotNullParameter(item, "item");
                // Any other item type is ignored, including the not-found item and the spacer.
                if (item instanceof PartialGameDictionary) {
                    if (CasinoRecentFragment.this.getSearchProvider().onPartialGameDictionaryClicked((PartialGameDictionary)item)) {
                        CasinoRecentFragment.this.setProgressBarVisible(true);
                    }

                }
            }
        };
    }

    /**
     * The adapter is built first because both the span size lookup and the layout manager's focus
     * override read resultAdapter.
     */
    private final void initView() {
        this.initAdapter();
        this.setupLayoutManager();
        GridLayoutManager gridLayoutManager = this.gridLayoutManager;
        if (gridLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
        }

        gridLayoutManager.setSpanSizeLookup(this.spanSizeLookup);
        CasinoRecentBinding binding = (CasinoRecentBinding)this.getBinding();
        RecyclerView recyclerViewSearchResults = binding.recyclerViewSearchResults;
        GameSearchAdapter resultAdapter = this.resultAdapter;
        if (resultAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resultAdapter");
        }

        recyclerViewSearchResults.setAdapter(resultAdapter);
        gridLayoutManager = this.gridLayoutManager;
        if (gridLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
        }

        recyclerViewSearchResults.setLayoutManager(gridLayoutManager);
        binding.imageButtonClose.setOnClickListener(new ClickDispatcher(this, 2));
        // Tags the screen as RECENT each time the view is created.
        AppDepComponent.getComponentDep().getAnalyticsHandler().tagScreen(AnalyticsTags.Screens.RECENT.getTag(), null);
    }

    /**
     * The fade only runs when the requested state differs from the current one; asking for visible
     * while the overlay is already VISIBLE (0) starts no animation.
     */
    private final void setProgressBarVisible(boolean isVisible) {
        CasinoRecentBinding binding = (CasinoRecentBinding)this.getBinding();
        FrameLayout progressBarContainer = binding.progressBarContainer;
        if (isVisible != (progressBarContainer.getVisibility() == 0)) {
            Animation animation = AnimationUtils.loadAnimation(AppDepComponent.getComponentDep().getAppContext(), isVisible ? AnimIds.fade_in : AnimIds.fade_out);
            animation.setStartTime(1000L);
            // isVisible ^ true is !isVisible, so hiding sets GONE (8) and showing sets VISIBLE
            // (0).
            progressBarContainer.setVisibility(isVisible ^ true ? 8 : 0);
            progressBarContainer.startAnimation(animation);
        }

        // Runs on every call, so a visible overlay is clickable and a hidden one is not.
        progressBarContainer.setClickable(isVisible);
    }

    /**
     * Static entry point that passes the fragment and the clicked view on to the close handler.
     */
    public static void initView$lambda_2(CasinoRecentFragment fragment, View view) {
        initView$lambda_2$lambda_1(fragment, view);
    }

    /**
     * Builds a vertical, non-reversed grid with the resource span count.
     */
    private final void setupLayoutManager() {
        Context context = this.getContext();
        int spanCount = this.getSpanCount();
        this.gridLayoutManager = new GridLayoutManager(context, spanCount, 1, false) {
            public View onInterceptFocusSearch(View focused, int direction) {
                Intrinsics.checkNotNullParameter(focused, "focused");
                View view = super.onInterceptFocusSearch(focused, direction);
                GameSearchAdapter adapter = CasinoRecentFragment.this.resultAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resultAdapter");
                }

                // With a single item, forward focus moves down instead.
                if (adapter.getItemCount() == 1 && direction == 2) {
                    // 130 is View.FOCUS_DOWN; if nothing is found downward, the default focus
                    // result is kept.
                    View likelyHome = focused.focusSearch(130);
                    if (likelyHome != null) {
                        view = likelyHome;
                    }
                }

                return view;
            }
        };
    }

    /**
     * Close handler: dismisses the popup, then pops the back stack only while the fragment is
     * attached and not already being removed, so a tap during the exit does not pop another entry.
     */
    private static final void initView$lambda_2$lambda_1(CasinoRecentFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GameInfoPopup gameInfoPopupProvider = this$0.gameInfoPopupProvider;
        if (gameInfoPopupProvider != null) {
            gameInfoPopupProvider.dismiss();
        }

        if (this$0.isAttached() && !this$0.isRemoving()) {
            this$0.getParentFragmentManager().popBackStack();
        }
    }

    /**
     * Throws if read before onCreate has set it.
     */
    public final GameSearchController getSearchProvider() {
        GameSearchController searchProvider = this.searchProvider;
        if (searchProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchProvider");
        }

        return searchProvider;
    }

    public final void setSearchProvider(GameSearchController searchProvider) {
        Intrinsics.checkNotNullParameter(searchProvider, "<set-?>");
        this.searchProvider = searchProvider;
    }

    /**
     * Inflates without attaching to the container; the fragment framework adds the returned root
     * view itself.
     */
    public CasinoRecentBinding injectLayout(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        CasinoRecentBinding inflate = CasinoRecentBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    /**
     * Handles back only when this is the front fragment and then returns true to consume the key;
     * otherwise the base class decides.
     */
    public boolean onBackKeyPressed() {
        if (!this.isFrontFragment()) {
            return super.onBackKeyPressed();
        } else {
            GameInfoPopup gameInfoPopupProvider = this.gameInfoPopupProvider;
            if (gameInfoPopupProvider != null) {
                gameInfoPopupProvider.dismiss();
            }

            if (this.isAttached() && !this.isRemoving()) {
                this.getParentFragmentManager().popBackStack();
            }
            return true;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        // Event registration is switched off before the base onCreate runs.
        this.setRegisterForEvents(false);
        super.onCreate(savedInstanceState);
        GameSearchController searchProvider = AppDepComponent.getComponentDep().getSearchProvider();
        Intrinsics.checkNotNullExpressionValue(searchProvider, "getComponentDep().searchProvider");
        this.setSearchProvider(searchProvider);
        // Must happen here, before onViewCreated, because initAdapter throws without this
        // listener.
        this.initDisplayableItemClickListener();
    }

    /**
     * Lets other code get TAG to look up this fragment or its back stack entry.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final String getTAG() {
            return CasinoRecentFragment.TAG;
        }
    }
}
