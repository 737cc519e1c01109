/*
 * Posts the caller's JSON string unchanged as a UTF-8 JSON body to the endpoint; HttpTask runs the
 * request and reports the result.
 */
package app.http;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import app.network2.NetworkCommandCallbacks;

public class HttpJsonPostTask extends HttpTask {

    public static final MediaType CONTENT_TYPE = MediaType.parse("application/json; charset=utf-8");
    private final String json;

    public HttpJsonPostTask(NetworkCommandCallbacks baseCommand, String json){
        super(baseCommand);
        this.json = json;
    }

    @Override
    public Request getRequest(String endPoint) {
        RequestBody body = RequestBody.create(json, CONTENT_TYPE);
        return new Request.Builder().url(endPoint).post(body).build();
    }
}
