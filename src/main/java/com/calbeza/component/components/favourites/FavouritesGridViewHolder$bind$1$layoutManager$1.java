/*
 * Grid layout manager for the favourites grid that keeps the standard vertical layout but sends a
 * forward focus move downward when the adapter holds exactly one item. The adapter is held so that
 * its item count is read fresh on each focus search.
 */
package com.calbeza.component.components.favourites;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.DisplayAdapter;

public final class FavouritesGridViewHolder$bind$1$layoutManager$1 extends GridLayoutManager {
    public final DisplayAdapter $pageAdapter;

    public FavouritesGridViewHolder$bind$1$layoutManager$1(DisplayAdapter pageAdapter, Context context, int columns) {
        super(context, columns, GridLayoutManager.VERTICAL, false);
        $pageAdapter = pageAdapter;
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        View view = super.onInterceptFocusSearch(focused, direction);
        // With a single item, moving focus forward goes to the view below instead
        if ($pageAdapter.getItemCount() == 1 && direction == View.FOCUS_FORWARD) {
            View below = focused.focusSearch(View.FOCUS_DOWN);
            // If the downward search finds nothing, the default result from the superclass is
            // kept.
            if (below != null) {
                view = below;
            }
        }
        return view;
    }
}
