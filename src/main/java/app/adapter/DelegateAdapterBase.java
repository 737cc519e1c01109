/*
 * Forwards holder creation, recycling, and window attach and detach from RecyclerView to an
 * AdapterDelegatesManager over lists of DisplayableItem, leaving the item count and binding to the
 * subclass.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter whose rows are made and recycled by the delegates of its manager. A
 * subclass keeps the rows and binds them through the manager.
 */
public abstract class DelegateAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setDelegatesManager is called; every override here dereferences it, so it must be
     * set before RecyclerView first calls the adapter.
     */
    private AdapterDelegatesManager<List<DisplayableItem>> delegatesManager;

    public AdapterDelegatesManager<List<DisplayableItem>> getDelegatesManager() {
        return delegatesManager;
    }

    public void setDelegatesManager(AdapterDelegatesManager<List<DisplayableItem>> delegatesManager) {
        this.delegatesManager = delegatesManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        delegatesManager.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // The manager answers false when no delegate is registered for the holder's view type.
        return delegatesManager.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        delegatesManager.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        delegatesManager.onViewDetachedFromWindow(holder);
    }
}
