/*
 * Ends the session with a GET whose path depends on the logout type and reports the result to a
 * listener. onFinished reads the JSON reply in a fixed order. First, an error object under "E"
 * with a positive code "C" fails. Next, a false or missing "R" flag fails as a request error. Only
 * then does success fire, passing this request back. Parse failures and non-success statuses also
 * fail.
 */
package com.calbeza.orchestrator.auth.network.requests;

import networkerror.NetworkError;

import com.calbeza.net.api.ICommand;
import com.calbeza.net.request.GetRequest;
import com.calbeza.orchestrator.auth.error.Error;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutRequest extends GetRequest {

    /**
     * Key of the boolean success flag in the reply.
     */
    private static final String JSON_RESULT = "R";
    public enum LogoutType
    {
        normal,
        alraDor,
        inactivity,
        sessionExpired,
        sessionLimit,
        unauthenticated;
    }

    private final LogoutListener delegate;
    /**
     * Chosen at construction and read only by getKeyUrl.
     */
    private final LogoutType logoutType;

    public interface LogoutListener {
        public void logoutRequestCompletedSuccessfully(LogoutRequest _logoutRequest);
        public void logoutRequestDidFail(Error _error);
    }

    public LogoutRequest(String _baseURL, LogoutListener _delegate, LogoutType _type)
    {
        this.baseURL = _baseURL;
        this.delegate = _delegate;
        this.logoutType = _type;
    }

    @Override
    public String getKeyUrl()
    {
        String keyUrl;
        // Only alraDor and inactivity have their own endpoints. Every other type, including
        // sessionExpired and unauthenticated, uses the plain logout path.
        switch (logoutType)
        {
            case alraDor:
                keyUrl = "/Session/AlraDorLogout";
                break;
            case inactivity:
                keyUrl = "/Session/InactivityLogout";
                break;
            default:
                keyUrl = "/Session/Logout";
                break;
        }
        return keyUrl;
    }

    @Override
    public void onFinished(ICommand _command)
    {
        Error error;
        if(_command.getStatus() == ICommand.CommandStatus.kSuccess)
        {
            String result = _command.getResult();
            try
            {
                JSONObject jsonResult = new JSONObject(result);

                // Checked before the "R" flag so that a server error is reported with its own
                // details rather than as a generic failure.
                if(jsonResult.has("E"))
                {
                    JSONObject jsonError = jsonResult.optJSONObject("E");
                    // A code of 0 or below is not treated as an error, and processing continues to
                    // the "R" check. getInt throws if "C" is missing or not numeric, which lands
                    // in the JSONException branch.
                    if (jsonError != null && jsonError.getInt("C") > 0)
                    {
                        error = Error.errorFromJSONError(jsonError);
                        delegate.logoutRequestDidFail(error);
                        return;
                    }
                }

                // optBoolean returns false when "R" is absent, so a reply with neither key fails.
                // For example, {"R":true} succeeds, while {"E":{"C":0}} passes the error check but
                // fails here.
                if(!jsonResult.optBoolean(JSON_RESULT))
                {
                    delegate.logoutRequestDidFail(Error.networkRequestError());
                    return;
                }

                // Passes this request so the listener can tell which logout completed.
                delegate.logoutRequestCompletedSuccessfully(this);

            } catch (JSONException e) {
                error = Error.networkRequestError();
                delegate.logoutRequestDidFail(error);
            }
        } else {
            error = new Error(NetworkError.networkConnectionError());
            delegate.logoutRequestDidFail(error);
        }
    }
}
