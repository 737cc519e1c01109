/*
 * Fills a PageIndicatorLayout's margin, four indicator sizes and animation duration from resources
 * as whole pixels, with all three constructors routing to the Context one. The margin comes from
 * page_indicator_margin, while the sizes and duration use the same resources as
 * PageIndicatorLayout2_ViewBinding.
 */
package com.calbeza.component.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import app.resources2.DimenRes;

import butterknife.Unbinder;

public class PageIndicatorLayout_ViewBinding implements Unbinder {

    @Deprecated
    public PageIndicatorLayout_ViewBinding(PageIndicatorLayout target, View source) {
        this(target, source.getContext());
    }

    public PageIndicatorLayout_ViewBinding(PageIndicatorLayout target) {
        this(target, target.getContext());
    }

    public PageIndicatorLayout_ViewBinding(PageIndicatorLayout target, Context context) {
        Resources res = context.getResources();

        target.indicatorMargin = res.getDimensionPixelSize(DimenRes.page_indicator_margin);
        target.indicatorSizeGone = res.getDimensionPixelSize(DimenRes.page_indicator_gone);
        target.indicatorSizeSmall = res.getDimensionPixelSize(DimenRes.page_indicator_small);
        target.indicatorSizeMedium = res.getDimensionPixelSize(DimenRes.page_indicator_medium);
        target.indicatorSizeLarge = res.getDimensionPixelSize(DimenRes.page_indicator_large);
        target.animDuration = res.getInteger(android.R.integer.config_shortAnimTime);
    }

    /**
     * Nothing to release: the constructor only copies numbers into the target.
     */
    @Override
    public void unbind() { }

}
