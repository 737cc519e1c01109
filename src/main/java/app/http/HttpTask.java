/*
 * Runs one asynchronous OkHttp request for a NetworkCommandCallbacks owner. Subclasses only build
 * the Request. executeTask loads cookies from the shared client's cookie jar, builds a per-call
 * client whose network interceptor sets the Cookie and User-Agent headers, and enqueues the call.
 * ResponseCallback reads the body on OkHttp's thread and posts the result to the Android main
 * thread.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.net.client.NetClient;
import app.network2.NetworkCommand;
import app.network2.NetworkCommandCallbacks;
import app.network2.NetworkingTask;

public abstract class HttpTask implements NetworkingTask {

    private static final String USER_AGENT = "User-Agent";
    private static final String COOKIE_HEADER_NAME = "Cookie";
    private static final String COOKIE_KEY_VALUE_DELIMITER = "=";
    private static final String COOKIE_DELIMITER = "; ";

    private Call call;
    private Callback callback;

    /**
     * Bound to the main looper, so every result callback runs on the UI thread, whichever thread
     * built the task.
     */
    Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    public HttpTask(NetworkCommandCallbacks baseCommand) {
        this.callback = new ResponseCallback(this, baseCommand);
    }

    /**
     * Joins cookies as name=value pairs separated by "; " with no trailing separator; cookies a=1
     * and b=2 give "a=1; b=2", and an empty list gives an empty builder.
     */
    private StringBuilder createCookieHeader(List<Cookie> cookies){
        StringBuilder cookiesBuilder = new StringBuilder();
        Iterator<Cookie> iterator = cookies.iterator();
        while (iterator.hasNext()) {
            Cookie cookie = iterator.next();
            cookiesBuilder.append(cookie.name()).append(COOKIE_KEY_VALUE_DELIMITER).append(cookie.value());
            if (iterator.hasNext()) {
                cookiesBuilder.append(COOKIE_DELIMITER);
            }
        }
        return cookiesBuilder;
    }

    private StringBuilder getCookiesForRequest(String endPoint){
        // Cookies are looked up once, when executeTask runs, not when the request is actually
        // sent.
        List<Cookie> cookies = NetworkCommand.client.cookieJar().loadForRequest(HttpUrl.parse(endPoint));
        return createCookieHeader(cookies);
    }

    private Request updateUserAgentHeader(Request request) {
        // Removing before adding leaves exactly one User-Agent header and replaces any earlier
        // value.
        return request.newBuilder()
                .removeHeader(USER_AGENT)
                .addHeader(USER_AGENT, NetClient.Companion.getNetInterface().getUserAgent())
                .build();
    }

    @Override
    public void cancelTask(boolean mayUseInterrupt) {
        // Does nothing before executeTask has set the call, or when mayUseInterrupt is false.
        if (call != null && mayUseInterrupt) {
            call.cancel();
        }
    }

    @Override
    public void executeTask(String endPoint) {
        StringBuilder cookies = this.getCookiesForRequest(endPoint);
        OkHttpClient.Builder clientBuilder = NetworkCommand.client.newBuilder();
        // Adds the stored cookies (if any) and the app's user agent to every outgoing request
        Interceptor cookieInterceptor = chain -> {
            Request originalRequest = chain.request();
            Request mutatedRequest;
            // With no cookies the request goes out as built; otherwise header() replaces any
            // Cookie header already on it.
            if (cookies.length() <= 0) {
                mutatedRequest = originalRequest;
            } else {
                mutatedRequest = originalRequest.newBuilder()
                        .header(COOKIE_HEADER_NAME, cookies.toString())
                        .build();
            }
            return chain.proceed(updateUserAgentHeader(mutatedRequest));
        };
        clientBuilder.addNetworkInterceptor(cookieInterceptor);
        call = clientBuilder.build().newCall(getRequest(endPoint));
        call.enqueue(callback);
    }

    public abstract Request getRequest(String endPoint);

    public static class ResponseCallback implements Callback{

        public final HttpTask task;
        public final NetworkCommandCallbacks baseCommand;

        public ResponseCallback(HttpTask task, NetworkCommandCallbacks baseCommand) {
            this.task = task;
            this.baseCommand = baseCommand;
        }

        public static void reportException(NetworkCommandCallbacks callbacks, IOException e) {
            callbacks.finishedFailure(e.getMessage());
        }

        public static void reportError(NetworkCommandCallbacks callbacks, String errorMessage) {
            callbacks.finishedFailure(errorMessage);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A cancelled call's failure is dropped, so cancelTask never leads to finishedFailure.
            if (!call.isCanceled()) {
                task.mainThreadHandler.post(() -> reportException(baseCommand, e));
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            int code = response.code();

            // Reading here, on OkHttp's worker thread, keeps network I/O off the main thread;
            // string() consumes and closes the body.
            String bodyString = response.body().string();
            // Only 2xx codes count as success. Any other code passes the body text as the failure
            // message, so a 404 with body "Not found" calls finishedFailure("Not found").
            if(response.isSuccessful()) {
                task.mainThreadHandler.post(() -> baseCommand.finishedSuccess(code, bodyString));
            } else {
                task.mainThreadHandler.post(() -> reportError(baseCommand, bodyString));
            }
        }
    }
}
