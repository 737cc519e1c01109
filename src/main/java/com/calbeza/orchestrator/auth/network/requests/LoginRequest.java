/*
 * Sends a login POST to a fixed page and converts the JSON reply into a LoginStateResponse for a
 * listener. Three nested parameter holders describe the token, PIN and credentials variants. Each
 * lists its field names and keeps the encoded string a caller sets on it. A caller picks one
 * public init overload, which copies that string, the login type and the listener into this
 * request, and then calls execute. execute obtains a command from CommandFactory, registers this
 * request as its listener and posts. onFinished reports either the parsed state or a request or
 * connection error.
 */
package com.calbeza.orchestrator.auth.network.requests;

import com.calbeza.net.api.ICommand;
import com.calbeza.net.request.PostRequest;
import com.calbeza.orchestrator.auth.error.Error;

import java.util.Set;

import app.api.UrlParameters;
import app.auth.response.LoginStateResponse;
import app.command.CommandFactory;
import networkerror.NetworkError;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest extends PostRequest
{
    public interface LoginListener {
        void loginRequestCompletedSuccessfully(LoginStateResponse _response);
        void loginRequestDidFail(Error error);
    }
    /**
     * Not final because init sets it after construction rather than a constructor.
     */
    private LoginListener delegate;
    /**
     * Passed into LoginStateResponse so the reply is read for the login variant that was sent.
     */
    private String loginType;

    /**
     * Token variant: the same fields as the PIN variant except pin.
     */
    public static class TokenLoginParameters implements UrlParameters {

        /**
         * Filled by setParameters and read by init; it stays null until set, and init then copies
         * null.
         */
        public String parameters;

        @Override
        public Set<String> getParameterNames(Set<String> _parameters)
        {
            _parameters.add("AuthenticationToken");
            _parameters.add("txtType");
            _parameters.add("AuthenticationMethod");
            _parameters.add("platform");
            _parameters.add("Device");
            _parameters.add("DeviceID");
            return _parameters;
        }

        @Override
        public UrlParameters setParameters(String _parameters)
        {
            this.parameters = _parameters;
            return this;
        }
    }

    /**
     * PIN variant: pin is sent alongside the token and device fields.
     */
    public static class PinLoginParameters implements UrlParameters
    {
        public String parameters;

        @Override
        public Set<String> getParameterNames(Set<String> _parameters) {
            _parameters.add("pin");
            _parameters.add("AuthenticationToken");
            _parameters.add("txtType");
            _parameters.add("AuthenticationMethod");
            _parameters.add("platform");
            _parameters.add("Device");
            _parameters.add("DeviceID");
            return _parameters;
        }

        @Override
        public UrlParameters setParameters(String _parameters) {
            this.parameters = _parameters;
            return this;
        }
    }

    /**
     * Credentials variant: username and password take the place of a token.
     */
    public static class CredentialsLoginParameters implements UrlParameters
    {
        public String parameters;

        @Override
        public Set<String> getParameterNames(Set<String> _parameters) {
            _parameters.add("txtUsername");
            _parameters.add("txtPassword");
            _parameters.add("txtType");
            _parameters.add("AuthenticationMethod");
            _parameters.add("platform");
            _parameters.add("Device");
            _parameters.add("DeviceID");
            return _parameters;
        }

        @Override
        public UrlParameters setParameters(String _parameters) {
            this.parameters = _parameters;
            return this;
        }
    }


    /**
     * Shared body of the three public init overloads; all three funnel here, so each variant sets
     * the same four fields.
     */
    private void init(String _baseURL, String _parameters, String _loginType, LoginListener _delegate)
    {
        this.baseURL = _baseURL;
        this.parameters = _parameters;
        this.delegate = _delegate;
        this.loginType = _loginType;
    }

    @Override
    public void execute()
    {
        // A fresh command is used for each execute, and the listener is set before execPost so
        // that onFinished receives the result.
        command = CommandFactory.getCmd();
        command.setListener(this);
        command.setIfError(null);
        // Posts the string copied by init, so init must run before execute.
        command.execPost(getUrl(), this.parameters);
    }

    @Override
    public String getKeyUrl()
    {
        return "/lp/default.aspx";
    }


    /**
     * Copies the token holder's encoded string and returns this, so init and execute can be
     * chained.
     */
    public LoginRequest init(String _baseURL, TokenLoginParameters _parameters, String _loginType, LoginListener _delegate)
    {
        init(_baseURL, _parameters.parameters, _loginType, _delegate);
        return this;
    }

    public LoginRequest init(String _baseURL, PinLoginParameters _parameters, String _loginType, LoginListener _delegate)
    {
        init(_baseURL, _parameters.parameters, _loginType, _delegate);
        return this;
    }

    public LoginRequest init(String _baseURL, CredentialsLoginParameters _parameters, String _loginType, LoginListener _delegate)
    {
        init(_baseURL, _parameters.parameters, _loginType, _delegate);
        return this;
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
                // Every reply that parses as JSON reaches the success callback, with no error
                // check at this level.
                LoginStateResponse loginStateResponse = new LoginStateResponse(jsonResult, loginType);

                delegate.loginRequestCompletedSuccessfully(loginStateResponse);

            } catch (JSONException exception) {
                // An unparsable body becomes a generic request error.
                error = Error.networkRequestError();
                delegate.loginRequestDidFail(error);
            }
        } else {
            // A non-success status is reported as a connection error.
            error = new Error(NetworkError.networkConnectionError());
            delegate.loginRequestDidFail(error);
        }
    }
    
}
