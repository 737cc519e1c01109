/*
 * Parses a reply saying whether a redirect is required, to which domain, and the account's
 * two-letter country code. An error from "E" with a positive code stops the other keys from being
 * read. Public setters let callers change any field after parsing.
 */
package app.auth.response;

import com.calbeza.orchestrator.auth.error.Error;

import org.json.JSONException;
import org.json.JSONObject;

public final class RedirectResponse {

    private boolean isRedirectRequired;
    private String domain;
    private com.calbeza.orchestrator.auth.error.Error error;
    private String accountCountryISO2Code;

    public RedirectResponse(JSONObject json) throws JSONException {

        if (json.has("E")) {
            JSONObject errorJson = json.optJSONObject("E");

            if ((errorJson != null) && (errorJson.getInt("C") > 0)) {
                // The error is only recorded here, with no early return, so the null check below
                // is what stops the other keys from being read.
                this.error = Error.Companion.errorFromJSONError(errorJson);
            }
        }

        // Absent keys leave the redirect flag false and the domain and country code null; a
        // present key of the wrong type makes getBoolean or getString throw.
        if (this.error == null) {
            if (json.has("R")) {
                this.isRedirectRequired = json.getBoolean("R");
            }

            if (json.has("D")) {
                this.domain = json.getString("D");
            }

            // The top-level "C" is the country code, separate from the "C" error code inside "E".
            if (json.has("C")) {
                this.accountCountryISO2Code = json.getString("C");
            }
        }
    }

    public final String getAccountCountryISO2Code() {
        return this.accountCountryISO2Code;
    }

    public final String getDomain() {
        return this.domain;
    }

    public final com.calbeza.orchestrator.auth.error.Error getError() {
        return this.error;
    }

    public final boolean isRedirectRequired() {
        return this.isRedirectRequired;
    }

    public final void setAccountCountryISO2Code(String accountCountryISO2Code) {
        this.accountCountryISO2Code = accountCountryISO2Code;
    }

    public final void setDomain(String domain) {
        this.domain = domain;
    }

    public final void setError(com.calbeza.orchestrator.auth.error.Error error) {
        this.error = error;
    }

    public final void setRedirectRequired(boolean isRedirectRequired) {
        this.isRedirectRequired = isRedirectRequired;
    }

}
