/*
 * Fetches the available authentication methods by POST and hands the parsed AuthMethodsResponse to
 * a listener. When the command finishes, onFinished turns the body into JSON, builds the response
 * and checks its error field. A present error, a JSON parse failure or a non-success status each
 * lead to the failure callback with its own kind of Error. Otherwise the success callback fires
 * once. The request holds no state beyond the base URL and the listener.
 */
package com.calbeza.orchestrator.auth.network.requests;

import com.calbeza.net.api.ICommand;
import com.calbeza.net.request.PostRequest;
import com.calbeza.orchestrator.auth.error.Error;

import java.util.Set;

import app.api.UrlParameters;
import app.auth.response.AuthMethodsResponse;
import networkerror.NetworkError;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationMethodsRequest extends PostRequest implements  UrlParameters {

    public interface AuthenticationMethodsListener 
    {
        void authenticationMethodsRequestCompletedSuccessfully(AuthMethodsResponse _methodsResponse);
        void authenticationMethodsRequestDidFail(Error _error);
    }
    private final AuthenticationMethodsListener delegate;

    public AuthenticationMethodsRequest(String baseUrl, AuthenticationMethodsListener delegate)
    {
        this.baseURL = baseUrl;
        this.delegate = delegate;
    }

    @Override
    public String getKeyUrl() {
        return "/Authentication/Methods";
    }

    @Override
    public Set<String> getParameterNames(java.util.Set<String> _names)
    {
        // Declares the named values this request includes; the set passed in is filled and
        // returned.
        _names.add("CountryCode");
        _names.add("Device");
        _names.add("UserAgent");
        return _names;
    }

    @Override
    public void onFinished(ICommand _command)
    {
        Error error;
        if(_command.getStatus() == ICommand.CommandStatus.kSuccess)
        {
            String result = _command.getResult();
            try {
                JSONObject jsonResult = new JSONObject(result);
                AuthMethodsResponse authMethodsResponse = new AuthMethodsResponse(jsonResult);
                // A response object is built even for an error reply; its error field decides the
                // branch, and the return keeps success from firing as well.
                if(authMethodsResponse.error != null)
                {
                    error = authMethodsResponse.error;
                    delegate.authenticationMethodsRequestDidFail(error);
                    return;
                }

                delegate.authenticationMethodsRequestCompletedSuccessfully(authMethodsResponse);
                
                
            } catch (JSONException e) {
                error = Error.networkRequestError();
                delegate.authenticationMethodsRequestDidFail(error);
            }
            
        } else {
            // A non-success status leaves no usable body, so it is reported as a connection error
            // rather than a parse error.
            error = new Error(NetworkError.networkConnectionError());
            delegate.authenticationMethodsRequestDidFail(error);
        }

    }

    @Override
    public UrlParameters setParameters(String _parameters) {
        // Stores the encoded parameter string in the inherited field used when the request is
        // sent.
        parameters = _parameters;
        return this;
    }
}
