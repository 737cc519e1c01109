/*
 * Puts blank spacer rows into a RecyclerView list built from delegates. isForViewType claims the
 * positions that hold a SpacerItem. onCreateViewHolder inflates the spacer layout into a
 * SpacerViewHolder, and onBindViewHolder hands that holder its item so it can apply the item's
 * height. The casts in binding and recycling assume that only positions and holders this delegate
 * accepted are routed back to it.
 */
package app.spacer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.resources2.LayoutIds;
import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class SpacerAdapter extends AdapterDelegate<List<? extends DisplayableItem>> {
    @Override // app.adapter.AdapterDelegate
    public boolean isForViewType(List<? extends DisplayableItem> items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        // position must be a valid index into items, because List.get throws otherwise.
        return items.get(position) instanceof SpacerItem;
    }

    @Override // app.adapter.AdapterDelegate
    public void onBindViewHolder(List<? extends DisplayableItem> items, ItemClickListener itemClickListener, Bundle bundle, DataSetProvider dataSetProvider, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        SpacerViewHolder spacerViewHolder = (SpacerViewHolder) holder;
        DisplayableItem displayableItem = items.get(position);
        spacerViewHolder.bind((SpacerItem) displayableItem);
    }

    @Override // app.adapter.AdapterDelegate
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false, so RecyclerView adds the view itself. Passing parent still gives
        // the view layout params, which SpacerViewHolder.bind later edits.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.spacer_container, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026container, parent, false)");
        return new SpacerViewHolder(view);
    }

    @Override // app.adapter.AdapterDelegate
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The base recycling step runs first, then the holder's own hook, which is empty.
        super.onViewRecycled(viewHolder);
        ((SpacerViewHolder) viewHolder).onViewRecycled();
    }
}
