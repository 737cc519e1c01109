/*
 * Hosts a horizontal, looping carousel row inside an outer RecyclerView. bind wires an
 * InfiniteScrollAdapter to a new layout manager, jumps to the middle copy of the repeated items
 * and attaches fling snapping. It also creates the SnapPositionAdjuster that save and restore
 * share. onSaveInstanceState records the layout manager state and the first visible position, and
 * onRestoreInstanceState feeds both back, so the compensation step only runs after bind.
 * onViewRecycled detaches the adapter.
 */
package com.calbeza.component.components.featured_slider;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.ui.binding.FeaturedRowBinding;

import com.calbeza.component.components.promo_header.InfiniteScrollLayoutManager;

import app.ixnelor.FlingSnapHelper;
import app.ixnelor.InfiniteScrollAdapter;
import app.ixnelor.SnapPositionAdjuster;

public final class FeaturedRowViewHolder extends RecyclerView.ViewHolder {

    /**
     * Static accessors for the two bundle keys. The keys are mutable statics shared by every
     * holder, so changing one affects all rows and any bundle saved under the old key.
     */
    public static final Companion Companion = new Companion();
    private final FeaturedRowBinding binding;
    private static String BUNDLE_KEY_LAYOUT_MANAGER_STATE = "BUNDLE_KEY_LAYOUT_MANAGER_STATE";
    private static String BUNDLE_KEY_ITEM_POSITION = "BUNDLE_KEY_ITEM_POSITION";
    /**
     * Set only in bind; it is null before then, which makes save and restore skip the position
     * steps.
     */
    private LinearLayoutManager _layoutManager;
    private SnapPositionAdjuster adjuster;

    public FeaturedRowViewHolder(FeaturedRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(InfiniteScrollAdapter _adapter) {
        adjuster = new SnapPositionAdjuster();
        // The element count reports real items, not the repeated total the adapter returns from
        // getItemCount.
        _layoutManager = new InfiniteScrollLayoutManager(itemView.getContext(),
                LinearLayoutManager.HORIZONTAL,false) {
            @Override
            public int getElementsCount() {
                return _adapter.getRealItemCount();
            }
        };
        RecyclerView recyclerViewRowFeatured = binding.recyclerViewRowFeatured;
        recyclerViewRowFeatured.setAdapter(_adapter);
        recyclerViewRowFeatured.setLayoutManager(_layoutManager);
        // Stops one multi-touch gesture from being split across several carousel children.
        recyclerViewRowFeatured.setMotionEventSplittingEnabled(false);
        _adapter.notifyDataSetChanged();
        // The adapter repeats the real items; start at the first item of the middle copy.
        int fakeArraysLength = _adapter.getRealItemCount() == 0 ? 0
                : ((_adapter.getItemCount() / _adapter.getRealItemCount()));
        // Integer division; gives 0 copies when getRealItemCount() is 0. Example: 5 real
        // items shown as 50 gives 10 copies, start 5, position 25.
        int start = fakeArraysLength / 2;
        int initialScrollPosition = _adapter.getRealItemCount() * start;
        recyclerViewRowFeatured.scrollToPosition(initialScrollPosition);

        // The adjuster goes to the adapter so that the adapter and the restore path work with the
        // same instance.
        SnapPositionAdjuster adjuster = this.adjuster;
        if (adjuster != null) {
            _adapter.setSnapPositionAdjuster(adjuster);
        }
        SnapHelper flingSnapHelper = new FlingSnapHelper();
        // SnapHelper.attachToRecyclerView throws if a fling listener is already set, so clearing
        // it lets bind run again on the same RecyclerView.
        recyclerViewRowFeatured.setOnFlingListener(null);
        flingSnapHelper.attachToRecyclerView(recyclerViewRowFeatured);
    }

    public final FeaturedRowBinding getBinding() {
        return binding;
    }

    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        RecyclerView.LayoutManager layoutManager = binding.recyclerViewRowFeatured.getLayoutManager();
        if(layoutManager != null) {
            layoutManager.onRestoreInstanceState(savedInstanceState.getParcelable(BUNDLE_KEY_LAYOUT_MANAGER_STATE));
        }
        // Defaults to 0 if no position was saved.
        int position = savedInstanceState.getInt(BUNDLE_KEY_ITEM_POSITION, 0);
        LinearLayoutManager manager = _layoutManager;
        if(manager != null) {
            SnapPositionAdjuster adjuster = this.adjuster;
            if (adjuster != null) {
                // Runs after the layout manager state is restored, so the adjuster corrects from
                // that restored layout.
                adjuster.compensateScrollAfterRestoreState(manager,position);
            }
        }
    }

    public final void onSaveInstanceState(Bundle outState) {
        RecyclerView.LayoutManager layoutManager = binding.recyclerViewRowFeatured.getLayoutManager();
        if(layoutManager != null) {
            Parcelable layoutManagerState = layoutManager.onSaveInstanceState();
            outState.putParcelable(BUNDLE_KEY_LAYOUT_MANAGER_STATE, layoutManagerState);
        }
        LinearLayoutManager manager = _layoutManager;
        if(manager != null) {
            // May be RecyclerView.NO_POSITION when nothing is laid out; it is stored as is.
            int position = manager.findFirstVisibleItemPosition();
            outState.putInt(BUNDLE_KEY_ITEM_POSITION, position);
        }
    }

    public final void onViewRecycled() {
        // Clearing the adapter releases it from the recycled row; the next bind sets a new one.
        binding.recyclerViewRowFeatured.setAdapter(null);
    }

    public static final class Companion {
        private Companion() {
        }
        public final String getBUNDLE_KEY_LAYOUT_MANAGER_STATE() {
            return FeaturedRowViewHolder.BUNDLE_KEY_LAYOUT_MANAGER_STATE;
        }

        public final void setBUNDLE_KEY_LAYOUT_MANAGER_STATE(String string) {
            FeaturedRowViewHolder.BUNDLE_KEY_LAYOUT_MANAGER_STATE = string;
        }

        public final String getBUNDLE_KEY_ITEM_POSITION() {
            return FeaturedRowViewHolder.BUNDLE_KEY_ITEM_POSITION;
        }

        public final void setBUNDLE_KEY_ITEM_POSITION(String string) {
            FeaturedRowViewHolder.BUNDLE_KEY_ITEM_POSITION = string;
        }
    }
}
