/*
 * Starts a session request and reports its result to the given callback.
 */
package app.auth2;

public interface SessionRequestManager {
    void executeSessionRequest(SessionController.SessionCompletionCallback callback);
}
