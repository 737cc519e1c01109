/*
 * Glide data fetcher that downloads a GlideUrl as an InputStream through an asynchronous OkHttp
 * call. loadData builds the request with the URL's headers, keeps Glide's callback and enqueues
 * itself as the OkHttp callback. onResponse or onFailure then passes the stream or the error to
 * that callback, on whatever thread OkHttp uses. cancel aborts the call in flight, and cleanup
 * closes the stream and response body once Glide is done with the data.
 */
package app.network;

import android.util.Log;

import com.bumptech.glide.util.ContentLengthInputStream;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;

import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

import com.bumptech.glide.load.model.GlideUrl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
    public final Call.Factory callFactory;
    public final GlideUrl urlModel;
    public InputStream inputStream;
    public ResponseBody responseBody;
    public DataCallback<? super InputStream> callback;

    /**
     * Volatile because cancel can run on a different thread from loadData, and it must see the
     * call that loadData assigned.
     */
    public volatile Call call;

    public OkHttpStreamFetcher(Call.Factory client, GlideUrl url) {
        this.callFactory = client;
        this.urlModel = url;
    }

    @Override
    public void loadData(Priority priority, final DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(urlModel.toStringUrl());
        for (Map.Entry<String, String> headerEntry : urlModel.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // The callback is stored before the call is enqueued, so a response that arrives at once
        // on an OkHttp thread already finds it set.
        this.callback = callback;

        call = callFactory.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void cleanup() {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            // Closing failures are ignored.
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public void cancel() {
        // Read into a local once, so the null check and cancel() act on the same Call even if the
        // field changes in between.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.isLoggable("OkHttpFetcher", Log.DEBUG);

        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is kept even for an unsuccessful response, so cleanup can close it later.
        responseBody = response.body();
        if (response.isSuccessful()) {
            Objects.requireNonNull(responseBody, "Argument must not be null");
            long contentLength = responseBody.contentLength();
            // The stream is wrapped together with the length the body reports, which OkHttp gives
            // as -1 when it does not know the length.
            inputStream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(inputStream);
        } else {
            // A status outside 2xx, for example 404, reaches Glide as an HttpException that
            // carries the status message and code.
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }
}
