/*
 * Asks the server whether a redirection is required, using a GET whose path carries a
 * caller-supplied query string. onFinished splits three ways on the command status. Success parses
 * the body into a RedirectResponse. Success with no content gets its own callback, since there is
 * no body. Any other status fails as a connection error. Within the success path, a response error
 * or malformed JSON also fails. setParameters must run before the URL is built, or the query is
 * empty.
 */
package com.calbeza.orchestrator.auth.network.requests;

import com.calbeza.net.api.ICommand;
import com.calbeza.net.request.GetRequest;
import com.calbeza.orchestrator.auth.error.Error;

import java.util.Set;

import app.api.UrlParameters;
import app.auth.response.RedirectResponse;
import networkerror.NetworkError;

import org.json.JSONException;
import org.json.JSONObject;

public final class RedirectRequest extends GetRequest implements UrlParameters {
    public interface RedirectListener {
        void redirectRequestCompletedSuccessfully(RedirectResponse _response);
        void redirectRequestCompletedWithNoContent();
        void redirectRequestDidFail(Error error);
    }
    private final RedirectListener delegate;
    /**
     * Starts empty, so before setParameters is called getKeyUrl yields a path ending in "?" with
     * nothing after it.
     */
    private String queryParameters = "";

    public static final RedirectRequestCompanion Companion = new RedirectRequestCompanion();
    private static final String PARAM_DIVIDER = "?";

    public static final class RedirectRequestCompanion {
        private RedirectRequestCompanion() {
        }

    }


    public RedirectRequest(String baseURL, RedirectListener delegate) {
        super();
        this.baseURL = baseURL;
        this.delegate = delegate;
    }

    @Override
    public String getKeyUrl() {
        // Appends the query verbatim; "pid=7" gives "/redirection/required?pid=7", so callers pass
        // it without a leading "?".
        return "/redirection/required?" + this.queryParameters;
    }

    @Override
    public Set<String> getParameterNames(Set<String> parameterNames) {
        // pid is the only name declared.
        parameterNames.add("pid");
        return parameterNames;
    }

    public final String getParameters() {
        return this.queryParameters;
    }

    @Override
    public void onFinished(ICommand command) {
        ICommand.CommandStatus status = command.getStatus();

        if (status == ICommand.CommandStatus.kSuccess) {
            String result = command.getResult();
            onSuccessResult(result);
            return;
        }
        // Handled separately because a no-content reply has nothing to parse as JSON.
        if (status == ICommand.CommandStatus.kSuccessNoContent) {
            onSuccessResultNoContent();
            return;
        }
        // Any remaining status, including ones not listed above, fails as a connection error.
        this.delegate.redirectRequestDidFail(new Error(NetworkError.Companion.networkConnectionError()));
    }


    private final void onSuccessResult(String result) {
        try {
            JSONObject jsonResult = new JSONObject(result);
            RedirectResponse redirectResponse = new RedirectResponse(jsonResult);

            Error error = redirectResponse.getError();
            // A response-level error takes priority over the success callback.
            if (error != null) {
                this.delegate.redirectRequestDidFail(error);
                return;
            }
            this.delegate.redirectRequestCompletedSuccessfully(redirectResponse);

        } catch (JSONException e) {
            this.delegate.redirectRequestDidFail(Error.Companion.networkRequestError());
        }
    }

    @Override
    public UrlParameters setParameters(String parameters) {
        // Overwrites rather than appends, so the last call wins.
        this.queryParameters = parameters;
        return this;
    }

    private final void onSuccessResultNoContent() {
        this.delegate.redirectRequestCompletedWithNoContent();
    }
}
