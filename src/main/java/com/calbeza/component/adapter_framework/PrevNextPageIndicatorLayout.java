/*
 * Shows a previous arrow pinned to the left edge and a next arrow pinned to the right; each click
 * moves an attached ViewPager2 one page with smooth scrolling. setupWithViewPager stores the pager
 * in a field shared by the page callback and both click handlers, then builds the arrows and
 * registers the callback. Until it runs, that field is null. On each page selection the callback
 * hides the previous arrow on the first page and the next arrow on the last.
 */
package com.calbeza.component.adapter_framework;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.device2.ViewExtensions;

import app.resources2.DimenRes;
import app.resources2.DrawableIds;
import app.resources2.ViewIds;
import app.resources2.StringResources;

public final class PrevNextPageIndicatorLayout extends RelativeLayout {
    private ViewPager2 viewPager;
    /**
     * Pages are ignored while the adapter is missing or empty, so internalPageSelected always sees
     * at least one item.
     */
    private final ViewPager2.OnPageChangeCallback internalPageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override public void onPageSelected(int position) {
            ViewPager2 viewPager2 = viewPager;
            RecyclerView.Adapter adapter = viewPager2.getAdapter();
            if (adapter == null) return;
            if (adapter.getItemCount() <= 0) return;
            internalPageSelected(position);
        }
    };
    public PrevNextPageIndicatorLayout(Context context) {
        super(context);
    }
    public PrevNextPageIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public PrevNextPageIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @TargetApi(21)
    public PrevNextPageIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    private final void addNext() {
        ImageView imageView = new ImageView(getContext());
        imageView.setId(ViewIds.pageIndicatorNext);
        imageView.setImageResource(DrawableIds.page_indicator_next);
        imageView.setContentDescription(imageView.getResources().getString(StringResources.next));
        // The dimension resource is converted from dp to pixels and truncated by the cast; the
        // same value pads all four sides.
        int padding = (int) ViewExtensions.fromDpToPx(imageView, DimenRes.page_indicator_margin);
        imageView.setPadding(padding, padding, padding, padding);

        // -2 is WRAP_CONTENT for both width and height, and rule 11 is ALIGN_PARENT_RIGHT.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(11);
        imageView.setLayoutParams(layoutParams);

        imageView.setClickable(true);
        imageView.setOnClickListener(view -> handleNextClick(this, view));

        addView(imageView);
    }
    private final void addPrev() {
        ImageView imageView = new ImageView(getContext());
        imageView.setId(ViewIds.pageIndicatorPrev);
        imageView.setImageResource(DrawableIds.page_indicator_prev);
        imageView.setContentDescription(imageView.getResources().getString(StringResources.previous));
        int padding = (int) ViewExtensions.fromDpToPx(imageView, DimenRes.page_indicator_margin);
        imageView.setPadding(padding, padding, padding, padding);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 9 is ALIGN_PARENT_LEFT, mirroring the next arrow.
        layoutParams.addRule(9);
        imageView.setLayoutParams(layoutParams);

        imageView.setClickable(true);
        imageView.setOnClickListener(view -> handlePrevClick(this, view));

        addView(imageView);
    }
    private final void createIndicators() {
        // Clearing first keeps a repeated setup from stacking duplicate arrows, since findViewById
        // would then find only one of them.
        removeAllViews();

        addPrev();
        addNext();
    }
    private final void internalPageSelected(int position) {
        ViewPager2 viewPager2 = viewPager;
        RecyclerView.Adapter adapter = viewPager2.getAdapter();
        // With 5 items lastIndex is 4; a null adapter gives 1 - 1 = 0.
        int lastIndex = (adapter == null ? 1 : adapter.getItemCount()) - 1;

        ImageView prev = (ImageView) findViewById(ViewIds.pageIndicatorPrev);
        ImageView next = (ImageView) findViewById(ViewIds.pageIndicatorNext);
        // Both arrows are shown again before the checks, so an arrow hidden on an earlier page
        // comes back, e.g. prev after moving from page 0 to page 1.
        enable(prev);
        enable(next);

        // Separate checks: on a single-page pager position 0 is also lastIndex, so both are hidden.
        if (position == 0) {
            disable(prev);
        }
        if (position == lastIndex) {
            disable(next);
        }
    }
    /**
     * INVISIBLE rather than GONE keeps the arrow's space in the layout, so the other arrow does
     * not shift; the arrow is also dropped from accessibility.
     */
    private final void disable(ImageView imageView) {
        imageView.setVisibility(INVISIBLE);
        imageView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
    private final void enable(ImageView imageView) {
        imageView.setVisibility(VISIBLE);
        imageView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
    }
    public final void setupWithViewPager(final ViewPager2 viewPager2) {
        viewPager = viewPager2;

        // Without an adapter the pager is still stored, but no arrows are built and no callback is
        // registered.
        if (viewPager2.getAdapter() == null) return;
        createIndicators();

        // Removing before adding stops a second setup with the same pager from registering the
        // callback twice.
        viewPager2.unregisterOnPageChangeCallback(internalPageChangeListener);
        viewPager2.registerOnPageChangeCallback(internalPageChangeListener);
    }
    private static final void handlePrevClick(PrevNextPageIndicatorLayout layout, View view) {
        ViewPager2 viewPager2 = layout.viewPager;
        // Steps back only from page 1 or later, e.g. from 2 to 1.
        if (viewPager2.getCurrentItem() > 0) {
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1, true);
        }
    }
    private static final void handleNextClick(PrevNextPageIndicatorLayout layout, View view) {
        ViewPager2 viewPager2 = layout.viewPager;
        int currentItem = viewPager2.getCurrentItem();

        RecyclerView.Adapter adapter = viewPager2.getAdapter();

        // A null adapter counts as zero items, so no step happens. With 3 items and current page
        // 1, the pager moves to 2.
        if (currentItem < (adapter == null ? 0 : adapter.getItemCount())) {
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
        }
    }
}
