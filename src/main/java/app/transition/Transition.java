package app.transition;

/**
 * Transitions a new resource into a {@link TransitionTarget}.
 *
 * @param <R> The type of the wrapped resource that will be transitioned.
 */
public interface Transition<R> {
    interface TransitionTarget {}

    /**
     * Returns true only when the implementation set the resource itself.
     */
    boolean transition(R data, TransitionTarget transitionTarget);
}
