/*
 * Shows the heading row placed before the suggested search terms. isForViewType claims
 * SuggestedSearchHeader items. The row reuses the same header layout as the no-results row,
 * including its txtViewNoResultsFound view, but bind fills it with the example_searches string
 * instead. No data is read from the item, so binding needs only the holder.
 */
package app.casino.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CasinoSearchHeaderViewholderBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.casino.search.SuggestedSearchHeader;

import java.util.List;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.resources2.StringResources;

/**
 * The Adapter Delegate responsible for showing a header prior to the list of Suggested Searches being shown.
 **/
public final class SuggestedSearchHeaderAdapterDelegate extends AdapterDelegate<List<? extends DisplayableItem>> {
        @Override
        public boolean isForViewType(@NonNull List<? extends DisplayableItem> items, int position) {
            DisplayableItem item = items.get(position);
            return item instanceof SuggestedSearchHeader;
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
            SuggestedSearchHeaderViewHolder viewHolder = (SuggestedSearchHeaderViewHolder) holder;
            viewHolder.bind();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            // This is the same binding class as the no-results row. attachToParent is false so the
            // RecyclerView can attach the view itself.
            CasinoSearchHeaderViewholderBinding itemBinding = CasinoSearchHeaderViewholderBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            return new SuggestedSearchHeaderViewHolder(itemBinding);
        }

        public final class SuggestedSearchHeaderViewHolder extends RecyclerView.ViewHolder {
            private final CasinoSearchHeaderViewholderBinding binding;

            public SuggestedSearchHeaderViewHolder(@NonNull CasinoSearchHeaderViewholderBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public final void bind() {
                // Despite the view's name, this row shows the example_searches heading; the string
                // is fetched again on every bind.
                binding.txtViewNoResultsFound.setText(AppDepComponent.getComponentDep().getResources().getString(StringResources.example_searches));
            }

            public final CasinoSearchHeaderViewholderBinding getBinding() {
                return binding;
            }
        }
    }
