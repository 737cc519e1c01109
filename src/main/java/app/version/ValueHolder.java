package app.version;

/**
 * Read-only access to a single value of type T.
 */
public interface ValueHolder<T> {

    /**
     * Returns the value.
     */
    T getValue();
}
