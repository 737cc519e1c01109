package app.geolocation.sdk;

import org.json.JSONObject;

/**
 * The app's HTTP client as the location SDK uses it: a GET, or a POST with a text or JSON body.
 */
public interface NetworkRequestHandler {

    void executeRequest(String url, RequestCompletion requestCompletion, ErrorProvider errorProvider);

    void executeRequest(String url, RequestCompletion requestCompletion, ErrorProvider errorProvider, String jsonPostParams);

    void executeRequest(String url, RequestCompletion requestCompletion, ErrorProvider errorProvider, JSONObject jsonPostParams);
}
