package app.transition;

import com.bumptech.glide.load.DataSource;

/**
 * This transition does not actually perform any transition.
 */
@SuppressWarnings("WeakerAccess")
public class NoTransition<R> implements Transition<R> {

    /**
     * One shared instance, because transition ignores its arguments. That lets factories cast it
     * to any Transition<R>.
     */
    public static final NoTransition<?> noTransition = new NoTransition<Object>();

    public static final TransitionFactory<?> noTransitionFactory = new NoTransitionFactory<Object>();

    /**
     * Always returns {@code false} to indicate we did not transition the internal view.
     */
    @Override
    public boolean transition(R current, TransitionTarget adapter) {
        return false;
    }

    /**
     * The factory class that will always return a NoTransition.
     *
     * @param <R> The type of the resource the transition is for.
     */
    public static class NoTransitionFactory<R> implements TransitionFactory<R> {

        @SuppressWarnings("unchecked")
        @Override
        public Transition<R> getTransition(DataSource dataSource, boolean isAlreadyDisplayed) {
            // Every call returns the same shared instance.
            return (Transition<R>) NoTransition.noTransition;
        }
    }
}
