/*
 * Queries whether the current session is authenticated with a GET and delivers an
 * AuthenticatedResponse to a listener. onFinished parses the body and fails with the response's
 * own error if it has one. It fails with a request error on malformed JSON, or a connection error
 * on a non-success status. Otherwise it reports success.
 */
package com.calbeza.orchestrator.auth.network.requests;

import com.calbeza.net.api.ICommand;
import com.calbeza.net.request.GetRequest;
import com.calbeza.orchestrator.auth.error.Error;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.response.AuthenticatedResponse;
import networkerror.NetworkError;

public class SessionAuthenticationStateRequest extends GetRequest {

    public interface SessionAuthenticationStateListener {
        void requestCompletedSuccessfully(AuthenticatedResponse _response);
        void requestDidFail(Error _error);
    }
    private final SessionAuthenticationStateListener delegate;


    public SessionAuthenticationStateRequest(String _baseURL, SessionAuthenticationStateListener _delegate)
    {
        this.baseURL = _baseURL;
        this.delegate = _delegate;
    }

    @Override
    public String getKeyUrl()
    {
        return "/Session/AuthenticationState";
    }

    @Override
    public void onFinished(ICommand _command)
    {
        Error error;
        if (_command.getStatus() == ICommand.CommandStatus.kSuccess)
        {
            String result = _command.getResult();
            try {
                JSONObject jsonResult = new JSONObject(result);
                AuthenticatedResponse authenticatedResponse = new AuthenticatedResponse(jsonResult);
                // A response-level error wins over success, and the return prevents both callbacks
                // from firing.
                if(authenticatedResponse.getError() != null)
                {
                    error = authenticatedResponse.getError();
                    delegate.requestDidFail(error);
                    return;
                }

                delegate.requestCompletedSuccessfully(authenticatedResponse);

            } catch (JSONException exception) {
                // An unparsable body is reported as a generic request error.
                error = Error.networkRequestError();
                delegate.requestDidFail(error);
            }
        } else {
            // A non-success status is reported as a connection error.
            error = new Error(NetworkError.networkConnectionError());
            delegate.requestDidFail(error);
        }
    }
}
