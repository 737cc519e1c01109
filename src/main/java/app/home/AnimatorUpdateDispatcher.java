/*
 * Lets one listener class serve three animations. The kind fixed at construction picks which
 * static handler receives the target view and the running animator on each frame. Kind 0 goes to
 * the NavBarFragment menu-size handler, kind 1 to the page indicator size handler, and any other
 * value to the page indicator margin handler.
 */
package app.home;

import android.animation.ValueAnimator;
import android.view.View;

import com.calbeza.component.widgets.PageIndicatorLayout2;

// Routes animator updates to the static handler selected by kind.
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;

    public AnimatorUpdateDispatcher(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                NavBarFragment.onMenuSizeAnimationUpdate(this.view, valueAnimator);
                return;
            case 1:
                PageIndicatorLayout2.onSizeAnimationUpdate(this.view, valueAnimator);
                return;
            default:
                PageIndicatorLayout2.onMarginAnimationUpdate(this.view, valueAnimator);
                return;
        }
    }
}
