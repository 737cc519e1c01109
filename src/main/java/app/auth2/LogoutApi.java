/*
 * Logout entry points, taking a default or chosen logout type and an optional listener.
 */
package app.auth2;

import com.calbeza.orchestrator.auth.network.requests.LogoutRequest;

public interface LogoutApi {
    void logout();

    void logoutForType(LogoutRequest.LogoutType logoutType);

    void logoutForType(LogoutRequest.LogoutType logoutType, LogoutRequest.LogoutListener logoutDelegate);
}
