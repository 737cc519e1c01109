/*
 * Routes each ValueAnimator frame to one of three static update handlers. The handler is fixed at
 * construction by kind, and the stored target is cast to the type that handler expects.
 */
package app.casino2;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.device2.ViewSlideAnimator;

import com.calbeza.component.components.free_spins.LanmeNoViewHolder;

// Shared animator listener; kind selects which target handles the update
public final class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public final int kind;
        public final Object target;

        public AnimatorUpdateListener(Object target, int kind) {
            this.kind = kind;
            this.target = target;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animator) {
            // Kind 0 needs a DropdownAnimator target and kind 1 a TextView. Any other value takes
            // the ViewSlideAnimator branch. A mismatched target throws ClassCastException on the
            // first update.
            switch (kind) {
                case 0:
                    DropdownAnimator.onAnimatorUpdate((DropdownAnimator) target, animator);
                    return;
                case 1:
                    LanmeNoViewHolder.onTextAnimationUpdate((TextView) target, animator);
                    return;
                default:
                    ViewSlideAnimator.onAnimatorUpdate((ViewSlideAnimator) target, animator);
                    return;
            }
        }
    }
