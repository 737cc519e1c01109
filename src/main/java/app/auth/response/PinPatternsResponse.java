/*
 * Parses the rules for rejected PINs. Unless "E" holds a positive error code, the
 * "InvalidPinPatterns" object becomes a string map and the "SpecificInvalidPins" array becomes a
 * list of strings.
 */
package app.auth.response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.calbeza.orchestrator.auth.error.Error;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PinPatternsResponse {

    private com.calbeza.orchestrator.auth.error.Error error;

    private static final String JSON_INVALID_PIN_PATTERS_KEY = "InvalidPinPatterns";
    private static final String JSON_SPECIFIC_INVALID_PINS_KEY = "SpecificInvalidPins";

    private Map<String, String> patterns;

    public PinPatternsResponse (JSONObject json) throws JSONException {
        if (json.has("E")) {
            JSONObject errorJson = json.optJSONObject("E");

            if ((errorJson != null) && (errorJson.getInt("C") > 0)) {
                this.error = Error.errorFromJSONError(errorJson);
                return;
            }
        }

        if (json.has(JSON_INVALID_PIN_PATTERS_KEY)) {
            // The map is created only when the key exists, so getPatterns() returns null for an
            // absent key and an empty map for an empty object.
            patterns = new HashMap<>();
            JSONObject object = json.getJSONObject(JSON_INVALID_PIN_PATTERS_KEY);
            for (Iterator<String> iter = object.keys(); iter.hasNext();) {
                String key = iter.next();
                patterns.put(key, object.optString(key));
            }
        }

        if (json.has(JSON_SPECIFIC_INVALID_PINS_KEY)) {
            // Like the map, the list is null when the key is absent and empty for an empty array;
            // entries keep the array's order.
            specificInvalidPins = new ArrayList<String>();
            JSONArray jsonArray = json.getJSONArray(JSON_SPECIFIC_INVALID_PINS_KEY);

            for (int i = 0; i < jsonArray.length(); i++) {
                specificInvalidPins.add(jsonArray.getString(i));
            }
        }
    }

    public com.calbeza.orchestrator.auth.error.Error getError() {
        return error;
    }

    public Map<String, String> getPatterns() {
        return patterns;
    }

    private List<String> specificInvalidPins;

    public List<String> getSpecificInvalidPins() {
        return specificInvalidPins;
    }

}
