/*
 * Fills a PageIndicatorLayout2's margin, four indicator sizes and animation duration from the
 * context's resources, with dimensions converted to whole pixels. All three constructors route to
 * the Context one, and unbind has nothing to release because only plain numbers are written.
 */
package com.calbeza.component.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import app.resources2.DimenRes;

import butterknife.Unbinder;

public class PageIndicatorLayout2_ViewBinding implements Unbinder {

    @Deprecated
    public PageIndicatorLayout2_ViewBinding(PageIndicatorLayout2 target, View source) {
        this(target, source.getContext());
    }

    public PageIndicatorLayout2_ViewBinding(PageIndicatorLayout2 target) {
        this(target, target.getContext());
    }

    /**
     * Example: a 6dp size on a 2x density screen is stored as 12 pixels; getDimensionPixelSize
     * rounds, and keeps a nonzero size at one pixel or more.
     */
    public PageIndicatorLayout2_ViewBinding(PageIndicatorLayout2 target, Context context) {
        Resources res = context.getResources();

        target.indicatorMargin = res.getDimensionPixelSize(DimenRes.casino_page_indicator_margin);
        target.indicatorSizeGone = res.getDimensionPixelSize(DimenRes.page_indicator_gone);
        target.indicatorSizeSmall = res.getDimensionPixelSize(DimenRes.page_indicator_small);
        target.indicatorSizeMedium = res.getDimensionPixelSize(DimenRes.page_indicator_medium);
        target.indicatorSizeLarge = res.getDimensionPixelSize(DimenRes.page_indicator_large);
        target.animDuration = res.getInteger(android.R.integer.config_shortAnimTime);
    }

    @Override
    public void unbind() { }

}
