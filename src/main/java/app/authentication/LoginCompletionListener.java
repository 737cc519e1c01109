/*
 * Handed to the login presenter so that logged-in status changes and post-login completion reach
 * the wrapped Authentication through that class's static hooks, because the methods behind them
 * are private.
 */
package app.authentication;

import app.auth2.LoginPresenter;
import app.navigation.CompletionCallback;

public final class LoginCompletionListener implements CompletionCallback, LoginPresenter.LoggedInStatusListener {

    public final Authentication authentication;

    public LoginCompletionListener(Authentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public void loggedInStatus(boolean status) {
        Authentication.updateLoggedInStatus(authentication,status);
    }

    @Override
    public void onComplete() {
        Authentication.completePostModals(authentication);
    }
}
