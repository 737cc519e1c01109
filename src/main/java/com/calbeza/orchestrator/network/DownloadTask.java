package com.calbeza.orchestrator.network;

import android.os.Bundle;

import com.calbeza.component.feeds.DataObject;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.Map;

import app.device2.GsonFactory;

import net.melsatia.ResultCallback2;
import net.melsatia.DownloadFeedCallback;
import net.melsatia.HttpCallback;
import net.melsatia.ReaderHttpCallback;

import okhttp3.Call;

/**
 * Static entry points that run a download for a ServiceMessageType, parse the body with Gson and
 * report the result to an application callback. Callbacks run on the OkHttp thread that completed
 * the call, not the main thread.
 */
public class DownloadTask {


    /**
     * Provides custom type adapters used while deserializing
     */
    public interface CustomTypeAdapterProvider {
        Map<Class<?>, TypeAdapter<?>> getCustomTypeAdapters();
    }

    /**
     * SuccessfullyParsedJSON is only an intermediate state. It is always turned into Success or
     * Failure before the callback is chosen.
     */
    public enum Status {
        SuccessfullyParsedJSON,
        Success,
        Failure
    }

    /**
     * cancel all active/queued download requests
     */
    public static void cancelAllDownloadRequests() {
        NetworkTask.cancelAllDownloadRequests();
    }

    /**
     * cancel all active/queued download requests of the message type
     * @param messageType servicemessagetype from which calls we want to cancel
     */
    public static void cancelDownloadRequest(ServiceMessageType messageType) {
        NetworkTask.cancelDownloadRequest(messageType);
    }

    /**
     * Executes download request and sends appropriate callback
     *
     * @param messageType             type of service message i.e messageType name (valid one)
     * @param applicationLevelCallback application level callback to pass data to applications
     */
    public static <T extends DataObject> void executeDownloadRequest(final
                                                                     ServiceMessageType
                                                                             messageType, final
                                                                     ResultCallback2<T>
                                                                             applicationLevelCallback) {
        executeDownloadRequest(messageType, applicationLevelCallback, null);
    }

    /**
     * <p>Executes download request and sends appropriate callback</p>
     *
     * @param messageType             type of service message i.e messageType name (valid one)
     * @param applicationLevelCallback application level callback to pass data to applications
     * @param bundle                  optional data object bundle that can be used to pass data
     *                                request if required
     */
    public static <T extends DataObject> void executeDownloadRequest(final
                                                                     ServiceMessageType
                                                                             messageType, final
                                                                     ResultCallback2<T>
                                                                             applicationLevelCallback, Bundle bundle) {
        executeDownloadRequest(messageType, applicationLevelCallback, bundle, null);
    }

    /**
     * Executes download request and sends appropriate callback
     *
     * @param messageType             type of service message i.e messageType name (valid one)
     * @param applicationLevelCallback application level callback to pass data to applications
     * @param bundle                  optional data object bundle that can be used to pass data
     *                                request if required
     * @param typeAdapters            Type adapters to be used while deserializing. Need to be of the form 'Map<<Class>, <TypeAdapter>>'
     */
    public static <T extends DataObject> void executeDownloadRequest(final
                                                                     ServiceMessageType
                                                                             messageType, final
                                                                     ResultCallback2<T>
                                                                             applicationLevelCallback, Bundle bundle, final Map<Class<?>, TypeAdapter<?>> typeAdapters) {
        // The target type comes from the callback, so Gson builds an instance of T. It is read
        // once, before the request is sent.
        final Type type = applicationLevelCallback.getGenericName();

        NetworkTask.executeNetworkDownloadRequest(messageType, new HttpCallback() {

            @Override
            public void onResponse(final Reader reader) {
                Status
                        status = Status.Failure;

                // A Gson is built per response. typeAdapters is null when one of the shorter
                // overloads was used.
                Gson gson = GsonFactory.Companion.getGsonWithTypeAdapters(typeAdapters);

                T data = null;
                try {

                    // Gson returns null for an empty body, so an empty 200 response ends as
                    // Failure with null data.
                    data = gson.fromJson(reader, type);

                    if (data != null) {
                        status = Status.SuccessfullyParsedJSON;
                    }

                } catch (JsonSyntaxException | JsonIOException e) {
                    // parse errors leave data null
                }

                if (status == Status.SuccessfullyParsedJSON) {
                    // data is non-null here. A parsed object that carries an error is still passed
                    // on through onFailure, so the caller can read it.
                    if (data.getError() == null) {
                        status = Status.Success;
                    } else {
                        status = Status.Failure;
                    }
                }

                if (status == Status.Success) {
                    applicationLevelCallback.onSuccess(data);
                } else {
                    // onFailure receives null when parsing failed or the body was empty. Otherwise
                    // it receives the object whose getError() is set.
                    applicationLevelCallback.onFailure(data);
                }
            }

            @Override
            public void onCancelled(final Call call) {
                applicationLevelCallback.onCancelled();
            }

            @Override
            public void onFailure(final Call call, final Exception e) {
                // Reached for transport errors and for any response other than 200. No data is
                // available in that case.
                applicationLevelCallback.onFailure(null);
            }
        }, bundle);
    }

    /**
     * Executes gaming services download request and sends appropriate callback
     *
     * @param messageType             type of service message i.e messageType name (valid one)
     * @param applicationLevelCallback application level callback to pass data to applications
     */
    public static <T extends DataObject, E extends DataObject> void executeDownloadRequestGamingServices(final
                                                                                                        ServiceMessageType
                                                                                                                messageType, final
                                                                                                        DownloadFeedCallback<T, E>
                                                                                                                applicationLevelCallback) {
        executeDownloadRequestGamingServices(messageType, applicationLevelCallback, null);
    }

    /**
     * <p>Executes gaming services download request and sends appropriate callback</p>
     *
     * @param messageType             type of service message i.e messageType name (valid one)
     * @param applicationLevelCallback application level callback to pass data to applications
     * @param bundle                  optional data object bundle that can be used to pass data
     *                                request if required
     */
    public static <T extends DataObject, E extends DataObject> void executeDownloadRequestGamingServices(final
                                                                                                        ServiceMessageType
                                                                                                                messageType, final
                                                                                                        DownloadFeedCallback<T, E>
                                                                                                                applicationLevelCallback, Bundle bundle) {

        final Type type = applicationLevelCallback.getGenericName();
        final Type errorType = applicationLevelCallback.getErrorName();

        NetworkTask.executeNetworkDownloadRequestGamingServices(messageType, new ReaderHttpCallback() {

            @Override
            public void onResponse(final Reader reader) {
                T data = null;
                try {

                    // Plain Gson, with no custom type adapters.
                    data = new Gson().fromJson(reader, type);

                } catch (JsonSyntaxException | JsonIOException e) {
                    // parse errors are reported as a failure with no error object
                    applicationLevelCallback.onFailure(null);
                    return;
                }
                // onSuccess is also called with null. A 204 response has an empty body, which Gson
                // reads as null.
                applicationLevelCallback.onSuccess(data);
            }

            @Override
            public void onCancelled(final Call call) {
                applicationLevelCallback.onCancelled();
            }

            @Override
            public void onFailure(final Reader reader) {
                E data = null;
                try {

                    data = new Gson().fromJson(reader, errorType);

                } catch (JsonSyntaxException | JsonIOException e) {
                    // parse errors leave data null
                }
                applicationLevelCallback.onFailure(data);
            }

            @Override
            public void onFailure(final Call call, final Exception e) {
                // Any other failure has no body to parse, so the error object is null.
                applicationLevelCallback.onFailure(null);
            }
        }, bundle);
    }
}
