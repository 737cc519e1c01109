/*
 * Adapter delegate for PromoPod items. It inflates a pod layout into a PromoPodViewHolder, binds
 * the pod for the bound position, and on recycle lets the holder clear its click listener before
 * the base class runs.
 */
package app.mirizo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.ui.binding.PromoPodBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PromoPodDelegate extends AdapterDelegate<List<? extends DisplayableItem>> {
    @Override
    public boolean isForViewType(List<? extends DisplayableItem> list, int i) {
        Intrinsics.checkNotNullParameter(list, "items");
        // Indexes the list at the position as given, with no wrap-around.
        return list.get(i) instanceof PromoPod;
    }

    /**
     * For a list of 3 pods, position 7 binds index 7 % 3 = 1, the second pod; that item must be a
     * PromoPod for the cast.
     */
    @Override
    public void onBindViewHolder(List<? extends DisplayableItem> list, ItemClickListener itemClickListener, Bundle bundle, DataSetProvider dataSetProvider, int i, RecyclerView.ViewHolder holder, List<? extends Object> list2) {
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list2, "payloads");
        // Positions wrap around the item list.
        ((PromoPodViewHolder) holder).onBind((PromoPod) list.get(i % list.size()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        PromoPodBinding inflate = PromoPodBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return new PromoPodViewHolder(inflate);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ((PromoPodViewHolder) viewHolder).onViewRecycled();
        // Holder cleanup runs before the base onViewRecycled, the reverse of the order in
        // MiriZoRowDelegate.
        super.onViewRecycled(viewHolder);
    }
}
