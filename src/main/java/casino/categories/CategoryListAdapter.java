/*
 * Adapter delegate for list positions that hold a CategoryListItem. It inflates a
 * CasinoActiveCategoryBinding into a CategoryViewHolder, hands the item to that holder's bind, and
 * clears the holder's image when the RecyclerView recycles it.
 */
package casino.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.ui.binding.CasinoActiveCategoryBinding;

import com.calbeza.component.components.casino.categories.CategoryListItem;

import java.util.List;

public final class CategoryListAdapter extends AdapterDelegate<List<? extends DisplayableItem>> {
  @Override
  public boolean isForViewType(List<? extends DisplayableItem> items, int position) {
    return items.get(position) instanceof CategoryListItem;
  }
  
  @Override
  public void onBindViewHolder(List<? extends DisplayableItem> items, ItemClickListener itemClickListener, Bundle bundle, DataSetProvider dataSetProvider, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
    ((CategoryViewHolder)holder).bind((CategoryListItem)items.get(position));
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    // Passing parent with attachToRoot false lets the layout params resolve against the
    // RecyclerView without adding the view, since RecyclerView attaches item views itself.
    CasinoActiveCategoryBinding casinoActiveCategoryBinding = CasinoActiveCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new CategoryViewHolder(casinoActiveCategoryBinding);
  }
  
  @Override
  public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
    // The base handling runs first, then the holder drops its drawable.
    super.onViewRecycled(viewHolder);
    ((CategoryViewHolder)viewHolder).onViewRecycled();
  }
}
