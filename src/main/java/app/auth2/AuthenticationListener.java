/*
 * Login screen events and outcomes. LoginController implements them by forwarding to an
 * app.authentication.AuthenticationListener set through setAuthenticationDelegate.
 */
package app.auth2;

import app.navigation.CompletionCallback;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.user.User;

public interface AuthenticationListener {

    void authenticationTappedLostLogin();

    void authenticationTappedJoin();

    void authenticationDidFinishLogic();

    void authenticationDidFinishLogin(User user, CompletionCallback notificationsCallback);

    void authenticationDidFail(Error error);

    void setAuthenticationDelegate(app.authentication.AuthenticationListener delegate);
}
