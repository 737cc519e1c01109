/*
 * Adapts the SDK's network-request interface to OkHttp. Each executeRequest overload builds a
 * request that accepts JSON, sending a GET when no body is given or a POST with a plain-text or
 * JSON body. The request is queued asynchronously on the shared client from NetworkTask. Transport
 * errors and non-2xx responses reach the completion's onFailure as errors from the ErrorProvider,
 * and a successful response passes its body's character stream to onSuccess.
 */
package app.geolocation;

import com.calbeza.orchestrator.network.NetworkTask;

import app.geolocation.sdk.ErrorProvider;
import app.geolocation.sdk.NetworkRequestHandler;
import app.geolocation.sdk.RequestCompletion;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class GeoLocationNetworkRequestHandler
        implements NetworkRequestHandler {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain; charset=utf-8");
    private static final String ACCEPT = "Accept";

    @Override
    public void executeRequest(String url, RequestCompletion requestCompletion, ErrorProvider errorProvider) {
        enqueue(url, null, requestCompletion, errorProvider);
    }

    @Override
    public void executeRequest(String url, RequestCompletion requestCompletion, ErrorProvider errorProvider, String jsonPostParams) {
        // A string body is sent as text/plain bytes, not with the JSON media type.
        enqueue(url, RequestBody.create(TEXT_PLAIN, jsonPostParams.getBytes()), requestCompletion, errorProvider);
    }

    @Override
    public void executeRequest(String url, RequestCompletion requestCompletion, ErrorProvider errorProvider, JSONObject jsonPostParams) {
        // A JSONObject is serialised with toString and sent as application/json.
        enqueue(url, RequestBody.create(JSON, jsonPostParams.toString()), requestCompletion, errorProvider);
    }

    public void enqueue(String url, RequestBody body, RequestCompletion requestCompletion, ErrorProvider errorProvider) {
        Request.Builder request = getDefaultBuilder(url);
        // With no body the builder keeps its default GET method.
        if (body != null) {
            request.post(body);
        }
        NetworkTask.getHttpClient().newCall(request.build()).enqueue(new Callback() {

            @Override
            public void onFailure(final Call call, IOException e) {
                requestCompletion.onFailure(errorProvider.getInstance(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Codes outside 200 to 299 fail. For example, a 404 gives the message "Network
                // problem: 404", with the code read from the network response.
                if (!response.isSuccessful()) {
                    try {
                        requestCompletion.onFailure(errorProvider.getInstance("Network problem: " + response.networkResponse().code()));
                    } finally {
                        // The response is closed on the failure path only. On success the open
                        // body stream goes to onSuccess and is not closed here.
                        response.close();
                    }
                } else {
                    requestCompletion.onSuccess(response.body().charStream());
                }
            }
        });
    }

    private Request.Builder getDefaultBuilder(String url) {
        return new Request.Builder()
                .url(url)
                .addHeader(ACCEPT, JSON.toString());
    }
}
