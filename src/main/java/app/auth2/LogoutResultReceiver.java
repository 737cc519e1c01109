/*
 * Holds one logout's type and listener until the management interface reports whether the logout
 * may proceed. On success it clears the authenticated flags at once and posts the rest to the
 * manager's logout thread. That posted work covers an optional server logout, a reset of
 * keep-me-logged-in data, the user reset and the loggedOut notification.
 */
package app.auth2;

import com.calbeza.orchestrator.auth.listener.ResultReceiverWithSuccess;
import com.calbeza.orchestrator.auth.network.requests.LogoutRequest;

public class LogoutResultReceiver extends ResultReceiverWithSuccess {

    public final LogoutManager manager;
    private final LogoutRequest.LogoutType logoutType;
    private final LogoutRequest.LogoutListener logoutListener;

    public LogoutResultReceiver(LogoutManager manager, LogoutRequest.LogoutType type, LogoutRequest.LogoutListener listener) {
        this.manager = manager;
        this.logoutType = type;
        this.logoutListener = listener;
    }

    private void performLogout(LogoutRequest.LogoutType logoutType, LogoutRequest.LogoutListener logoutListener) {
        //If user token is invalid or session count limit then do not send logout
        if (!logoutType.equals(LogoutRequest.LogoutType.unauthenticated)
                && !logoutType.equals(LogoutRequest.LogoutType.sessionLimit)) {
            // Even for other types, the server call is sent only when the user holds this session
            // cookie; otherwise only local state is cleared.
            if (manager.getUser().has04SessionCookie()) {
                manager.getNetworkRequestManager().executeLogoutRequest(logoutListener, logoutType);
            }
        }
        // sessionLimit still resets the keep-me-logged-in data; only the unauthenticated type
        // keeps it.
        if (manager.getUserAuthenticationData().isKeepMeLoggedInEnabled() && !logoutType.equals(LogoutRequest.LogoutType.unauthenticated)) {
            manager.getUserAuthenticationData().resetAuthenticationData();
        }
        manager.getUser().reset();
        manager.getManagementInterface().loggedOut();
    }

    @Override
    public void onComplete(boolean success) {
        if (success) {
            // Flags are cleared before the post, so they already read false while the background
            // work is pending.
            manager.getUser().setAuthenticated(false);
            manager.getUserAuthenticationData().setAuthenticated(false);
            manager.logoutHandler.post(() -> performLogout(logoutType, logoutListener));
        }
    }
}
