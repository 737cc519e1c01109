/*
 * Plugs GameDictionary items into a delegating RecyclerView adapter. The adapter asks
 * isForViewType per position; matching rows get a MelneVelViewHolder built from an inflated
 * MelneVelBinding. Binding hands the holder the item, its position, the list size, the tile size
 * and a click callback. The callback packs the whole item list into a Bundle and forwards it to
 * the adapter's ItemClickListener. Attach and detach events are passed on to the holder.
 */
package app.fenlevo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.ui.binding.MelneVelBinding;

import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.notabene.Parcels;

import java.util.List;

/**
 * Handles positions that hold a GameDictionary and creates MelneVelViewHolder instances for them.
 */
public class GameDictionaryAdapterDelegate extends AdapterDelegate<List<? extends DisplayableItem>> {
    @Override
    public boolean isForViewType(List<? extends DisplayableItem> items, int position) {
        return items.get(position) instanceof GameDictionary;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        MelneVelBinding itemBinding = MelneVelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MelneVelViewHolder(itemBinding);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The type check lets holders of other types pass through without a cast failure.
        if (holder instanceof MelneVelViewHolder) {
            ((MelneVelViewHolder) holder).onViewAttachedToWindow();
        }
    }

    @Override
    public void onBindViewHolder(List<? extends DisplayableItem> items, ItemClickListener clickListener, Bundle inState, DataSetProvider dataSetProvider, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        // The cast relies on isForViewType having routed only GameDictionary positions here;
        // payloads are not used, so every bind is a full bind.
        MelneVelViewHolder melneVelViewHolder = (MelneVelViewHolder) holder;
        DisplayableItem item = items.get(position);
        // Only a data source that also supplies tile sizes gets the holder bound; with any other
        // provider the holder keeps its previous content.
        if (dataSetProvider instanceof TileSizeProvider) {
            // The lambda captures this row's item and position, so a click reports the row as it
            // was when last bound.
            melneVelViewHolder.bind(item, view -> bindClickListener(items, clickListener, item, position, view), position, items.size(), ((TileSizeProvider) dataSetProvider).getTileSize());
        }
    }

    /**
     * Puts the full list, wrapped with Parcels, in the Bundle rather than only the clicked item,
     * so the receiver can use neighbouring items too.
     */
    public static final void bindClickListener(List<? extends DisplayableItem> list, ItemClickListener clickListener, DisplayableItem displayableItem, int position, View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(MelneVelClickListener.BUNDLE_KEY_GAMES_DICTIONARY_WRAPPER, Parcels.wrap(list));
        // The Bundle is built even when no listener is set; in that case the click is dropped.
        if (clickListener != null) {
            clickListener.onItemClick(displayableItem, position, bundle);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof MelneVelViewHolder) {
            ((MelneVelViewHolder) holder).onViewDetachedFromWindow();
        }
    }
}
