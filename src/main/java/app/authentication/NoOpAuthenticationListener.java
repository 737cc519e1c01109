package app.authentication;

import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.user.User;

import app.navigation.CompletionCallback;

/**
 * Implementation of AuthenticationListener that performs no operations and discards all passed parameters
 */
public class NoOpAuthenticationListener implements AuthenticationListener {
    /**
     * Suits the delegate role in authenticate, whose failure path calls the delegate directly and
     * so needs a non-null one.
     */
    @Override
    public void authenticationDidFail(Error error) {
        // Do nothing
    }

    @Override
    public void authenticationDidFinish(User user) {
        // Do nothing
    }

    /**
     * The completion listener is dropped, so anything waiting on it is never told that login
     * finished.
     */
    @Override
    public void authenticationDidFinishLogin(User user, CompletionCallback completionListener) {
        // Do nothing
    }

    @Override
    public void authenticationTappedJoin() {
        // Do nothing
    }

    @Override
    public void authenticationTappedLostLogin() {
        // Do nothing
    }
}
