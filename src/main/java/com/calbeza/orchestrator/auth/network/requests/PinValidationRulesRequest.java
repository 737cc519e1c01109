/*
 * Posts for the PIN validation rules and delivers a PinPatternsResponse to a listener. Parameter
 * names cover the token, device and method, and setParameters stores the caller's encoded string.
 * When the command completes, onFinished parses the body. It reports a response-level error if one
 * is present, malformed JSON as a request error and a non-success status as a connection error,
 * and otherwise passes the rules on.
 */
package com.calbeza.orchestrator.auth.network.requests;

import com.calbeza.net.api.ICommand;
import com.calbeza.net.request.PostRequest;
import com.calbeza.orchestrator.auth.error.Error;

import app.api.UrlParameters;
import app.auth.response.PinPatternsResponse;
import networkerror.NetworkError;

import org.json.JSONException;
import org.json.JSONObject;

public class PinValidationRulesRequest extends PostRequest implements UrlParameters {
    public interface PinValidationRulesListener
    {
        void pinValidationRulesRequestCompletedSuccessfully(PinPatternsResponse _patternsResponse);
        void pinValidationRulesRequestDidFail(Error _error);
    }
    private final PinValidationRulesListener delegate;

    public PinValidationRulesRequest(String baseURL, PinValidationRulesListener delegate)
    {

        this.baseURL = baseURL;
        this.delegate = delegate;
    }

    @Override
    public String getKeyUrl() {
        return "/Authentication/PinValidationRules";
    }

    @Override
    public java.util.Set<String> getParameterNames(java.util.Set<String> _names)
    {
        // Fills and returns the caller's set, so names add to any already present.
        _names.add("StandardAuthenticationToken");
        _names.add("DeviceID");
        _names.add("AuthenticationMethod");
        return _names;
    }

    @Override
    public void onFinished(ICommand _command)
    {
        Error error;
        if (command.getStatus() == ICommand.CommandStatus.kSuccess)
        {
            String result = command.getResult();
            try {
                JSONObject jsonResult = new JSONObject(result);
                PinPatternsResponse pinPatternsResponse = new PinPatternsResponse(jsonResult);

                // The error check comes before the success callback, and the return stops a second
                // callback.
                if(pinPatternsResponse.getError() != null)
                {
                    error = pinPatternsResponse.getError();
                    delegate.pinValidationRulesRequestDidFail(error);
                    return;
                }

                delegate.pinValidationRulesRequestCompletedSuccessfully(pinPatternsResponse);

            } catch (JSONException e) {
                // Malformed JSON is reported as a generic request error.
                error = Error.networkRequestError();
                delegate.pinValidationRulesRequestDidFail(error);
            }
        }  else {
            // A non-success status means no body was parsed, so it is reported as a connection
            // error.
            error = new Error(NetworkError.networkConnectionError());
            delegate.pinValidationRulesRequestDidFail(error);
        }
    }

    @Override
    public UrlParameters setParameters(String _parameters) {
        // Stores the encoded string in the inherited parameters field and returns this for
        // chaining.
        parameters = _parameters;
        return this;
    }
}
