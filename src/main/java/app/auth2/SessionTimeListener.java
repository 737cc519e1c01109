/*
 * Receives updates of the remaining session time, in seconds.
 */
package app.auth2;

public interface SessionTimeListener {
    void updateRemainingSessionTime(int seconds);
}
