/*
 * Reads one authentication flag from a reply, unless "E" carries a positive error code, in which
 * case only the error is kept.
 */
package app.auth.response;

import com.calbeza.orchestrator.auth.error.Error;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticatedResponse {

    private boolean authenticated;
    private static final String AUTHENTICATED_KEY = "A";
    private com.calbeza.orchestrator.auth.error.Error error;

    public AuthenticatedResponse(JSONObject json) throws JSONException {
        if (json.has("E")) {
            JSONObject errorJson = json.optJSONObject("E");

            if (errorJson != null && errorJson.getInt("C") > 0) {
                this.error = Error.errorFromJSONError(errorJson);
                return;
            }
        }
        if (json.has(AUTHENTICATED_KEY)) {
            // getBoolean throws when "A" cannot be read as a boolean; an absent "A" leaves the
            // flag false.
            this.authenticated = json.getBoolean(AUTHENTICATED_KEY);
        }
    }

    public boolean getAuthenticated() {
        return authenticated;
    }

    public com.calbeza.orchestrator.auth.error.Error getError() { return error; }
}
