package com.calbeza.component.components.casino.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gamesearch.GameSearchAdapter;
import app.ui.binding.CasinoSearchFragmentBinding;
import app.ui.binding.CasinoSearchNavbarBinding;
import app.adapter.AdapterDelegatesManager;
import app.adapter.DisplayableItem;
import app.casino.search.GameDictionaryAdapterDelegate;
import app.casino.search.NoResultsAdapterDelegate;
import app.casino.search.SuggestedSearchAdapterDelegate;
import app.casino.search.SuggestedSearchHeaderAdapterDelegate;
import app.resources2.IntegerRes;
import app.resources2.ViewIds;
import app.spacer.SpacerAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.calbeza.component.adapter_framework.ViewHolderType;
import com.calbeza.component.components.search.SearchFragment;

import java.util.List;

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
public final class CasinoSearchFragment extends SearchFragment<CasinoSearchFragmentBinding> {

    public static final int SINGLE_SPAN = 1;
    public static final SearchCompanion Companion = new SearchCompanion(null);

    /**
     * Set only in setupLayoutManager and stays null until that runs.
     */
    private GridLayoutManager layoutManager;

    /**
     * Determine how many spans an item will take
     */
    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            Integer num;
            // get the type for this view
            GameSearchAdapter gameSearchAdapter = getAdapter();
            // Without an adapter the type stays null and every position falls back to a single
            // span.
            if (gameSearchAdapter == null) {
                num = null;
            } else {
                num = (int) gameSearchAdapter.getItemViewType(position);
            }

