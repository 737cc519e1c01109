/*
 * Animator update listener that forwards each frame to one of four static SparkleLayoutView
 * updates for its ImageView, chosen by mode.
 */
package ui.view;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.calbeza.component.widgets.SparkleLayoutView;

public final class SparkleAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ImageView view;

    public SparkleAnimationListener(ImageView imageView, int mode) {
        this.mode = mode;
        this.view = imageView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Mode 0 fades out, 1 fades in, 2 grows the scale, and any other value shrinks it.
        switch (this.mode) {
            case 0:
                SparkleLayoutView.updateFadeOut(this.view, valueAnimator);
                return;
            case 1:
                SparkleLayoutView.updateFadeIn(this.view, valueAnimator);
                return;
            case 2:
                SparkleLayoutView.updateScaleGrow(this.view, valueAnimator);
                return;
            default:
                SparkleLayoutView.updateScaleShrink(this.view, valueAnimator);
                return;
        }
    }
}
