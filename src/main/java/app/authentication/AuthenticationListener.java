package app.authentication;

import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.user.User;

import app.navigation.CompletionCallback;

/**
 * The Library's primary way to receive updates on authentication events happening in the app. Only one Authentication Listener can be set at a time with the Authentication.authenticate(AuthenticationListener authenticationDelegate) call.
 *
 */

public interface AuthenticationListener {
    /**
     * Called when authentication fails.
     *
     * @param error The error associated.
     */
    void authenticationDidFail(Error error);

    /**
     * Called when authentication is complete.
     *
     * @param user The logged-in user.
     */
    void authenticationDidFinish(User user);

    /**
     * Called when authentication process is complete.
     *
     * @param user The logged-in user.
     */
    void authenticationDidFinishLogin(User user, CompletionCallback completionListener);

    /**
     * Called when user taps on the Join button from the login dialog.
     */
    void authenticationTappedJoin();

    /**
     * Called when user taps on the Lost Login link from the login dialog.
     */
    void authenticationTappedLostLogin();
}
