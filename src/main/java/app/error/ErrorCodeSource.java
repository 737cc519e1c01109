package app.error;

/**
 * Anything that exposes a numeric error code.
 */
public interface ErrorCodeSource {

    /**
     * @return The error code.
     */
    int getErrorCode();
}
