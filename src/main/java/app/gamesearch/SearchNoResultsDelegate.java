/*
 * Renders the single row shown when a search finds nothing. isForViewType claims any position
 * whose item is a GameNotFoundDictionary, onCreateViewHolder wraps the inflated layout's root in a
 * plain holder, and onBindViewHolder sets the fixed no-results text.
 */
package app.gamesearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.resources2.StringResources;
import app.ui.binding.GameNotFoundViewholderBinding;

import com.calbeza.component.components.search.GameNotFoundDictionary;

import java.util.List;

/**
 * Shows the "no results found" row of the search results.
 */
public final class SearchNoResultsDelegate extends AdapterDelegate<List<? extends DisplayableItem>> {

    @Override
    public boolean isForViewType(List<? extends DisplayableItem> items, int position) {
        // The match is by type alone, so a GameNotFoundDictionary at any position gets this row.
        return items.get(position) instanceof GameNotFoundDictionary;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        GameNotFoundViewholderBinding binding = GameNotFoundViewholderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The subclass is anonymous because RecyclerView.ViewHolder is abstract. The holder keeps
        // no binding, so onBindViewHolder binds again from itemView each time.
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(List<? extends DisplayableItem> items, ItemClickListener itemClickListener, Bundle bundle, DataSetProvider dataSetProvider, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        GameNotFoundViewholderBinding.bind(holder.itemView).txtViewNoResultsFound.setText(StringResources.no_results_found);
    }
}
