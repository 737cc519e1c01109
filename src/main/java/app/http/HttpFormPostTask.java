/*
 * Sends the caller's already-encoded form string as the body of a POST to the endpoint, with a
 * URL-encoded form content type.
 */
package app.http;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import app.network2.NetworkCommandCallbacks;

public class HttpFormPostTask extends HttpTask {

    private static final MediaType CONTENT_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");

    private final String params;

    public HttpFormPostTask(NetworkCommandCallbacks baseCommand, String params){
        super(baseCommand);
        this.params = params;
    }

    @Override
    public Request getRequest(String endPoint) {
        // The params are sent as given, so they must already be URL-encoded, for example
        // "a=1&b=2".
        RequestBody body = RequestBody.create(params, CONTENT_TYPE);
        return new Request.Builder().url(endPoint).post(body).build();
    }
}
