/*
 * Lets callers start or restart the periodic session check.
 */
package app.auth2;

public interface SessionExpiryControl {
    void startTiming();
}
