package app.logout;

/**
 * Told when the user is logging out. Returning true holds the logout back until the listener calls
 * loggingOutFlowCanProceed on the callback; returning false lets it go on at once.
 */
public interface LoggingOutListener {

    boolean onLoggingOut(app.navigation.LoggingOutListener loggingOutCallback);
}
