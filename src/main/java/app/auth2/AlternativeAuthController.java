/*
 * Sets up an alternative sign-in method, such as fingerprint or passcode, for the current user.
 * setupAlternativeAuth stores the listener, reads the auth token and device id, and can show a
 * loading alert first. It then runs checkIfAlternativeToken, which reverts an alternative token if
 * one is present, before sending the setup request with this controller as its listener. A
 * finished request goes to the response handler, which calls back into this controller. Those
 * outcomes, and a failed request, are passed to the stored listener.
 */
package app.auth2;

import app.api.AuthContext;
import app.auth.response.AuthResponse;
import app.auth3.AlternativeAuthResponseHandler;
import app.resources.StringResources;
import com.calbeza.orchestrator.auth.AuthenticationConstants;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.network.requests.AlternativeAuthSetupRequest;
import com.calbeza.orchestrator.auth.user.UserAuthenticationData;

import java.util.HashMap;

public class AlternativeAuthController extends AuthModuleBase implements AlternativeAuthSetupRequest.AlternativeAuthSetupListener, AlternativeAuthResponseHandler.AlternativeAuthSetupListener, AlternativeAuthHandler {
    public static final String TAG = "t6.c";
    /**
     * Replaced by each setupAlternativeAuth call. While it is null, completion and failure
     * callbacks are dropped.
     */
    private AlternativeAuthSetupListener delegate;
    private final AlternativeAuthResponseHandler responseHandler;

    public AlternativeAuthController(AuthContext authenticationManagementInterface) {
        super(authenticationManagementInterface);
        responseHandler = new AlternativeAuthResponseHandler();
    }

    @Override
    public void alternativeAuthSetupRequestCompleted(AuthResponse response) {
        // The handler is given this controller as its listener, so its outcome comes back through
        // alternativeAuthSetupResponseCompleted or alternativeAuthSetupResponseCompletedWithError.
        // The analytics event is tagged afterwards, and only when the response names an auth type.
        responseHandler.handleResponse(response, this);

        if (response.getAuthType() != null) {
            HashMap<String, String> eventData = new HashMap<>();
            eventData.put("Auth Type", response.getAuthType());
            AnalyticsTracker.get().tagEvent("Alternative Auth Setup", eventData);
        }
    }

    @Override
    public void alternativeAuthSetupRequestDidFail(Error error) {
        if (delegate != null) {
            delegate.authSetupManagerDidFail(error);
        }
    }

    @Override
    public void alternativeAuthSetupResponseCompleted() {
        if (delegate != null) {
            delegate.authSetupManagerDidComplete();
        }
    }

    @Override
    public void alternativeAuthSetupResponseCompletedWithError(Error error) {
        if (delegate != null) {
            delegate.authSetupManagerDidFail(error);
        }
    }

    @Override
    public void checkIfAlternativeToken(AlternativeTokenCheckCallback callback) {
        if (getUserAuthenticationData().isAlternativeToken()) {
            // The revert's success flag is ignored. Only its error is passed on, so a null error
            // means setup may proceed.
            getRevertAuthTokenManager().revertAuthToken((success, error) -> callback.complete(error));
        } else {
            callback.complete(null);
        }
    }

    public void executeAlternativeAuthSetupRequest(String passcode, String authType, String tku, String deviceId) {
        getNetworkRequestManager().executeAuthSetupRequest(passcode, authType, tku, deviceId, this);
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public UserAuthenticationData getUserAuthenticationData() {
        return getUser().getUserAuthenticationData();
    }

    @Override
    public void setupAlternativeAuth(String passcode, AuthenticationConstants.AuthMethods authType, boolean shouldForceLogin, AlternativeAuthSetupListener delegate) {
        this.delegate = delegate;

        final UserAuthenticationData userAuthData = getUserAuthenticationData();

        String tku = userAuthData.getAuthToken();
        String deviceId = userAuthData.getDeviceID();

        // With either value missing it returns early, and the listener stored above gets no
        // callback.
        if (tku == null || deviceId == null) return;

        // Uses the delegate parameter rather than the field. A null error means the token check
        // passed, so the setup request is sent.
        AlternativeTokenCheckCallback altTokenCallback = error -> {
            if (error != null) {
                delegate.authSetupManagerDidFail(error);
            } else {
                executeAlternativeAuthSetupRequest(passcode, authType.getAuthType(), tku, deviceId);
            }
        };

        if (shouldForceLogin) {
            // For example, Fingerprint picks auth_enabling_fingerprint, and any other method picks
            // auth_enabling_passcode.
            int alert = AuthenticationConstants.AuthMethods.Fingerprint == authType ? StringResources.auth_enabling_fingerprint : StringResources.auth_enabling_passcode;

            // The token check starts only from the alert's callback, so the request follows the
            // alert being presented.
            getPresentationLayer().presentLoadingAlert(alert, () -> checkIfAlternativeToken(altTokenCallback));
        } else {
            checkIfAlternativeToken(altTokenCallback);
        }
    }

    // The loading alert's callback in setupAlternativeAuth, for app.gameinfo.CallbackRouter
    public static void runAlternativeTokenCheck(AlternativeAuthController controller, AlternativeTokenCheckCallback callback) {
        controller.checkIfAlternativeToken(callback);
    }

    /**
     * Receives null when no revert was needed or the revert reported no error.
     */
    public interface AlternativeTokenCheckCallback {
        void complete(Error error);
    }

    public interface AlternativeAuthSetupListener {
        void authSetupManagerDidComplete();

        void authSetupManagerDidFail(Error error);
    }
}
