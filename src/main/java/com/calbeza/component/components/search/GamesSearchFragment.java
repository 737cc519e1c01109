/*
 * A search screen built on SearchFragment: it inflates its own layout binding and hands the base
 * class the views it asks for through overridden accessors. It also registers the adapter
 * delegates that turn search result items into rows, each keyed by a ViewHolderType. Every
 * accessor reads through getBinding() and asserts that the view is non-null before returning it.
 */
package com.calbeza.component.components.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.gamesearch.PartialGameDelegate;
import app.gamesearch.SearchNoResultsDelegate;
import app.casino.search.SuggestedSearchAdapterDelegate;
import app.casino.search.SuggestedSearchHeaderAdapterDelegate;
import app.spacer.SpacerAdapter;

import app.ui.binding.SearchFragmentLayoutBinding;
import app.ui.binding.SearchNavbarBinding;

import com.calbeza.component.adapter_framework.ViewHolderType;

import java.util.List;

import app.adapter.AdapterDelegate;
import app.adapter.AdapterDelegatesManager;
import app.adapter.DisplayableItem;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class GamesSearchFragment extends SearchFragment<SearchFragmentLayoutBinding> {

    /**
     * Each call maps one ViewHolderType to the delegate that binds rows of that type: game
     * results, the no-results row, the suggested-search header and its entries, and spacers.
     */
    @Override
    public void addDelegates(AdapterDelegatesManager<List<DisplayableItem>> manager) {
        Intrinsics.checkNotNullParameter(manager, "<this>");
        // The cast through the raw AdapterDelegate type is unchecked, which lets a delegate
        // declared for a different list type be registered; the compiler verifies nothing about
        // the item types here.
        manager.addDelegate(ViewHolderType.SEARCH_RESULT_GAME_POD, (AdapterDelegate<List<DisplayableItem>>) (AdapterDelegate) new PartialGameDelegate());
        manager.addDelegate(ViewHolderType.SEARCH_RESULT_GAME_NOT_FOUND, (AdapterDelegate<List<DisplayableItem>>) (AdapterDelegate) new SearchNoResultsDelegate());
        manager.addDelegate(ViewHolderType.SEARCH_RESULT_EXAMPLE_HEADER, new SuggestedSearchHeaderAdapterDelegate());
        manager.addDelegate(ViewHolderType.SEARCH_RESULT_EXAMPLE_GAME, new SuggestedSearchAdapterDelegate());
        manager.addDelegate(ViewHolderType.SPACER, new SpacerAdapter());
    }


    @Override
    public Button getCancelButton() {
        // The cancel control is an AppCompatButton, returned widened to Button.
        AppCompatButton appCompatButton = getBinding().searchNavbar.buttonCancel;
        // Fails fast on null, with the binding path as the message.
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.searchNavbar.buttonCancel");
        return appCompatButton;
    }

    @Override
    public ImageView getClearButton() {
        ImageView imageView = getBinding().searchNavbar.imageViewClear;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.searchNavbar.imageViewClear");
        return imageView;
    }

    @Override
    public FrameLayout getProgressBarContainer() {
        FrameLayout frameLayout = getBinding().progressBarContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.progressBarContainer");
        return frameLayout;
    }

    @Override
    public RecyclerView getRecyclerViewSearchResults() {
        RecyclerView recyclerView = getBinding().recyclerViewSearchResults;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerViewSearchResults");
        return recyclerView;
    }

    @Override
    public SearchNavbarBinding getSearchNavbar() {
        // Returns the nested navbar binding itself, from which the cancel, clear and text views
        // are also read.
        SearchNavbarBinding searchNavbar = getBinding().searchNavbar;
        Intrinsics.checkNotNullExpressionValue(searchNavbar, "binding.searchNavbar");
        return searchNavbar;
    }

    @Override
    public LinearLayout getSearchPanel() {
        LinearLayout linearLayout = getBinding().lnLayoutSearchPanel;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.lnLayoutSearchPanel");
        return linearLayout;
    }

    @Override
    public LinearLayout getSearchPanelContainer() {
        LinearLayout linearLayout = getBinding().lnLayoutSearchPanelContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.lnLayoutSearchPanelContainer");
        return linearLayout;
    }

    @Override
    public EditText getSearchTextView() {
        EditText editText = getBinding().searchNavbar.editTextSearch;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.searchNavbar.editTextSearch");
        return editText;
    }

    @Override
    public SearchFragmentLayoutBinding injectLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Only the inflater is null-checked; the container may be null, in which case no parent
        // layout params are applied.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the view is not added to the container here; the container
        // only supplies layout parameters, and attaching is left to the caller.
        SearchFragmentLayoutBinding inflate = SearchFragmentLayoutBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }
}
