/*
 * Animates a newly loaded drawable into an image view by wrapping the view's current drawable and
 * the new one in a TransitionDrawable. The crossFade flag decides whether the old image fades out
 * or stays under the new one.
 */
package app.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;

public class CrossFadeTransition implements Transition {
    public final int duration;
    public final boolean crossFade;

    public CrossFadeTransition(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    @Override
    public boolean transition(Object toDrawable, TransitionTarget target) {
        ViewTarget currentGlideTarget = (ImageViewTarget) target;

        Drawable currentDrawable = ((ImageView) currentGlideTarget.getView()).getDrawable();
        // An empty view starts from a transparent layer, so the new image fades in from nothing.
        if (currentDrawable == null) {
            currentDrawable = new ColorDrawable(Color.TRANSPARENT);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{currentDrawable, (Drawable)toDrawable});
        transitionDrawable.setCrossFadeEnabled(crossFade);
        transitionDrawable.startTransition(duration);

        ((ImageView) currentGlideTarget.getView()).setImageDrawable(transitionDrawable);
        // Returning true reports that the view's drawable was set here.
        return true;
    }
}
