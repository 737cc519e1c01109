/*
 * Routes ValueAnimator ticks to a LanmeNoViewHolder pulse step that acts on a whole list of items.
 * Kind 0 pulses text colours, and any other kind pulses text scale.
 */
package app.lanmeno;

import android.animation.ValueAnimator;

import com.calbeza.component.components.free_spins.LanmeNoViewHolder;

import java.util.List;

public final class LanmeNoListAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final List items;

    public LanmeNoListAnimationListener(List list, int i) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            default:
                LanmeNoViewHolder.pulseTextScale(this.items, valueAnimator);
                return;
            case 0:
                LanmeNoViewHolder.pulseTextColors(this.items, valueAnimator);
                return;
        }
    }
}
