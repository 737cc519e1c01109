/*
 * Checks whether a redirect is needed, then reports to the session completion callback.
 */
package app.auth2;

public interface RedirectionApi {
    void doRedirectionCheck(SessionController.SessionCompletionCallback sessionCompletion);
}
