/*
 * Places the My Offers badge beside its tab once the tab's custom view has been laid out. The
 * listener removes itself on its first callback. Only when the view's bounds changed does it map
 * the tab's drawing rect into the tab parent layout's coordinates, add a horizontal margin, and
 * move the badge's X to that right edge.
 */
package com.calbeza.component.components.members_menu;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import app.resources2.DimenRes;

public final class IndicatorLayoutListener implements View.OnLayoutChangeListener {
    public final View myOffersTabView;
    public final Rect rect;
    public final MembersMenuTabsAdapterDelegate.TabsViewHolder viewHolder;

    public IndicatorLayoutListener(View view, Rect rect2, MembersMenuTabsAdapterDelegate.TabsViewHolder tabsViewHolder) {
        this.myOffersTabView = view;
        this.rect = rect2;
        this.viewHolder = tabsViewHolder;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // One-shot: the indicator is placed after the tab's first layout pass
        view.removeOnLayoutChangeListener(this);
        // If the first layout reports unchanged bounds, the badge is not moved, and no later
        // layout can move it because the listener is already detached.
        if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
            this.myOffersTabView.getDrawingRect(this.rect);
            // getDrawingRect gives coordinates local to the tab view, so the rect is shifted into
            // tabParentLayout's space before its right edge is used as an X position.
            this.viewHolder.getBinding().tabParentLayout.offsetDescendantRectToMyCoords(this.myOffersTabView, this.rect);
            Resources resources = this.viewHolder.itemView.getResources();
            // With null resources the margin falls back to 0. Example: a mapped right edge of 300
            // with a margin of 8 puts the badge at X 308.
            int marginX = resources == null ? 0 : (int) resources.getDimension(DimenRes.membersMenuTabOffersIndicatorMarginX);
            Rect rect2 = this.rect;
            rect2.right += marginX;
            this.viewHolder.getBinding().membersMyOffersIndicator.setX(rect2.right);
        }
    }
}