            // decide which items take the full row, and treat everything else as single span
            boolean isFullSpan = ((num != null && num.intValue() == ViewHolderType.SEARCH_RESULT_GAME_NOT_FOUND.getValue()) ||
                    (num != null && num.intValue() == ViewHolderType.SEARCH_RESULT_EXAMPLE_HEADER.getValue()) ||
                    (num != null && num.intValue() == ViewHolderType.SEARCH_RESULT_EXAMPLE_GAME.getValue()));
            // The no-results row, suggestion header and suggested games fill a whole row; for
            // example, with 3 columns they take 3 spans, while game results and spacers take 1.
            return isFullSpan ? getSpanCount() : SINGLE_SPAN;
        }
    };

    @Override
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction ft) {
        Intrinsics.checkNotNullParameter(ft, "ft");
        // The back stack name matches the tag used by add and the tag later passed to b0, so all
        // three refer to the same entry.
        ft.addToBackStack(SearchFragment.Companion.getTAG());
        // The order is enter, exit, pop enter, pop exit, so the fade also plays when this entry is
        // popped.
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        ft.add(ViewIds.mainContainer, this, SearchFragment.Companion.getTAG());
        return ft;
    }

    /**
     * Left empty; the only entry animation is the fade set in getShowFragmentTransaction.
     */
    @Override
    public void animateSlideInPanel() {

    }

    @Override
    public void animateSlideOutPanel() {
        FragmentManager fragmentManager = getFragmentManager();
        // Returns without doing anything when the fragment has no manager, for example after it is
        // detached.
        if (fragmentManager == null) {
            return;
        }
        fragmentManager.popBackStack(SearchFragment.Companion.getTAG(), 1);
    }

    /**
     * Gets the cancel button of the search navbar.
     *
     * @return This view
     */
    @Override
    public Button getCancelButton() {
        // This cast, like those in the other getters, relies on injectLayout having produced a
        // CasinoSearchFragmentBinding.
        AppCompatButton appCompatButton = ((CasinoSearchFragmentBinding) getBinding()).searchNavbar.buttonCancel;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.searchNavbar.buttonCancel");
        return appCompatButton;
    }

    /**
     * Gets the clear button of the search navbar.
     *
     * @return This view
     */
    @Override
    public ImageView getClearButton() {
        ImageView imageView = ((CasinoSearchFragmentBinding) getBinding()).searchNavbar.imageViewClear;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.searchNavbar.imageViewClear");
        return imageView;
    }

    /**
     * Gets the progress bar container.
     *
     * @return This view
     */
    @Override
    public FrameLayout getProgressBarContainer() {
        FrameLayout frameLayout = ((CasinoSearchFragmentBinding) getBinding()).progressBarContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.progressBarContainer");
        return frameLayout;
    }

    /**
     * Gets the recycler view on which the search results will be populated.
     *
     * @return This view
     */
    @Override
    public RecyclerView getRecyclerViewSearchResults() {
        RecyclerView recyclerView = ((CasinoSearchFragmentBinding) getBinding()).recyclerViewSearchResults;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerViewSearchResults");
        return recyclerView;
    }

    /**
     * Gets the binding for the Search Navigation Bar (where the search EditText and cancel button live)
     *
     * @return This binding
     */
    @Override
    public CasinoSearchNavbarBinding getSearchNavbar() {
        CasinoSearchNavbarBinding casinoSearchNavbarBinding = ((CasinoSearchFragmentBinding) getBinding()).searchNavbar;
        Intrinsics.checkNotNullExpressionValue(casinoSearchNavbarBinding, "binding.searchNavbar");
        return casinoSearchNavbarBinding;
    }

    /**
     * Gets the search panel.
     *
     * @return This view
     */
    @Override
    public LinearLayout getSearchPanel() {
        LinearLayout linearLayout = ((CasinoSearchFragmentBinding) getBinding()).lnLayoutSearchPanel;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.lnLayoutSearchPanel");
        return linearLayout;
    }

    /**
     * Gets the search panel container.
     *
     * @return This view
     */
    @Override
    public LinearLayout getSearchPanelContainer() {
        LinearLayout linearLayout = ((CasinoSearchFragmentBinding) getBinding()).lnLayoutSearchPanelContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.lnLayoutSearchPanelContainer");
        return linearLayout;
    }

    /**
     * Gets the search EditText
     *
     * @return This EditText field
     */
    @Override
    public EditText getSearchTextView() {
        EditText editText = ((CasinoSearchFragmentBinding) getBinding()).searchNavbar.editTextSearch;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.searchNavbar.editTextSearch");
        return editText;
    }

    /**
     * Get how many columns should exist in the grid
     *
     * @return Grid spans
     */
    public final int getSpanCount() {
        // Read on every call, so the column count follows the current resource configuration; both
        // the grid and the full-row items use it.
        return getResources().getInteger(IntegerRes.casino_search_results_items_per_row);
    }

    /**
     * Inflate the layout to be used for the search fragment.
     * @param inflater used to inflate the layout
     * @param parent parent view group to inflate into
     * @return The inflated layout
     */
    @Override
    public CasinoSearchFragmentBinding injectLayout(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false leaves attaching the root to the caller; parent only supplies the layout
        // params.
        CasinoSearchFragmentBinding inflate = CasinoSearchFragmentBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    /**
     * Clears the search panel's background once the view state has been restored.
     * @param bundle saved state passed on to the superclass
     */
    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        // Runs after super, so the cleared background is what remains once state is restored.
        getSearchPanel().setBackground(null);
    }

    /**
     * Sets up the grid layout manager for the search results.
     */
    @Override
    public void setupLayoutManager() {
        // 1 is RecyclerView.VERTICAL, and false keeps items in normal order rather than reversed.
        layoutManager = new GridLayoutManager(getContext(), getSpanCount(), 1, false) {
            /**
             * When there is a single result and focus moves forward, the focus search is redirected downwards
             * from the focused view, if a view is found there.
             *
             * @param focused view which is currently focused
             * @param direction navigation direction
             * @return view to focus next
             */
            @Override
            public View onInterceptFocusSearch(View focused, int direction) {
                Intrinsics.checkNotNullParameter(focused, "focused");
                View ret = super.onInterceptFocusSearch(focused, direction);
                GameSearchAdapter adapter = CasinoSearchFragment.this.getAdapter();
                boolean isSingleItem = (adapter != null && adapter.getItemCount() == 1);
                if (isSingleItem && direction == View.FOCUS_FORWARD) {
                    View below = focused.focusSearch(View.FOCUS_DOWN);
                    // In other directions, or with any other item count, the default result is
                    // returned, and it may be null.
                    if (below != null) {
                        ret = below;
                    }
                }
                return ret;
            }
        };
        // The span lookup is set before the manager is attached, so the first layout already uses
        // full-width rows.
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        getRecyclerViewSearchResults().setLayoutManager(layoutManager);
    }

    /**
     * Adds delegates in order to show the results of search in the list of search results
     *
     * @param $this$addDelegates Delegates manager
     */
    @Override
    public void addDelegates(AdapterDelegatesManager<List<DisplayableItem>> $this$addDelegates) {
        Intrinsics.checkNotNullParameter($this$addDelegates, "<this>");
        // The three full-row types in spanSizeLookup must stay in step with the view types
        // registered here.
        $this$addDelegates.addDelegate(ViewHolderType.SEARCH_RESULT_IMAGE_FULL, new GameDictionaryAdapterDelegate());
        $this$addDelegates.addDelegate(ViewHolderType.SEARCH_RESULT_GAME_NOT_FOUND, new NoResultsAdapterDelegate());
        $this$addDelegates.addDelegate(ViewHolderType.SEARCH_RESULT_EXAMPLE_HEADER, new SuggestedSearchHeaderAdapterDelegate());
        $this$addDelegates.addDelegate(ViewHolderType.SEARCH_RESULT_EXAMPLE_GAME, new SuggestedSearchAdapterDelegate());
        $this$addDelegates.addDelegate(ViewHolderType.SPACER, new SpacerAdapter());
    }

    /**
     * Has no members; it exists only as the Companion instance.
     */
    public static final class SearchCompanion {
        private SearchCompanion() {
        }

        public SearchCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
