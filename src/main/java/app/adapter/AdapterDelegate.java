package app.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows one kind of row of a delegate-driven list. AdapterDelegatesManager asks each registered
 * delegate whether it handles a position, and hands it the creation, binding and recycling of
 * that position's holder.
 */
public abstract class AdapterDelegate<T> {

    public abstract boolean isForViewType(T items, int position);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(T items, ItemClickListener itemClickListener, Bundle metaData, DataSetProvider dataSetProvider, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads);

    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
    }

    /**
     * False keeps RecyclerView's default: a holder with transient state is not recycled.
     */
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return false;
    }

    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }
}
