/*
 * Parses a reply listing authentication methods. A positive error code in "E" sets the public
 * error field and stops; otherwise the "AuthenticationMethods" array becomes a list of strings in
 * the public methods field.
 */
package app.auth.response;

import java.util.ArrayList;

import com.calbeza.orchestrator.auth.error.Error;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthMethodsResponse {

    public Error error;
    private static final String JSON_AUTH_METHODS = "AuthenticationMethods";
    public ArrayList<String> methods;

    public AuthMethodsResponse(JSONObject json) throws JSONException {
        if (json.has("E")) {
            JSONObject errorJson = json.optJSONObject("E");

            if ((errorJson != null) && (errorJson.getInt("C") > 0)) {
                this.error = Error.errorFromJSONError(errorJson);
                return;
            }
        }

        // getJSONArray throws JSONException when the key is missing or not an array, so a reply
        // with neither an error nor this key fails to parse.
        JSONArray methodsArray = json.getJSONArray(JSON_AUTH_METHODS);
        if (methodsArray != null) {
            this.methods = jsonArrayToArrayList(methodsArray);
        }
    }

    public static ArrayList<String> jsonArrayToArrayList(JSONArray jsonArray) throws JSONException {
        ArrayList<String> arrayList = new ArrayList<String>();
        for (int i=0, l=jsonArray.length(); i<l; i++){
            // The cast throws ClassCastException for any element that is not a string, such as a
            // number.
            arrayList.add((String) jsonArray.get(i));
        }
        return arrayList;
    }

}
