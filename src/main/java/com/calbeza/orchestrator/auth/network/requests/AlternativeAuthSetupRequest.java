/*
 * Posts a PIN setup call to the authentication service and reports the outcome to a listener.
 * After the command finishes, onFinished parses the reply into an AuthResponse built with the
 * stored PIN and makes one delegate callback. A clean response reaches the completed callback. A
 * response error, unparsable JSON or a non-success command status reaches the failure callback.
 * getParameterNames declares which named values go with the request, and setParameters stores the
 * encoded string in the inherited parameters field.
 */
package com.calbeza.orchestrator.auth.network.requests;

import com.calbeza.net.api.ICommand;
import com.calbeza.net.request.PostRequest;
import com.calbeza.orchestrator.auth.error.Error;

import java.util.Set;

import app.api.UrlParameters;
import app.auth.response.AuthResponse;
import networkerror.NetworkError;

import org.json.JSONException;
import org.json.JSONObject;

public class AlternativeAuthSetupRequest extends PostRequest implements UrlParameters
{
    public interface AlternativeAuthSetupListener
    {
        void alternativeAuthSetupRequestCompleted(AuthResponse _response);
        void alternativeAuthSetupRequestDidFail(Error error);
    }

    /**
     * The PIN is kept so that the AuthResponse can be built with it once the reply arrives.
     */
    private final String pin;
    private final AlternativeAuthSetupListener delegate;

    public AlternativeAuthSetupRequest(String baseUrl, String pin, AlternativeAuthSetupListener delegate)
    {
        this.baseURL = baseUrl;
        this.delegate = delegate;
        this.pin = pin;
    }

    @Override
    public String getKeyUrl() { return "/Authentication/SetPin"; }

    @Override
    public Set<String> getParameterNames(Set<String> _values)
    {
        // Adds to the caller's set and returns that same set, so names accumulate rather than
        // replace any already present.
        _values.add("pin");
        _values.add("StandardAuthenticationToken");
        _values.add("AuthenticationMethod");
        _values.add("DeviceID");
        return _values;
    }

    @Override
    public void onFinished(ICommand _command)
    {
        Error error;
        if(command.getStatus() == ICommand.CommandStatus.kSuccess)
        {
            String result = command.getResult();
            try 
            {
                JSONObject jsonResult = new JSONObject(result);
                AuthResponse authResponse = new AuthResponse(jsonResult, pin);
                // A parsed body can still carry a server error; that takes priority, and the
                // return keeps the completed callback from also firing.
                if(authResponse.getError() != null)
                {
                    error = authResponse.getError();
                    delegate.alternativeAuthSetupRequestDidFail(error);
                    return;
                }

                delegate.alternativeAuthSetupRequestCompleted(authResponse);

            } catch (JSONException exception) {
                error = Error.networkRequestError();
                delegate.alternativeAuthSetupRequestDidFail(error);
            }

        } else 
        {
            error = new Error(NetworkError.networkConnectionError());
            delegate.alternativeAuthSetupRequestDidFail(error);
        }
    }

    @Override
    public UrlParameters setParameters(String _parameters) {
        parameters = _parameters;
        return this;
    }
}
