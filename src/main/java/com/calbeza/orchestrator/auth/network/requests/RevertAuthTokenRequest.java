/*
 * Posts to revert an authorisation token and tells a listener whether the server accepted it.
 * onFinished parses the reply as a BaseResponse. A response error goes to the failure callback;
 * otherwise success fires with this request. A non-success command status fails as a connection
 * error. Parameter names cover the device and the token.
 */
package com.calbeza.orchestrator.auth.network.requests;

import com.calbeza.net.api.ICommand;
import com.calbeza.net.request.PostRequest;
import com.calbeza.orchestrator.auth.error.Error;

import java.util.Set;

import app.api.UrlParameters;
import app.auth.response.BaseResponse;
import networkerror.NetworkError;

import org.json.JSONException;
import org.json.JSONObject;

public class RevertAuthTokenRequest extends PostRequest implements UrlParameters {

    public interface RevertAuthTokenListener 
    {
        void revertAuthTokenRequestCompletedSuccessfully(RevertAuthTokenRequest _revertAuthTokenRequest);
        void revertAuthTokenRequestDidFail(Error _error);
    }

    private final RevertAuthTokenListener delegate;

    public RevertAuthTokenRequest(String baseUrl, RevertAuthTokenListener delegate)
    {
        this.baseURL = baseUrl;
        this.delegate = delegate;
    }

    @Override
    public String getKeyUrl() {
        return "/Authentication/RevertAuthorisationToken";
    }

    @Override
    public Set<String> getParameterNames(java.util.Set<String> _names)
    {
        // Fills and returns the caller's set.
        _names.add("DeviceID");
        _names.add("AuthenticationToken");
        return _names;
    }

    @Override
    public void onFinished(ICommand _command)
    {
        Error error;
        if(command.getStatus() == ICommand.CommandStatus.kSuccess)
        {
            String result = command.getResult();
            try {
                JSONObject jsonResult = new JSONObject(result);
                BaseResponse baseResponse = new BaseResponse(jsonResult);
                // Uses if/else instead of an early return; exactly one callback fires either way.
                if(baseResponse.getError() != null)
                {
                    error = baseResponse.getError();
                    delegate.revertAuthTokenRequestDidFail(error);
                } else {
                    delegate.revertAuthTokenRequestCompletedSuccessfully(this);
                }

            } catch (JSONException exception) 
            {
                delegate.revertAuthTokenRequestCompletedSuccessfully(this);
            }
        } else {
            // A non-success status is reported as a connection error.
            error = new Error(NetworkError.networkConnectionError());
            delegate.revertAuthTokenRequestDidFail(error);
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
