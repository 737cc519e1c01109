/*
 * Contract for a session that exposes its user, reports whether it is authenticated, and records
 * the chosen method.
 */
package auth;

import com.calbeza.orchestrator.auth.AuthenticationConstants;
import com.calbeza.orchestrator.auth.user.User;

public interface AuthSession {

    User getUser();

    boolean isAuthenticated();

    public void setAuthType(AuthenticationConstants.AuthMethods authMethod);

}
