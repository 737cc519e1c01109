/*
 * Shows GameDictionary entries of the mixed search result list as rows. The adapter asks
 * isForViewType which delegate owns a position, and this one claims any item that is a
 * GameDictionary. onCreateViewHolder inflates the row layout into a SearchResultViewHolder.
 * onBindViewHolder casts the item and the holder back and passes the item to bind. Both casts
 * assume the holder came from this delegate's onCreateViewHolder for a position it claimed.
 */
package app.casino.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CasinoSearchMelnevelBinding;

import com.calbeza.component.components.melnevel.GameDictionary;

import java.util.List;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;

/**
 * The Adapter Delegate responsible for showing the Search Result Data.
 **/
public final class GameDictionaryAdapterDelegate extends AdapterDelegate<List<? extends DisplayableItem>> {
        @Override
        public boolean isForViewType(@NonNull List<? extends DisplayableItem> items, int position) {
            // position must lie inside items, or List.get throws IndexOutOfBoundsException.
            DisplayableItem item = items.get(position);
            return item instanceof GameDictionary;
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
            // Payloads, the click listener, the bundle and the data set provider are not used
            // here; only the item reaches bind.
            GameDictionary data = (GameDictionary) items.get(position);
            SearchResultViewHolder viewHolder = (SearchResultViewHolder) holder;
            viewHolder.bind(data);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            CasinoSearchMelnevelBinding itemBinding = CasinoSearchMelnevelBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            return new SearchResultViewHolder(itemBinding);
        }
    }
