/*
 * Routes ValueAnimator update ticks to one of seven static LanmeNoViewHolder animation steps. The
 * step is picked by the kind code given at construction, so one class can serve every animation on
 * a holder.
 */
package app.lanmeno;

import android.animation.ValueAnimator;

import com.calbeza.component.components.free_spins.LanmeNoViewHolder;

public final class LanmeNoAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final LanmeNoViewHolder holder;

    public LanmeNoAnimationListener(LanmeNoViewHolder lanmeNoViewHolder, int i) {
        this.kind = i;
        this.holder = lanmeNoViewHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kinds 0 to 5 each map to one step. Any other value, such as 6 or -1, runs
        // fadeInResultViews. Listing default first does not change Java's matching.
        switch (this.kind) {
            default:
                LanmeNoViewHolder.fadeInResultViews(this.holder, valueAnimator);
                return;
            case 5:
                LanmeNoViewHolder.fadeOutMainViews(this.holder, valueAnimator);
                return;
            case 4:
                LanmeNoViewHolder.colorResultNumber(this.holder, valueAnimator);
                return;
            case 3:
                LanmeNoViewHolder.translateResultNumberX(this.holder, valueAnimator);
                return;
            case 2:
                LanmeNoViewHolder.translateResultNumberY(this.holder, valueAnimator);
                return;
            case 1:
                LanmeNoViewHolder.scaleResultNumber(this.holder, valueAnimator);
                return;
            case 0:
                LanmeNoViewHolder.fadeInResultNumber(this.holder, valueAnimator);
                return;
        }
    }
}
