/*
 * Sends OkHttp requests built by NetworkRequestProvider on one shared, lazily built client, and
 * turns each HTTP result into calls on the caller's callback. It can also cancel running or queued
 * calls whose request tag is a given message type. There are two request paths. The plain path
 * treats only status 200 as success. The gaming-services path accepts 200 and 204, and passes a
 * 400 body on as an expected error. Every other outcome goes through the callback's own onFailure,
 * which sends cancelled calls to onCancelled and everything else to the failure path.
 */
package com.calbeza.orchestrator.network;

import android.os.Bundle;

import app.net.client.NetClient;

import com.calbeza.orchestrator.providers.NetworkRequestProvider;
import com.calbeza.orchestrator.services.ServiceMessageType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.melsatia.HttpCallback;
import net.melsatia.ReaderHttpCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkTask {

    public enum Status {
        SUCCESS,
        FAILURE,
        FAILURE_WITH_EXPECTED_ERROR
    }

    /**
     * Shared by every request and cancel method in this class; built on the first getHttpClient
     * call.
     */
    private static OkHttpClient httpClient;

    public static void cancelAllDownloadRequests() {
        // cancelAll covers both running and queued calls on this client's dispatcher, and each
        // enqueued callback then sees a cancelled call.
        getHttpClient().dispatcher().cancelAll();
    }

    public static void cancelDownloadRequest(ServiceMessageType messageType) {

            synchronized (getHttpClient().dispatcher().runningCalls()) {

            // Matching calls are gathered first and cancelled in a second pass.
            List<Call> runningCallsForType = new ArrayList<>();

            for (Call c : getHttpClient().dispatcher().runningCalls()) {

                // Identity comparison; it matches the same value as equals would, because enum
                // constants are singletons.
                if (c.request().tag() == messageType) {

                    runningCallsForType.add(c);

                }
            }

            for (Call c : runningCallsForType) {

                c.cancel();
            }
        }

        synchronized (getHttpClient().dispatcher().queuedCalls()) {

            List<Call> queuedCallsForType = new ArrayList<>();

            // Same matching for calls still waiting in the dispatcher queue.
            for (Call c : getHttpClient().dispatcher().queuedCalls()) {

                if (c.request().tag() == messageType) {

                    queuedCallsForType.add(c);

                }
            }

            for (Call c : queuedCallsForType) {

                c.cancel();
            }
        }
    }

    public static void executeNetworkDownloadRequest(final
                                              ServiceMessageType
                                                      messageType, final HttpCallback
                                                      networkCallback, final Bundle bundle) {
        Request request = NetworkRequestProvider.getRequest(messageType, bundle);

        Callback networkRequestCallback = new Callback() {

            @Override
            public void onFailure(final Call call, final IOException e) {

                // Cancelled calls go to onCancelled rather than onFailure, so callers can tell a
                // cancellation from a network error.
                if (call.isCanceled()) {
                    networkCallback.onCancelled(call);
                } else {

                    networkCallback.onFailure(call, e);
                }
            }

            @Override
            public void onResponse(final Call call, final Response response) {

                Status status = Status.FAILURE;

                // Any other status, even 204, counts as failure. A call cancelled after its
                // response arrived also fails here, and onFailure then reports it as cancelled.
                if (!call.isCanceled() && response.code() == 200) {
                    status = Status.SUCCESS;

                }

                switch (status) {

                    case SUCCESS:
                        // The response is not closed here; its body reader is handed over open for
                        // the callback to consume.
                        networkCallback.onResponse(response.body().charStream());
                        break;
                    case FAILURE:
                        // The unused body is closed first, then the call joins the shared failure
                        // path with a blank IOException, so a 404 ends in
                        // networkCallback.onFailure.
                        response.close();
                        onFailure(call, new IOException());
                        break;
                }
            }
        };

        // Asynchronous; callbacks run on the dispatcher's threads, not the caller's.
        getHttpClient().newCall(request).enqueue(networkRequestCallback);
    }

    public static void executeNetworkDownloadRequestGamingServices(final
                                                            ServiceMessageType
                                                                    messageType, final ReaderHttpCallback
                                                                    networkCallback, final Bundle bundle) {
        Request request = NetworkRequestProvider.getRequest(messageType, bundle);

        Callback networkRequestCallback = new Callback() {

            @Override
            public void onFailure(final Call call, final IOException e) {

                if (call.isCanceled()) {
                    networkCallback.onCancelled(call);
                } else {
                    networkCallback.onFailure(call, e);
                }
            }

            @Override
            public void onResponse(final Call call, final Response response) {

                Status status = Status.FAILURE;

                // For example, 204 maps to SUCCESS with an empty body, 400 to an expected error,
                // and 500 to the default failure.
                if (!call.isCanceled()) {
                    switch (response.code()) {

                        case 200:
                        case 204:
                            status = Status.SUCCESS;
                            break;
                        case 400:
                            status = Status.FAILURE_WITH_EXPECTED_ERROR;
                            break;
                        default:
                            break;
                    }
                }

                switch (status) {

                    case SUCCESS:
                        networkCallback.onResponse(response.body().charStream());
                        break;
                    case FAILURE_WITH_EXPECTED_ERROR:
                        // The 400 body is passed to the Reader overload of onFailure so the
                        // server's error payload can be parsed.
                        networkCallback.onFailure(response.body().charStream());
                        break;
                    default:
                        // Handles FAILURE, which covers cancelled calls and any status not listed
                        // above.
                        response.close();
                        onFailure(call, new IOException());
                        break;
                }
            }
        };

        getHttpClient().newCall(request).enqueue(networkRequestCallback);
    }

    /**
     * Copies NetClient's client configuration through newBuilder but gives it its own Dispatcher.
     * That way cancelAll and the call lists above only affect requests made through this class.
     */
    public static OkHttpClient getHttpClient() {

        if (httpClient == null) {

            httpClient = NetClient.Companion.getOkHttpClient().newBuilder()
                    .dispatcher(new Dispatcher())
                    .build();
        }

        return httpClient;
    }
}
