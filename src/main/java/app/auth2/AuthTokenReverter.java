/*
 * Sends a request to revert the user's auth token and reports the outcome through one stored
 * RevertCallback. revertAuthToken reads the token and device ID from the shared user
 * authentication data, keeps the callback, and passes itself as the request listener, so the
 * network layer later calls one of the two listener methods. On success the alternative-token flag
 * is cleared before the callback runs, and each path clears the stored callback after invoking it
 * so it runs at most once. init must supply the request service before revertAuthToken is called.
 */
package app.auth2;

import app.api.AuthContext;

import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.network.requests.RevertAuthTokenRequest;
import com.calbeza.orchestrator.auth.user.UserAuthenticationData;

public class AuthTokenReverter extends AuthModuleBase implements RevertAuthTokenRequest.RevertAuthTokenListener, AuthTokenRevertible {

    public interface RevertCallback {
        void complete(boolean success, Error error);
    }

    public static final String TAG = "t6.v";

    /**
     * Only one callback is kept; a second revertAuthToken call made before a response arrives
     * replaces the first.
     */
    private RevertCallback completion;

    // Module dependencies
    private AuthRequestService networkManager;

    public AuthTokenReverter(AuthContext context) {
        super(context);
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    public AuthTokenReverter init(AuthRequestService networkManager) {
        this.networkManager = networkManager;
        return this;
    }

    @Override
    public void revertAuthToken(RevertCallback completion) {
        this.completion = completion;

        UserAuthenticationData authenticationData = getUserAuthenticationData();
        String authToken = authenticationData.getAuthToken();
        String deviceId = authenticationData.getDeviceID();

        // If either value is missing, no request is sent and the callback reports failure at once.
        if(authToken!=null && deviceId!=null) {
            networkManager.executeRevertAuthTokenRequest(deviceId, authToken, this);
        } else {
            this.completion = null;
            if(completion!=null) {
                completion.complete(false, null);
            }
        }
    }

    @Override
    public void revertAuthTokenRequestCompletedSuccessfully(RevertAuthTokenRequest request) {
        UserAuthenticationData authenticationData = getUserAuthenticationData();
        authenticationData.setAlternativeToken(false);

        if(completion!=null) {
            completion.complete(true, null);
            completion = null;
        }
    }

    @Override
    public void revertAuthTokenRequestDidFail(Error error) {
        if(completion!=null) {
            completion.complete(false, error);
            completion = null;
        }
    }
}
