/*
 * Loads session account data with a GET to "/Session/Data" followed by "/?" and a caller-supplied
 * query, and returns an AccountDetailsResponse to a listener. Each request carries a completion
 * callback from SessionController that it does not invoke itself. It hands that callback to
 * whichever listener method fires, so the listener decides when to complete. Response errors,
 * malformed JSON and non-success statuses go to the failure method.
 */
package com.calbeza.orchestrator.auth.network.requests;

import com.calbeza.net.api.ICommand;
import com.calbeza.net.request.GetRequest;
import com.calbeza.orchestrator.auth.error.Error;

import java.util.Set;

import app.api.UrlParameters;
import app.auth.response.AccountDetailsResponse;
import app.auth2.SessionController;
import networkerror.NetworkError;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionRequest extends GetRequest implements UrlParameters
{
    /**
     * Placed between the path and the query, so "a=1" gives "/Session/Data/?a=1".
     */
    private static final String PARAM_DIVIDER = "/?";

    private final SessionListener delegate;
    /**
     * Carried through unchanged and passed on every callback path.
     */
    private final SessionController.SessionCompletionCallback completion;

    /**
     * Has no initial value, so setParameters must run before getKeyUrl; otherwise StringBuilder
     * appends the text "null".
     */
    private String queryParameters;

    public interface SessionListener {
        void sessionRequestCompletedSuccessfully(AccountDetailsResponse _response, SessionController.SessionCompletionCallback _completion);
        void sessionRequestDidFail(Error _error, SessionController.SessionCompletionCallback _completion);
    }


    public SessionRequest(String _baseURL, SessionListener _delegate, SessionController.SessionCompletionCallback _completion)
    {
        this.baseURL = _baseURL;
        this.delegate = _delegate;
        this.completion = _completion;
    }

    @Override
    public String getKeyUrl() {
        return new StringBuilder("/Session/Data").append(PARAM_DIVIDER)
            .append(this.queryParameters)
            .toString();
    }

    public String getParameters()
    {
        return this.queryParameters;
    }

    @Override
    public Set<String> getParameterNames(java.util.Set<String> parameterNames) { return parameterNames; }

    @Override
    public void onFinished(ICommand _command) {

        Error error;
        if (_command.getStatus() == ICommand.CommandStatus.kSuccess) {
            String result = _command.getResult();
            try {
                JSONObject jsonResult = new JSONObject(result);
                AccountDetailsResponse accountDetailsResponse = new AccountDetailsResponse(jsonResult);
                // A response-level error wins over success, and the return stops a second
                // callback.
                if(accountDetailsResponse.getError() != null)
                {
                    error = accountDetailsResponse.getError();
                    delegate.sessionRequestDidFail(error, completion);
                    return;
                }

                delegate.sessionRequestCompletedSuccessfully(accountDetailsResponse, completion);

            } catch (JSONException exception) {
                // Malformed JSON is reported as a request error, still with the completion
                // callback.
                error = Error.networkRequestError();
                delegate.sessionRequestDidFail(error, completion);
            }
        } else {
            error = new Error(NetworkError.networkConnectionError());
            // A non-success status is reported as a connection error, still with the completion
            // callback.
            delegate.sessionRequestDidFail(error, completion);
        }
    }

    @Override
    public UrlParameters setParameters(String _parameters)
    {
        // Replaces any earlier query.
        this.queryParameters = _parameters;
        return this;
    }
}
