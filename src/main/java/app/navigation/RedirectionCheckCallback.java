package app.navigation;

/**
 * An interface for listeners that are interested in the results of redirection checks.
 */
public interface RedirectionCheckCallback {
    /**
     * Called when the redirection check is complete.
     * @param success True if the redirection check was successful, false otherwise.
     */
    void onComplete(boolean success);

    /**
     * Checks for redirection.
     * By default no redirection is required.
     * @return The redirection policy to apply.
     */
    default RedirectionPolicy checkRedirection() { return new NoRedirection(); };
}
