/*
 * Turns an alternative-auth setup response into one listener callback, chosen by the response's
 * numeric status. Status 1 stores the returned token, expiry, auth method and pin in the
 * listener's UserAuthenticationData, then reports completion. Status 2 reports a pin validation
 * error, and any other status reports a generic network API error.
 */
package app.auth3;

import com.calbeza.orchestrator.auth.AuthenticationConstants;
import com.calbeza.orchestrator.auth.user.UserAuthenticationData;

import app.auth.response.AuthResponse;
import networkerror.NetworkError;

public class AlternativeAuthResponseHandler {

    public void handleResponse(AuthResponse response, AlternativeAuthSetupListener alternativeAuthSetupListener) {
        if (response.getStatus() == 1) {
            UserAuthenticationData userAuthenticationData = alternativeAuthSetupListener.getUserAuthenticationData();
            // The auth type string is mapped to an auth method before it is stored. Storing comes
            // before the completion callback, so the listener already sees the updated data.
            userAuthenticationData.handleAuthSetupResponse(response.getAuthToken(), response.getAuthTokenExpiry(),
                    AuthenticationConstants.AuthMethods.getAuthMethodByAuthType(response.getAuthType()), response.getPin());
            alternativeAuthSetupListener.alternativeAuthSetupResponseCompleted();
        } else if (response.getStatus() == 2) {
            alternativeAuthSetupListener.alternativeAuthSetupResponseCompletedWithError(com.calbeza.orchestrator.auth.error.Error.pinSetupValidationError(response.getPin()));
        } else {
            NetworkError networkError = NetworkError.networkAPIError();
            // The NetworkError's domain, code and description are copied into the auth Error type,
            // because that is the only error type the listener accepts.
            alternativeAuthSetupListener.alternativeAuthSetupResponseCompletedWithError(new com.calbeza.orchestrator.auth.error.Error(networkError.getErrorDomain(), networkError.getErrorCode(), networkError.getErrorDescription()));
        }
    }

    public interface AlternativeAuthSetupListener {

        void alternativeAuthSetupResponseCompleted();

        void alternativeAuthSetupResponseCompletedWithError(com.calbeza.orchestrator.auth.error.Error error);

        UserAuthenticationData getUserAuthenticationData();
    }
}
