/*
 * Parses a login reply and keeps the caller-supplied PIN alongside it. A positive error code in
 * "E" stores the error and stops. Otherwise the "LoginToken" object gives the token id and expiry,
 * and the top-level method and status are read.
 */
package app.auth.response;

import com.calbeza.orchestrator.auth.error.Error;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthResponse {

    private String pin;

    private static final String LOGIN_TOKEN_KEY = "LoginToken";
    private static final String TOKEN_ID_KEY = "Id";
    private static final String TOKEN_EXPIRES_KEY = "Expires";
    private static final String AUTHENTICATION_METHOD = "AuthenticationMethod";
    private static final String STATUS = "Status";

    private String authToken;
    private String authExpiry;
    private String authType;
    private int status;


    public AuthResponse(JSONObject json, String pin) throws JSONException {
        // The PIN is stored before the error check, so getPin() returns it even for a failed
        // reply.
        this.pin = pin;
        if (json.has("E")) {
            JSONObject errorJson = json.optJSONObject("E");

            if ((errorJson != null) && (errorJson.getInt("C") > 0)) {
                this.error = Error.errorFromJSONError(errorJson);
                return;
            }
        }

        if (json.has(LOGIN_TOKEN_KEY)) {
            JSONObject loginTokenObject = json.getJSONObject(LOGIN_TOKEN_KEY);
            // A present "LoginToken" must contain both "Id" and "Expires", or getString throws; if
            // the object is absent, both stay null.
            this.authToken = loginTokenObject.getString(TOKEN_ID_KEY);
            this.authExpiry = loginTokenObject.getString(TOKEN_EXPIRES_KEY);
        }

        // Missing keys give an empty auth type and a status of 0.
        this.authType = json.optString(AUTHENTICATION_METHOD);
        this.status = json.optInt(STATUS);
    }

    private Error error;

    public String getAuthToken() {
        return authToken;
    }

    public String getAuthTokenExpiry() {
        return authExpiry;
    }

    public String getAuthType() { return authType;}

    public Error getError() {
        return error;
    }

    public String getPin() { return pin; }

    public int getStatus() { return status; }
}
