/*
 * Shows a single message row when a search finds nothing. isForViewType claims items that are
 * GameNotFoundDictionary. The row reuses the search header layout, and bind fills its text view
 * with the no_results_found string fetched through AppDepComponent. The item itself is never read,
 * so every such row shows the same text.
 */
package app.casino.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CasinoSearchHeaderViewholderBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.search.GameNotFoundDictionary;

import java.util.List;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.resources2.StringResources;

/**
 * The Adapter Delegate responsible for showing the `No Results Found` Message Data.
 **/
public final class NoResultsAdapterDelegate extends AdapterDelegate<List<? extends DisplayableItem>> {
        @Override
        public boolean isForViewType(@NonNull List<? extends DisplayableItem> items, int position) {
            DisplayableItem item = items.get(position);
            return item instanceof GameNotFoundDictionary;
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
            // The cast relies on this holder having been made by this delegate's
            // onCreateViewHolder.
            NoResultsViewHolder viewHolder = (NoResultsViewHolder) holder;
            viewHolder.bind();
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            // attachToParent is false because the RecyclerView adds the view itself; parent only
            // supplies the layout parameters.
            CasinoSearchHeaderViewholderBinding itemBinding = CasinoSearchHeaderViewholderBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            return new NoResultsViewHolder(itemBinding);
        }

        /**
         * Inner class that keeps the inflated binding, so bind and getBinding reach its views
         * without lookups.
         */
        public final class NoResultsViewHolder extends RecyclerView.ViewHolder {
            private final CasinoSearchHeaderViewholderBinding binding;

            public NoResultsViewHolder(@NonNull CasinoSearchHeaderViewholderBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public final void bind() {
                // The string is looked up through AppDepComponent on every bind rather than cached
                // in the holder.
                binding.txtViewNoResultsFound.setText(AppDepComponent.getComponentDep().getResources().getString(StringResources.no_results_found));
            }

            public final CasinoSearchHeaderViewholderBinding getBinding() {
                return binding;
            }
        }
    }
