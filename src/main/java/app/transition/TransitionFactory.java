package app.transition;

import com.bumptech.glide.load.DataSource;

/**
 * A factory class that can produce a new {@link Transition} for a new resource.
 *
 * @param <R> The transcode type of the resource that will be transitioned in.
 */
public interface TransitionFactory<R> {
    /**
     * The data source lets implementations skip animation for cached loads.
     */
    Transition<R> getTransition(DataSource dataSource, boolean isFirstResource);
}
