/*
 * Animator update listener that forwards each frame to one of two static gradient updates on its
 * DualDropTextView, chosen by mode.
 */
package ui.view;

import android.animation.ValueAnimator;

import com.calbeza.component.widgets.DualDropTextView;

public final class DualDropAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final DualDropTextView view;

    public DualDropAnimationListener(DualDropTextView dualDropTextView, int mode) {
        this.mode = mode;
        this.view = dualDropTextView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Mode 0 animates the gradient; any other value animates the outline gradient.
        switch (this.mode) {
            case 0:
                DualDropTextView.updateGradientFrame(this.view, valueAnimator);
                return;
            default:
                DualDropTextView.updateOutlineGradientFrame(this.view, valueAnimator);
                return;
        }
    }
}
