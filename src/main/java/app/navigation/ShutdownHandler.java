package app.navigation;

/**
 * Implemented where further shutdown work is required when the app needs an immediate restart.
 */
public interface ShutdownHandler {

    /**
     * Tells whether this implementer has the further shutdown work the interface describes.
     */
    boolean isShutdownRequired();

    /**
     * Use this method to trigger state functionality before the app is reInitialised.
     */
    void shutdownProcess();

    /**
     * This method should execute logic / code to allow your WebView or fragment to have a state in which it can be reInitialised.
     */
    void shutdown();

    /**
     * Use this method to revert back to your WebView / logic as it should be and so you can allow pages to display.
     */
    void reInitialise();
}
