/*
 * Contract for sending each authentication request, implemented by AuthRequestExecutor. The
 * methods return nothing; outcomes come back only through the listener passed in, and for the
 * session request also through the completion callback. Callers such as AuthMethodsManager and
 * LogoutResultReceiver depend only on this contract.
 */
package app.auth2;

import com.calbeza.orchestrator.auth.network.requests.AlternativeAuthSetupRequest;
import com.calbeza.orchestrator.auth.network.requests.AuthenticationMethodsRequest;
import com.calbeza.orchestrator.auth.network.requests.LoginRequest;
import com.calbeza.orchestrator.auth.network.requests.LogoutRequest;
import com.calbeza.orchestrator.auth.network.requests.PinValidationRulesRequest;
import com.calbeza.orchestrator.auth.network.requests.RedirectRequest;
import com.calbeza.orchestrator.auth.network.requests.RevertAuthTokenRequest;
import com.calbeza.orchestrator.auth.network.requests.SessionAuthenticationStateRequest;
import com.calbeza.orchestrator.auth.network.requests.SessionRequest;

public interface AuthRequestService {

    void executeAuthSetupRequest(String passcode, String authenticationMethod, String standardAuthenticationToken, String deviceId, AlternativeAuthSetupRequest.AlternativeAuthSetupListener listener);

    /**
     * AuthMethodsManager calls this with itself as the listener when the alternative provider is
     * not configured.
     */
    void executeGetAuthenticationMethodsRequest(String countryCode, AuthenticationMethodsRequest.AuthenticationMethodsListener listener);

    void executeKeepMeLoggedInReAuthenticationRequest(String accessToken, String authenticationMethod, String deviceId, LoginRequest.LoginListener listener);

    void executeLoginRequest(String username, String password, String authenticationMethod, String deviceID, LoginRequest.LoginListener listener);

    /**
     * The logout type travels with the request; LogoutResultReceiver skips this call for the
     * unauthenticated and sessionLimit types.
     */
    void executeLogoutRequest(LogoutRequest.LogoutListener listener, LogoutRequest.LogoutType logoutType);

    void executePinLoginRequest(String passcodeHash, String authenticationMethod, String authenticationToken, String deviceId, LoginRequest.LoginListener listener);

    void executePinValidationRulesRequest(String accessToken, String deviceId, String authenticationMethod, PinValidationRulesRequest.PinValidationRulesListener listener);

    void executeRedirectRequest(RedirectRequest.RedirectListener listener);

    void executeRevertAuthTokenRequest(String deviceID, String accessToken, RevertAuthTokenRequest.RevertAuthTokenListener listener);

    void executeSessionAuthenticationStateRequest(SessionAuthenticationStateRequest.SessionAuthenticationStateListener listener);

    /**
     * The completion callback is forwarded to the request alongside the listener.
     */
    void executeSessionRequest(SessionRequest.SessionListener listener, SessionController.SessionCompletionCallback completionBlock);
}
