/*
 * Issues a plain GET to the endpoint, relying on HttpTask for cookies, user agent and callbacks.
 */
package app.http;

import okhttp3.Request;

import app.network2.NetworkCommandCallbacks;

public class HttpGetTask extends HttpTask {

    public HttpGetTask(NetworkCommandCallbacks baseCommand){
        super(baseCommand);
    }

    @Override
    public Request getRequest(String endPoint) {
        return new Request.Builder().url(endPoint).build();
    }
}
