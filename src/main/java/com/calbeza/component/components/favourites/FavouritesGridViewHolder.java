/*
 * Shows a nested grid of favourites inside an outer list item. bind hands the adapter to the inner
 * RecyclerView, attaches a spacing decoration and a fresh focus-aware grid layout manager, and
 * onViewRecycled detaches the adapter again. The save and restore calls carry the layout manager's
 * scroll state in a bundle under one key. Both act only once bind has installed a layout manager.
 */
package com.calbeza.component.components.favourites;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DisplayAdapter;
import app.ui.binding.FavouritesGridLayoutBinding;

public final class FavouritesGridViewHolder extends RecyclerView.ViewHolder {
    private static final String GRID_RECYCLER_VIEW = "GRID_RECYCLER_VIEW";
    public static final Companion Companion = new Companion();
    private final FavouritesGridLayoutBinding binding;
    private final int columns;
    private final int melneVelHorizontalGapMargin;
    private final int melneVelVerticalInitialGapMargin;
    private final RecyclerView.ItemDecoration gridSpacingDecorator;

    public FavouritesGridViewHolder(FavouritesGridLayoutBinding binding, int columns, int melneVelHorizontalGapMargin, int melneVelVerticalInitialGapMargin) {
        super(binding.getRoot());
        this.binding = binding;
        this.columns = columns;
        this.melneVelHorizontalGapMargin = melneVelHorizontalGapMargin;
        this.melneVelVerticalInitialGapMargin = melneVelVerticalInitialGapMargin;
        // Spreads the horizontal gap evenly across the columns and adds the vertical gap above each item
        this.gridSpacingDecorator = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int column = parent.getChildAdapterPosition(view) % FavouritesGridViewHolder.this.columns;
                // Example with 3 columns and a 30 px gap: columns 0, 1 and 2 get left/right
                // offsets of 0/20, 10/10 and 20/0. Each pair of neighbours sums to 30 and the
                // outer edges get none, and integer division truncates uneven values.
                outRect.left = FavouritesGridViewHolder.this.melneVelHorizontalGapMargin * column
                        / FavouritesGridViewHolder.this.columns;
                outRect.right = FavouritesGridViewHolder.this.melneVelHorizontalGapMargin
                        - FavouritesGridViewHolder.this.melneVelHorizontalGapMargin * (column + 1)
                        / FavouritesGridViewHolder.this.columns;
                outRect.top = FavouritesGridViewHolder.this.melneVelVerticalInitialGapMargin;
            }
        };
    }

    public final void bind(DisplayAdapter displayAdapter) {
        RecyclerView recyclerView = this.binding.favouritesGridRecyclerView;
        recyclerView.setAdapter(displayAdapter);
        // A new layout manager is built on each bind so its focus rule sees the adapter bound this
        // time.
        FavouritesGridViewHolder$bind$1$layoutManager$1 layoutManager = new FavouritesGridViewHolder$bind$1$layoutManager$1(displayAdapter, this.itemView.getContext(), this.columns);
        // Removing before adding keeps a single copy of the decoration when a recycled holder is
        // bound again; each add would otherwise stack the offsets.
        recyclerView.removeItemDecoration(this.gridSpacingDecorator);
        recyclerView.addItemDecoration(this.gridSpacingDecorator);
        recyclerView.setLayoutManager(layoutManager);
    }

    public final FavouritesGridLayoutBinding getBinding() {
        return this.binding;
    }

    public final void onRestoreInstanceState(Bundle bundle) {
        RecyclerView.LayoutManager layoutManager = this.binding.favouritesGridRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.onRestoreInstanceState(bundle.getParcelable(GRID_RECYCLER_VIEW));
        }
    }

    public final void onSaveInstanceState(Bundle bundle) {
        RecyclerView.LayoutManager layoutManager = this.binding.favouritesGridRecyclerView.getLayoutManager();
        bundle.putParcelable(GRID_RECYCLER_VIEW, layoutManager != null ? layoutManager.onSaveInstanceState() : null);
    }

    public final void onViewRecycled() {
        // Clearing the adapter releases the inner list's hold on it, and bind sets it again before
        // reuse.
        this.binding.favouritesGridRecyclerView.setAdapter(null);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
