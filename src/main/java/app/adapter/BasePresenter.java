package app.adapter;

/**
 * A view type of a delegate-driven list; getValue is the key the delegate is registered under.
 */
public interface BasePresenter {
    int getValue();
}
