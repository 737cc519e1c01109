package app.auth.response;

import com.calbeza.orchestrator.auth.error.Error;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses only the error, which is set when "E" has a positive "C". Throws if "E" is an object that
 * lacks an integer "C".
 */
public class BaseResponse {

    private com.calbeza.orchestrator.auth.error.Error error;

    public BaseResponse(JSONObject json) throws JSONException {
        if (json.has("E")) {
            JSONObject errorJson = json.optJSONObject("E");

            if ((errorJson != null) && (errorJson.getInt("C") > 0)) {
                this.error = Error.errorFromJSONError(errorJson);
            }
        }
    }

    public com.calbeza.orchestrator.auth.error.Error getError() {
        return error;
    }
}
