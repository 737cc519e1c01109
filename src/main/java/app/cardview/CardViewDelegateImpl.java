/*
 * Keeps each card's state in a RoundRectDrawable that initialize stores in the host's field a and
 * sets as the background of the view reached through this$0. Radius, color, shadow size and the
 * two padding flags live on that drawable and are reached through getCardState. Elevation skips
 * the drawable and goes straight to the View's own elevation. Setters touch the drawable only when
 * a value differs, then recompute its bounds and invalidate it. Shadow changes always end in
 * updatePadding.
 */
package app.cardview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.cardview.widget.CardView$a;

public class CardViewDelegateImpl implements CardViewDelegate {
    @Override
    public ColorStateList getBackgroundColor(CardViewHost host) {
        return getCardState(host).color;
    }

    @Override
    public float getMinWidth(CardViewHost host) {
        // The minimum width is the corner diameter: a radius of 8 gives 16. getMinHeight uses the
        // same formula.
        return getCardState(host).radius * 2f;
    }

    @Override
    public float getShadowSize(CardViewHost host) {
        return getCardState(host).shadowSize;
    }

    @Override
    public void initialize(CardViewHost host, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        RoundRectDrawable cardBackground = new RoundRectDrawable(backgroundColor, radius);
        CardView$a cardViewHost = (CardView$a) host;
        // The drawable is stored on the host before setShadowSize runs at the end, because
        // setShadowSize reads it back through getCardState.
        cardViewHost.a = cardBackground;
        cardViewHost.this$0.setBackgroundDrawable(cardBackground);
        View cardView = cardViewHost.this$0;
        cardView.setClipToOutline(true);
        cardView.setElevation(elevation);
        setShadowSize(host, maxElevation);
    }

    @Override
    public float getRadius(CardViewHost host) {
        return getCardState(host).radius;
    }

    @Override
    public void resetShadowSize(CardViewHost host) {
        // Passing the current size means the drawable is rebuilt only if getUseCompatPadding or
        // a() changed since the last call, while padding is recomputed either way.
        // refreshShadowSize behaves the same.
        setShadowSize(host, getCardState(host).shadowSize);
    }

    @Override
    public float getElevation(CardViewHost host) {
        return ((CardView$a) host).this$0.getElevation();
    }

    @Override
    public void setElevation(CardViewHost host, float elevation) {
        ((CardView$a) host).this$0.setElevation(elevation);
    }

    @Override
    public void updatePadding(CardViewHost host) {
        CardView$a cardViewHost = (CardView$a) host;
        if (!cardViewHost.this$0.getUseCompatPadding()) {
            // Without compat padding, b receives zero for all four values.
            cardViewHost.b(0, 0, 0, 0);
            return;
        }
        final float shadowSize = getCardState(host).shadowSize;
        final float radius = getCardState(host).radius;
        // Padding is rounded up to whole pixels, so 3.2 becomes 4, and both sides of an axis get
        // the same value.
        int hPadding = (int) Math.ceil(CardViewPaddingUtils.calculateHorizontalPadding(shadowSize, radius,
                cardViewHost.a()));
        int vPadding = (int) Math.ceil(CardViewPaddingUtils.calculateVerticalPadding(shadowSize, radius,
                cardViewHost.a()));
        cardViewHost.b(hPadding, vPadding, hPadding, vPadding);
    }

    @Override
    public void refreshShadowSize(CardViewHost host) {
        setShadowSize(host, getCardState(host).shadowSize);
    }

    @Override
    public void setShadowSize(CardViewHost host, float shadowSize) {
        RoundRectDrawable card = getCardState(host);
        CardView$a cardViewHost = (CardView$a) host;
        final boolean useCompatPadding = cardViewHost.this$0.getUseCompatPadding();
        final boolean preventCornerOverlap = cardViewHost.a();

        // A difference in any one of the three values triggers the update. Otherwise the drawable
        // is left alone, but the padding step below still runs.
        if (shadowSize != card.shadowSize
                || card.useCompatPadding != useCompatPadding
                || card.preventCornerOverlap != preventCornerOverlap) {
            card.shadowSize = shadowSize;
            card.useCompatPadding = useCompatPadding;
            card.preventCornerOverlap = preventCornerOverlap;
            card.updateBounds(null);
            card.invalidateSelf();
        }
        updatePadding(host);
    }

    @Override
    public void setBackgroundColor(CardViewHost host, ColorStateList color) {
        RoundRectDrawable card = getCardState(host);
        card.setColor(color);
        card.invalidateSelf();
    }

    @Override
    public void setRadius(CardViewHost host, float radius) {
        RoundRectDrawable card = getCardState(host);
        // An unchanged radius is a no-op, and padding is not recomputed here.
        if (radius != card.radius) {
            card.radius = radius;
            card.updateBounds(null);
            card.invalidateSelf();
        }
    }

    @Override
    public float getMinHeight(CardViewHost host) {
        return getCardState(host).radius * 2f;
    }

    /**
     * Returns the drawable set by initialize. Callers dereference it immediately, so calling any
     * method before initialize fails.
     */
    public final RoundRectDrawable getCardState(CardViewHost host) {
        return (RoundRectDrawable) ((CardView$a) host).a;
    }
}
