package app.transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

/**
 * A factory class that produces cross fade animations.
 */
public class CrossFadeFactory implements TransitionFactory<Drawable> {
    public final int duration;
    public final boolean crossFade;

    public CrossFadeTransition crossFadeTransition;

    /**
     * Constructor for CrossFadeFactory.
     *
     * @param duration The duration of the cross fade animation in milliseconds.
     * @param crossFade True to cross fade out the previous {@link Drawable} as we transition away
     *                  from it, or false to allow the previous {@link Drawable} to be hidden when
     *                  we transition to the new {@link Drawable}, exposing the
     *                  {@link android.widget.ImageView}'s {@link Drawable}.
     */
    public CrossFadeFactory(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    @Override
    public Transition<Drawable> getTransition(DataSource dataSource, boolean isAlreadyDisplayed) {
        // Memory-cache hits are shown without animation, so images already in memory appear at
        // once.
        if (dataSource == DataSource.MEMORY_CACHE) {
            return (Transition<Drawable>) NoTransition.noTransition;
        } else {
            // Created lazily and then shared. It holds only duration and crossFade, so one
            // instance serves all non-cached loads.
            if (crossFadeTransition == null) {
                crossFadeTransition = new CrossFadeTransition(duration, crossFade);
            }
            return crossFadeTransition;
        }
    }
}
