/*
 * Keeps a single User created with the session, and reads or updates authentication state on that
 * user's authentication data.
 */
package auth;

import com.calbeza.orchestrator.auth.AuthenticationConstants;
import com.calbeza.orchestrator.auth.user.User;
import com.calbeza.orchestrator.auth.user.UserAuthenticationData;

public class DefaultAuthSession implements AuthSession {

    private User user = new User();

    public User getUser() {
        return user;
    }

    public boolean isAuthenticated() {
        return this.user.getUserAuthenticationData().isAuthenticated();
    }

    /**
     * Maps Standard, Pin and Touch to the Standard, PrefersPin and PrefersTouch states. Any other
     * method leaves the state unchanged, and a null method throws NullPointerException from the
     * enum switch.
     */
    public void setAuthType(AuthenticationConstants.AuthMethods authMethod) {
        switch (authMethod) {
            case Standard:
                user.getUserAuthenticationData().setCurrentState(UserAuthenticationData.UserAuthenticationState.Standard);
                break;
            case Pin:
                user.getUserAuthenticationData().setCurrentState(UserAuthenticationData.UserAuthenticationState.PrefersPin);
                break;
            case Touch:
                user.getUserAuthenticationData().setCurrentState(UserAuthenticationData.UserAuthenticationState.PrefersTouch);
                break;
        }
    }

}
