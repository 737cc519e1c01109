/*
 * Shows each suggested search term as a tappable row and reports taps. isForViewType claims
 * SuggestedSearchItem entries, and onCreateViewHolder wraps the inflated binding in
 * SuggestedSearchViewHolder. bind writes the term into txtViewSearchTerm and installs a click
 * listener. A tap creates a SHOW_SUGGESTED_SEARCH search-update message carrying the tapped item,
 * then tags a SEARCH_EXAMPLE_TAPPED analytics event with the term.
 */
package app.casino.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CasinoSearchExampleViewholderBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.casino.search.SuggestedSearchItem;
import com.calbeza.component.components.search.SearchUiUpdate;
import com.calbeza.component.components.search.UIEventMessage_SearchUpdate;
import com.calbeza.component.feeds.SuggestedSearch;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;

/**
 * The Adapter Delegate responsible for showing the list of Suggested Searches Data.
 **/
public final class SuggestedSearchAdapterDelegate extends AdapterDelegate<List<? extends DisplayableItem>> {
        @Override
        public boolean isForViewType(@NonNull List<? extends DisplayableItem> items, int position) {
            DisplayableItem item = items.get(position);
            return item instanceof SuggestedSearchItem;
        }

        @Override
        public void onBindViewHolder(
                @NonNull List<? extends DisplayableItem> items,
                @NonNull ItemClickListener itemClickListener,
                Bundle bundle,
                DataSetProvider dataSetProvider,
                int position, @NonNull RecyclerView.ViewHolder holder,
                @NonNull List<?> payloads
        ) {
            // The cast relies on isForViewType having accepted this position.
            SuggestedSearchItem itemSuggested = (SuggestedSearchItem) items.get(position);

            SuggestedSearchViewHolder viewHolder = (SuggestedSearchViewHolder) holder;
            viewHolder.bind(itemSuggested);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            CasinoSearchExampleViewholderBinding itemBinding = CasinoSearchExampleViewholderBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            return new SuggestedSearchViewHolder(itemBinding);
        }

        public final class SuggestedSearchViewHolder extends RecyclerView.ViewHolder {

            /**
             * Binding from onCreateViewHolder; bind only touches its txtViewSearchTerm view.
             */
            private final CasinoSearchExampleViewholderBinding binding;

            public SuggestedSearchViewHolder(@NonNull CasinoSearchExampleViewholderBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public final void bind(final SuggestedSearchItem itemSuggested) {
                SuggestedSearch suggestedSearch = itemSuggested.getSuggestedSearch();
                // A missing SuggestedSearch gives null text. TextView.setText(null) then shows an
                // empty view, and a later tap logs the event without its term.
                String text = suggestedSearch != null ? suggestedSearch.getText() : null;

                binding.txtViewSearchTerm.setText(text);
                // The lambda captures this bind's item and text. Rebinding a recycled holder
                // replaces the listener, so a tap reports the item the row currently shows.
                binding.txtViewSearchTerm.setOnClickListener(view -> onItemClicked(itemSuggested, SuggestedSearchViewHolder.this, text, view));
            }

            /**
             * Builds the search-update message first, then logs the tap through the holder it is
             * given.
             */
            public static void onItemClicked(SuggestedSearchItem itemSuggested, SuggestedSearchViewHolder viewHolder, String text, View view) {
                new UIEventMessage_SearchUpdate<>(new SearchUiUpdate(
                        SearchUiUpdate.Event.SHOW_SUGGESTED_SEARCH, itemSuggested
                ));
                viewHolder.logSearchExampleTappedEvent(text);
            }

            public final CasinoSearchExampleViewholderBinding getBinding() {
                return binding;
            }

            private void logSearchExampleTappedEvent(String searchName) {
                // The same tag serves as both the event name and the map key. Example: text
                // "roulette" gives a one-entry map from that tag to "roulette"; null text leaves
                // the map empty, but the event is still tagged.
                Map<String, String> analyticsMap = new LinkedHashMap<>();

                if (searchName != null) {
                    analyticsMap.put(AnalyticsTags.Events.SEARCH_EXAMPLE_TAPPED.getTag(), searchName);
                }

                AppDepComponent.getComponentDep().getAnalyticsHandler().tagEvent(AnalyticsTags.Events.SEARCH_EXAMPLE_TAPPED.getTag(), analyticsMap);
            }
        }
    }
