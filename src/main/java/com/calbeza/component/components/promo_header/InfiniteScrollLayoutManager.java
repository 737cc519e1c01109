/*
 * Reports a subclass-supplied element count to accessibility in place of the layout's own column
 * count whenever that count is not 1.
 */
package com.calbeza.component.components.promo_header;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class InfiniteScrollLayoutManager extends LinearLayoutManager {

    public InfiniteScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public int getColumnCountForAccessibility(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int i = super.getColumnCountForAccessibility(recycler, state);
        // For a horizontal layout the base method returns the adapter's item count, and that value
        // is swapped for getElementsCount(). A result of 1, which a vertical layout always gives,
        // passes through unchanged.
        return i != 1 ? getElementsCount() : i;
    }

    public abstract int getElementsCount();
}
